/*
 * A projectile that moves in a straight line at 550 units per second along m_direction, in
 * radians. A direction of 0 moves it toward negative Y, and π/2 moves it toward negative X.
 * Rotation only affects how it is drawn, so direction and rotation must be set separately.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;

public class Bullet extends AngleRotatingSprite {
	
	float m_direction;
	float m_speed;
	
	public Bullet(AngleSpriteLayout layout){
		super(layout);
		init();
	}
	
	public void init(){
		m_direction = 0;
		m_speed = 1375f / 2.5f;
		mAlpha = 1f;
	}
	
	public void setDirection(float direction){
		m_direction = direction;
	}
	
	public void setRotation(float rotation){
		mRotation = rotation;
	}
	
	@Override
	public void step(float secondsElapsed){
		if(Game.GameState == GameStates.RUNNING){
			
			float velX = m_speed * -(float) Math.sin(m_direction) * secondsElapsed;
			float velY = m_speed * -(float) Math.cos(m_direction) * secondsElapsed;			
			mPosition.mX += velX;
			mPosition.mY += velY;
		
			super.step(secondsElapsed);
		}
	}
}
