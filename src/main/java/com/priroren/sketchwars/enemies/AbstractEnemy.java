/*
 * Subclasses move the sprite in their own step and then call this step, which adds spin, runs the
 * fades and then the base sprite step. init puts every field back to a fresh spawn state. Each
 * subclass shown overrides init, calls super.init first, and calls init again from its own
 * constructor.
 */
package com.priroren.sketchwars.enemies;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;

/**
 * Base for enemy sprites: fade-in on spawn, optional fade-out and a life count with optional
 * shrinking. Nothing advances unless Game.GameState is RUNNING.
 */
public abstract class AbstractEnemy extends AngleRotatingSprite {

	/**
	 * m_lives counts down with loseLive, while m_totalLives keeps the starting count so each
	 * shrink step has the same size.
	 */
	private int m_lives;
	private int m_totalLives;
	
	public int mScore;
	public float mMaxSpeed;
	public float mMinSpeed;
	public float mSpeed;
	public float mRotationSpeed;
	public boolean mAllowChangeTarget;
	
	public boolean mStop;
	public boolean mFadeOut;	

	public boolean mFadeIn;
	public boolean mMarkForDie;	
	public boolean mShrinkWhenLosingLive;

	AngleVector m_target;
	AngleVector m_velocity;
	/**
	 * The angle is in radians from atan2 and is measured from the position at the time setTarget
	 * ran; it is not updated as the sprite moves.
	 */
	float m_angleToTarget;

	
    public AbstractEnemy(AngleSpriteLayout layout){
    	super(layout);
    	init();
    }
    
    public void init(){
    	m_target = new AngleVector();
    	m_angleToTarget = 0;

		mSpeed = 0;
    	m_velocity = new AngleVector();	    	
		mRotation = 0;
    	mStop = false;
    	mFadeOut = false;
    	mFadeIn = true;
    	
    	// Controls if already has a target and don't need a new one.
    	mAllowChangeTarget = true;
    	    	
    	mMarkForDie = false;
    	mAlpha = 0;
    	mPosition = new AngleVector();
    	mShrinkWhenLosingLive = false;
    	setLives(1);
    }

    public int getTotalScore(){		
    	return mScore;
    }
    
    /**
     * Does nothing once mAllowChangeTarget is false. Set mPosition first, since the angle is taken
     * from it. Example: position (0,0) and target (10,10) give about 0.785.
     */
    public void setTarget(AngleVector target){
    	if(mAllowChangeTarget){
    		m_target = target;
    		m_angleToTarget = (float) Math.atan2( (target.mY - mPosition.mY), (target.mX - mPosition.mX));
    	}
    }
    
    public void setRotation(float degree){
    	mRotation = degree;
    }
    
    public void setLives(int lives){
    	m_totalLives = lives;
    	m_lives = lives;
    }

    /**
     * Shrinking skips the hit that reaches zero lives. Example: four lives from scale 1 give 0.75,
     * 0.5 and 0.25, and the fourth hit changes nothing.
     */
    public void loseLive(){
    	m_lives--;
    	if(mShrinkWhenLosingLive && m_lives > 0){
    		mScale.mX -= (1f / m_totalLives);
    		mScale.mY -= (1f / m_totalLives);    		
    	}
    }

    public int getLives(){
    	return m_lives;
    }
    
    public int getTotalLives(){
    	return m_totalLives;
    }
    
    @Override
    public void step(float secondsElapsed){
    	if(Game.GameState == GameStates.RUNNING){
    		if(!mDie){
    			if(!mStop){
    				// Spin is added per frame and is not scaled by elapsed time.
    				setRotation(mRotation + mRotationSpeed);
    			}
    	    	
    	    	if(mFadeIn){
    	    		// Alpha rises by 0.05 per frame, so full opacity takes about 20 frames. It may
    	    		// pass 1 for one frame before the clamp below.
    	    		if(mAlpha < 1.0f){
    	    			mAlpha += 0.05f;
    	    		}else{
    	    			mAlpha = 1.0f;
    	    			mFadeIn = false;
    	    		}    	    		
    	    	}
    	    	
    	    	if(mFadeOut && mAlpha > 0){
    	    		mAlpha -= 0.60f * secondsElapsed;
    	    	}    			
    		}
    	
    		super.step(secondsElapsed);
    	}
    }

}
