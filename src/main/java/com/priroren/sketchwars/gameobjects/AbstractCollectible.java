/*
 * A pickup that moves out from its placed position in a random direction, slows by 375 units per
 * second until it stops, then fades and marks itself to die. The starting speed comes from
 * Utils.percentOfFieldWidth. After 3.5 seconds, alpha falls by 0.25 per second, so a fully opaque
 * item dies about 7.5 seconds after it spawns.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;
import com.priroren.sketchwars.Utils;

public class AbstractCollectible extends AngleRotatingSprite {

	float elapsed;
	float mSpeed;
	float mAngle;
	
	//Rotation
	public float mRotationSpeed;
	
	public AbstractCollectible(AngleSpriteLayout layout){
		super(layout);
		init();
	}
	
	public void init(){
		mAngle = Utils.getRandomFloat(0, 360);
		mSpeed = Utils.percentOfFieldWidth(29.5f);
		elapsed = 0;
		mRotationSpeed = 0;
		mRotation = 0;
		mPosition = new AngleVector();
		mAlpha = 1;
	}
	
	@Override
	public void step(float secondsElapsed){
		if(Game.GameState == GameStates.RUNNING){
		
			elapsed += secondsElapsed;
			
			if(mSpeed > 0){
				mSpeed -= 375f * secondsElapsed;			
				this.mPosition.mX += (float) Math.cos(mAngle) * mSpeed * secondsElapsed;
				this.mPosition.mY += (float) Math.sin(mAngle) * mSpeed * secondsElapsed;
			}
			
			if(elapsed > 3.5f && mAlpha > 0){
				mAlpha -= 0.25f * secondsElapsed;	
			}
			
			if(mAlpha < 0.01f){
				setDie(true);
			}
		
			super.step(secondsElapsed);
		}
	}
}
