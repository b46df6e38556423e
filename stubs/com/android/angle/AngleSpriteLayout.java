/*
 * Stand-in for the Angle 2D engine's sprite layout, written for SketchWars from its callers. It
 * draws nothing; it takes its size from the drawable's real pixel size and keeps the pivot.
 */
package com.android.angle;

import android.graphics.BitmapFactory;

public class AngleSpriteLayout {
	public int roWidth;
	public int roHeight;
	public int mPivotX;
	public int mPivotY;

	public AngleSpriteLayout(AngleSurfaceView view, int resourceId) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(view.getResources(), resourceId, bounds);
		roWidth = bounds.outWidth;
		roHeight = bounds.outHeight;
		setPivot(roWidth / 2, roHeight / 2);
	}

	public void setPivot(int x, int y) {
		mPivotX = x;
		mPivotY = y;
	}
}
