/*
 * Stand-in for the Angle 2D engine's rotating sprite, written for SketchWars from its callers:
 * a sprite with a rotation in degrees.
 */
package com.android.angle;

public class AngleRotatingSprite extends AngleAbstractSprite {
	public float mRotation;
	public boolean mPlayfieldFix;

	public AngleRotatingSprite(AngleSpriteLayout layout) {
		super(layout);
	}
}
