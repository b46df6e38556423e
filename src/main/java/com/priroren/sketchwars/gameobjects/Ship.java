/*
 * The player's ship holds lives, score, multiplier and weapon levels. While the game runs, it
 * moves by mSpeed times dt unless it is dying or dropping, and it plays a spinning shrink once
 * mDropping is set. init resets every field and the scale; die costs one life and resets the
 * levels and flags.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;

public class Ship extends AngleRotatingSprite {
	
	// player state
	public AngleVector mSpeed;
	public int mBulletLevel, mTippExLevel, mScoreMultiplyer, mLives, mScore;
	
	// player properties
	public boolean mDying, mWillDie, mDropping, mDropped;
	
	
	public Ship(AngleSpriteLayout layout) {
		super(layout);
		
		init();
	}
	
	/**
	 * Init/reset this ship.
	 */
	public void init() {
		mSpeed 			= new AngleVector(0, 0);
		
		mLives 			= 3;
		mScore 			= 0;
		mScoreMultiplyer= 1;
		
		mBulletLevel	= 1;
		mTippExLevel	= 1;
		
		mDying 			= false;
		mWillDie		= false;
		mDropping		= false;
		mDropped		= false;
		
		mScale.set(1f, 1f);
		mAlpha = 1f;
	}
	
	/**
	 * Kills the player by reducing a life..
	 */
	public void die() {
		mLives--;
		mScoreMultiplyer = 1;
		mBulletLevel = 1;
		mTippExLevel = 1;
		
		mAlpha  = 1f;
		mDying 	= false;
		mWillDie= false;
		mDropped = false;
		mDropping = false;
		
		// The drop flags are cleared first because setRotation ignores any value while mDropping
		// or mDropped is set.
		setRotation(0);
	}
	
	public void setRotation(float rotation) {
		if (!mDropping && !mDropped) mRotation = rotation;
	}
	
	public float getRotation() {
		return mRotation;
	}
	
	public void setSpeed(float x, float y) {
		mSpeed.mX = x;
		mSpeed.mY = y;
	}

	@Override
	public void step(float dt)
	{	
		// only update while the game is running
		if (Game.GameState != GameStates.RUNNING) return;
		
		// move player ship
		if (!mDying && !mDropping && !mDropped)
		{	
			// Movement scales with dt, so a speed of 100 with dt 0.5 moves the ship 50 units.
			mPosition.mX += mSpeed.mX * dt;
			mPosition.mY += mSpeed.mY * dt;
		}
		
		// run drop animation
		if (mDropping && !mDropped) {
			// Each step turns by 5 and shrinks by 0.04 whatever dt is, so from scale 1 it takes
			// about 23 steps to reach 0.1 or below; the step after that sets mDropped, which ends
			// the animation.
			if (mScale.mX > 0.1f) {
				mRotation += 5.0f;
				mScale.mX -= 0.04f;
				mScale.mY -= 0.04f;
			}
			else mDropped = true;
		}
				
		// do the basic step stuff
		super.step(dt);
	}
}
