/*
 * Stand-in for the Angle 2D engine's activity, written for SketchWars from its callers. It makes
 * the surface in onCreate, runs its frame loop while resumed and hands touch and key events to
 * the current UI.
 */
package com.android.angle;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class AngleActivity extends Activity {
	public AngleSurfaceView mGLSurfaceView;
	AngleUI mCurrentUI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new AngleSurfaceView(this);
	}

	public void setUI(AngleUI ui) {
		mCurrentUI = ui;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		mGLSurfaceView.onPause();
		super.onPause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mCurrentUI != null && mCurrentUI.onTouchEvent(event))
			return true;
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mCurrentUI != null && mCurrentUI.onKeyDown(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (mCurrentUI != null && mCurrentUI.onKeyUp(keyCode, event))
			return true;
		return super.onKeyUp(keyCode, event);
	}
}
