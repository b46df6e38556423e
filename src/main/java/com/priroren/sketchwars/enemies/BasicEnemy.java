/*
 * Accelerates the enemy toward its target angle at 45 units per second and caps each velocity axis
 * at 45 × mSpeed × secondsElapsed. If mPauseEvery is above zero, it switches between moving and
 * holding still each time that many seconds pass.
 */
package com.priroren.sketchwars.enemies;

import com.android.angle.AngleSpriteLayout;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;
import com.priroren.sketchwars.Utils;

public class BasicEnemy extends AbstractEnemy {
	
	boolean mPause;
	float elapsed;
	public float mPauseEvery;
	
	public BasicEnemy(AngleSpriteLayout layout){
		super(layout);
		init();
	}
	
	public void init(){
		super.init();
		mPause = false;
		mPauseEvery = 0;
		
		mSpeed = 1;
		mRotationSpeed = 2;
	}
	
	@Override
	public void step(float secondsElapsed){
		if(Game.GameState == GameStates.RUNNING){
			elapsed += secondsElapsed;
		
			if(mPauseEvery > 0 && elapsed > mPauseEvery){
				mPause = !mPause;
				elapsed = 0;
			}
			
			if(!mStop && !mPause){
				// Example: mSpeed 1 at 60 frames per second caps each axis at 0.75. Velocity is
				// then added to the position without a further time factor.
				float maxSpeed = 45f * mSpeed * secondsElapsed;
				
				m_velocity.mX += 45f * Math.cos(m_angleToTarget) * secondsElapsed;
				m_velocity.mY += 45f * Math.sin(m_angleToTarget) * secondsElapsed;
				
				//Control velocity
				m_velocity.mX = Utils.capFloat(m_velocity.mX, -maxSpeed, maxSpeed);
				m_velocity.mY = Utils.capFloat(m_velocity.mY, -maxSpeed, maxSpeed);

				mPosition.mX += m_velocity.mX; 
				mPosition.mY += m_velocity.mY;			
			}
		
			super.step(secondsElapsed);	
		}
	}
}
