/*
 * An overlay sprite scaled 150 times that fades alpha in from 0 or out from 1 and sets mDone once
 * alpha reaches either end. While mWait is true, step does nothing, not even the base step, so the
 * fade starts only once mWait is cleared. Example: a fade-in at mFadeInSpeed 1 takes about one
 * second.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSprite;
import com.android.angle.AngleSpriteLayout;

public class BigWhite extends AngleSprite {
	
	public boolean mFadeIn, mWait, mDone;
	public float mFadeInSpeed, mFadeOutSpeed;
	
	public BigWhite(AngleSpriteLayout layout, boolean fadeIn, boolean wait){
		super(layout);
		init(fadeIn, wait);
	}
	
	public void init(boolean fadeIn, boolean wait){
		mDone = false;
		mFadeInSpeed = 1f;
		mFadeOutSpeed = 1.25f;
		mScale.mX = 150f;
		mScale.mY = 150f;
		mFadeIn = fadeIn;
		mWait = wait;
		
		if(mFadeIn){
			mAlpha = 0;
		}else{
			mAlpha = 1f;
		}
	}
	
	@Override
	public void step(float secondsElapsed){
		if(!mWait){
			if(mFadeIn && mAlpha < 1f){
				mAlpha += mFadeInSpeed * secondsElapsed;
			}else if(!mFadeIn && mAlpha > 0){
				mAlpha -= mFadeOutSpeed * secondsElapsed;
			}
			
			if(mAlpha >= 1f || mAlpha <= 0){
				mDone = true;
			}
		
			super.step(secondsElapsed);
		}
	}
}
