/*
 * Stand-in for the Angle 2D engine's vector, written for SketchWars from its callers: a mutable
 * pair of floats.
 */
package com.android.angle;

public class AngleVector {
	public float mX;
	public float mY;

	public AngleVector() {
	}

	public AngleVector(float x, float y) {
		mX = x;
		mY = y;
	}

	public void set(float x, float y) {
		mX = x;
		mY = y;
	}

	public void set(AngleVector other) {
		set(other.mX, other.mY);
	}
}
