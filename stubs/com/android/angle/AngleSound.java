/*
 * Stand-in for the Angle 2D engine's sound, written for SketchWars from its callers: loads a raw
 * resource into a shared SoundPool and plays it.
 */
package com.android.angle;

import android.content.Context;
import android.media.SoundPool;

public class AngleSound {
	private static SoundPool sPool;
	private final int mSoundId;

	public AngleSound(Context context, int resourceId) {
		if (sPool == null)
			sPool = new SoundPool.Builder().setMaxStreams(8).build();
		mSoundId = sPool.load(context, resourceId, 1);
	}

	public void play() {
		sPool.play(mSoundId, 1f, 1f, 0, 0, 1f);
	}
}
