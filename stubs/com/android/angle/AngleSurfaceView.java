/*
 * Stand-in for the Angle 2D engine's GL surface, written for SketchWars from its callers. It
 * renders nothing: it holds the camera and, while its activity is resumed, runs the frame loop on
 * the main looper, stepping the current UI with the seconds since the last frame.
 */
package com.android.angle;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class AngleSurfaceView extends View {
	static final long FRAME_MILLIS = 16;

	public AngleVector camPos = new AngleVector(0, 0);
	public AngleVector camZoom = new AngleVector(1, 1);
	public float camZoomMultiplyer = 1;

	private final AngleActivity mActivity;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastFrame;
	private boolean mRunning;

	private final Runnable mFrame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastFrame) / 1000f;
			mLastFrame = now;
			if (mActivity.mCurrentUI != null)
				mActivity.mCurrentUI.step(seconds);
			if (mRunning)
				mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public AngleSurfaceView(AngleActivity activity) {
		super(activity);
		mActivity = activity;
	}

	public void onResume() {
		if (mRunning)
			return;
		mRunning = true;
		mLastFrame = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	public void onPause() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}
}
