/*
 * Stand-in for the Angle 2D engine's sprite base, written for SketchWars from its callers: a
 * positioned, scaled and faded object with a layout. Nothing is drawn.
 */
package com.android.angle;

public abstract class AngleAbstractSprite extends AngleObject {
	public AngleSpriteLayout roLayout;
	public AngleVector mPosition = new AngleVector();
	public AngleVector mScale = new AngleVector(1, 1);
	public float mAlpha = 1;

	public AngleAbstractSprite(AngleSpriteLayout layout) {
		roLayout = layout;
	}

	public void setLayout(AngleSpriteLayout layout) {
		roLayout = layout;
	}
}
