/*
 * Moves an enemy diagonally at velocity × 30 units per second and bounces it off the playfield
 * edges. The velocity comes from setSpeed, which picks a random sign for each axis. An axis is
 * reversed only on the first frame the sprite comes close to that edge.
 */
package com.priroren.sketchwars.enemies;

import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Collider;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;
import com.priroren.sketchwars.Utils;

public class RandomMovingEnemy extends AbstractEnemy{
	
	float elapsed;
	/**
	 * Set on the first frame near an edge and cleared once the sprite is clear of it. Without this
	 * flag, the velocity would flip every frame while the sprite stays near the edge, leaving it
	 * jittering in place.
	 */
	boolean m_returningFromOff;
	
    public RandomMovingEnemy(AngleSpriteLayout layout){
    	super(layout);
    	init();
    }
    
    public void init(){
    	super.init();
    	
    	m_returningFromOff = false;
    	
    	mRotationSpeed = 1;
    }
    
    public void setSpeed(float speed){
    	mSpeed = speed;
    	
    	boolean backX = Utils.getRandomBool();
    	boolean backY = Utils.getRandomBool();
    	
		// Example: speed 2 with backX true and backY false gives velocity (-2, 2).
		float speedX = !backX ? mSpeed : -mSpeed;
		float speedY = !backY ? mSpeed : -mSpeed;
    	
		m_velocity = new AngleVector(speedX, speedY);
    }
    
    @Override
    public void step(float secondsElapsed){
    	if(Game.GameState == GameStates.RUNNING){
    		elapsed += secondsElapsed;
    	
    		if(!mStop){    			
    			// Reverse direction if off!
    			if(Collider.isCloseToPlayfield(this)){
    				if(!m_returningFromOff){
    					m_returningFromOff = true;
    				
    					// Reverse velocity on axis.
    					if(Collider.isCloseToPlayfieldX(this)){    				
    						m_velocity.mX = -(m_velocity.mX);	
    					}
    					
    					if(Collider.isCloseToPlayfieldY(this)){
    						m_velocity.mY = -(m_velocity.mY);	
    					}
    					
    				}
    			}else{
    				if(m_returningFromOff){
    					m_returningFromOff = false;
    				}
    			}
    			
    			mPosition.mX += m_velocity.mX * 30f * secondsElapsed; 
    			mPosition.mY += m_velocity.mY * 30f * secondsElapsed;
    		}
    	
    		super.step(secondsElapsed);	
    	}
    }

}
