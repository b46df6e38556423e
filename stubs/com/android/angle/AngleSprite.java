/*
 * Stand-in for the Angle 2D engine's plain sprite, written for SketchWars from its callers.
 */
package com.android.angle;

public class AngleSprite extends AngleAbstractSprite {
	public AngleSprite(AngleSpriteLayout layout) {
		super(layout);
	}
}
