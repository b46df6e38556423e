/*
 * Stand-in for the Angle 2D engine's text object, written for SketchWars from its callers. It
 * keeps its font, text, position and alignment; nothing is drawn.
 */
package com.android.angle;

public class AngleString extends AngleObject {
	public AngleFont mFont;
	public AngleVector mPosition;
	public int mAlignment;
	public float mAlpha = 1;
	private String mText;

	public AngleString(AngleFont font, String text, int x, int y, int alignment) {
		mFont = font;
		mText = text;
		mPosition = new AngleVector(x, y);
		mAlignment = alignment;
	}

	public void set(String text) {
		mText = text;
	}

	public String get() {
		return mText;
	}
}
