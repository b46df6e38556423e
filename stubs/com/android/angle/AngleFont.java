/*
 * Stand-in for the Angle 2D engine's font, written for SketchWars from its callers. It keeps the
 * size and typeface; the glyph texture that the engine would build is not made, nothing is drawn.
 */
package com.android.angle;

import android.graphics.Typeface;

public class AngleFont {
	public float mFontSize;
	public Typeface mTypeface;

	public AngleFont(AngleSurfaceView view, float fontSize, Typeface typeface, int charCount,
			int space, int alpha, int red, int green, int blue, int alphaFill) {
		mFontSize = fontSize;
		mTypeface = typeface;
	}
}
