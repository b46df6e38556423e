/*
 * Moves an enemy on a looping path. Each second, m_theta grows by radius/100 and the position
 * steps radius units along that angle, which traces circles about 100 units across in radius (250
 * speed over 2.5 per second). The enemy also drifts toward the target heading at 18 × mSpeed units
 * per second.
 */
package com.priroren.sketchwars.enemies;

import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;

public class CircleMovingEnemy extends AbstractEnemy {
	
	float m_radius;
	float m_theta;
	
	public CircleMovingEnemy(AngleSpriteLayout layout) {
		super(layout);
		init();
	}
	
	public void init(){
		super.init();
		m_theta = 0;
		m_radius = 250;
		mRotationSpeed = -1;
	}
	
	/**
	 * Keeps the caller's vector itself, so later moves also change that vector.
	 */
	public void setPosition(AngleVector position){
		mPosition = position;
	}
	
	/**
	 * Resets the radius to 250 as well as setting the speed.
	 */
	public void setSpeed(float speed){
		mSpeed = speed;
		m_radius = 250f;
	}
	
	@Override
	public void step(float secondsElapsed){
		if(Game.GameState == GameStates.RUNNING){
		
			if(!mStop){
				m_theta += (m_radius / 100) * secondsElapsed;
				mPosition.mX += m_radius * (float) Math.cos(m_theta) * secondsElapsed;
				mPosition.mY += m_radius * (float) Math.sin(m_theta) * secondsElapsed;
				mPosition.mX += 18f * mSpeed * Math.cos(m_angleToTarget) * secondsElapsed; 				
				mPosition.mY += 18f * mSpeed * Math.sin(m_angleToTarget) * secondsElapsed;
			}
			
			super.step(secondsElapsed);	
		}
	}

}
