/*
 * A sprite that, once mScaleDown is set, shrinks both scale axes by 2.75 times dt each step until
 * the x scale is no longer positive, then sets mScaleDone so callers can tell the animation has
 * finished.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSprite;
import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleVector;

public class GameText extends AngleSprite {
	// bools
	public boolean mScaleDown, mScaleDone;

	public GameText(AngleSpriteLayout layout) {
		super(layout);

		init();
	}

	/**
	 * Initialize this game text object.
	 */
	public void init() {
		mScaleDown 	= false;
		mScaleDone 	= false;
	}

	@Override
	public void step(float dt) {
		// animate text scale
		if  (mScaleDown) {
			if (mScale.mX > 0) mScale = new AngleVector(mScale.mX - 2.75f * dt, mScale.mY - 2.75f * dt);
			else mScaleDone = true;
		}

		// perform basic step calculation
		super.step(dt);
	}
}
