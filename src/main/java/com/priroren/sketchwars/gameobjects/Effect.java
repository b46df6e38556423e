/*
 * Starts at scale 0, tilted 20 units to one side, then grows at 4.5 per second to mMaxScale while
 * turning at 15 units per second, then shrinks and dies. The tilt side and the turn direction come
 * from one random draw in init. mMaxScale must be set after init, since init resets it to 1.
 * Example: mMaxScale 1 takes about 0.22 seconds to grow.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;
import com.priroren.sketchwars.Utils;

public class Effect extends AngleRotatingSprite {
	
	boolean m_rotateBack;
	boolean m_shrink;
	float m_rotateSpeed;
	
	public float mMaxScale;
	
	public Effect(AngleSpriteLayout layout){
		super(layout);
		init();
	}
	
	public void init(){
		m_shrink = false;
		
		m_rotateSpeed = 15f;
		
		mAlpha = 0.95f;
		mScale = new AngleVector(0,0);
		mMaxScale = 1;
		
		if(Utils.getRandomInt(0, 9) > 4){
			m_rotateBack = true;
			mRotation = 20f;
		}else{
			m_rotateBack = false;
			mRotation = -20f;			
		}
	}
	
	@Override
	public void step(float secondsElapsed){
		if(Game.GameState == GameStates.RUNNING){
			
			if(!mDie){
				if(!m_shrink){
					
					if(m_rotateBack){
						mRotation -= (m_rotateSpeed * secondsElapsed);
					}else{
						mRotation += (m_rotateSpeed * secondsElapsed);						
					}
					
					if(mScale.mX < mMaxScale){
						mScale.mX += 4.5f * secondsElapsed;
					}
					if(mScale.mY < mMaxScale){
						mScale.mY += 4.5f * secondsElapsed;
					}
	
					// Shrinking starts only once both axes reach the maximum; the clamp removes
					// any overshoot from the last growth step.
					if(mScale.mX >= mMaxScale && mScale.mY >= mMaxScale){
						mScale.mX = mMaxScale;
						mScale.mY = mMaxScale;
						
						m_shrink = true;
					}
					
				}else{
					
					if(m_rotateBack){
						mRotation -= (m_rotateSpeed * secondsElapsed);
					}else{
						mRotation += (m_rotateSpeed * secondsElapsed);						
					}
					
					// Shrinking is slow down to 0.9 and then fast. Example: from 1, it takes about
					// 0.4 seconds to reach 0.9, then about 0.15 seconds to reach 0.
					if(mScale.mX > 0.90){
						mScale.mX -= 0.25f * secondsElapsed;
					}else if(mScale.mX > 0){
						mScale.mX -= 6f * secondsElapsed;
					}				
	
					if(mScale.mY > 0.90){
						mScale.mY -= 0.25f * secondsElapsed;
					}else if(mScale.mY > 0){
						mScale.mY -= 6f * secondsElapsed;
					}				
	
					// Each axis stops shrinking on its own at or below zero, and setDie runs only
					// once both have stopped.
					if(mScale.mX <= 0 && mScale.mY <= 0){
						mScale.mX = 0;
						mScale.mY = 0;
						
						setDie(true);
					}				
				}
			}
		
			super.step(secondsElapsed);
		}
	}
	
}
