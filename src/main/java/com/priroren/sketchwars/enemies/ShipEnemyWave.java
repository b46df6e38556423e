/*
 * Spawns a line of BasicEnemy ships that cross the playfield in one direction. init builds all the
 * ships up front with fixed positions and headings, spacing them by distance. step hands them to
 * the game one at a time, one every spaceTime seconds, and kills any listed ship that is not
 * already dying and is out of bounds. mZ and mScore are copied into each ship during init, so they
 * must be set before init is called. Once the list is empty, the wave marks itself to die.
 */
package com.priroren.sketchwars.enemies;

import com.android.angle.AngleObject;
import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Collider;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;

import java.util.ArrayList;
import java.util.List;

public class ShipEnemyWave extends AngleObject{

	public float mMinSpeed, mMaxSpeed;
	public int mScore;
	
	/**
	 * m_current is the index of the next ship to release; the ships before it are already in the
	 * game.
	 */
	int m_current;
	float m_elapsed, m_spaceTime;	
	
	Game mGame;
	AngleSpriteLayout mLayout;
	List<AbstractEnemy> mEnemies;

	public int mZ;
	
	public ShipEnemyWave(Game game, AngleSpriteLayout layout){
		mLayout = layout;
		mGame = game;
	}

	/**
	 * direction takes a Direction constant. Any other value skips the switch, so that ship keeps
	 * the position and target from AbstractEnemy.init.
	 */
	public void init(int amount, int direction, float speed, float initialPosition, float distance, float spaceTime, float pauseEvery){
		mEnemies = new ArrayList<AbstractEnemy>();
		m_spaceTime = spaceTime;
		m_elapsed = 0f;
		m_current = 0;
	
		// Create enemies
		for(int i = 0; i < amount; i++){	    	
			BasicEnemy sprite = new BasicEnemy(mLayout);
			sprite.mSpeed = speed;
			sprite.mZ = mZ;
			sprite.mScore = mScore;
			sprite.mPauseEvery = pauseEvery;
			
			float posX = 0.0f;
			float posY = 0.0f;				

			switch(direction){
				// Ships start 80 units inside the right edge and head to 80 units inside the left
				// edge, spaced along Y. Example: initialPosition 100 and distance 60 put ship 2 at
				// y 220.
				case Direction.LEFT:
					posX = mGame.mFieldRect.right - 80;
					posY = initialPosition + (i*distance);
					// The position is set before setTarget because the heading angle is measured
					// from the current position.
					sprite.mPosition = new AngleVector(posX, posY);
					sprite.setTarget(new AngleVector( mGame.mFieldRect.left + 80, posY));
					sprite.setRotation(90);
					break;
				case Direction.TOP:
					posX = initialPosition + (i*distance);
					posY = mGame.mFieldRect.bottom - 80;
					sprite.mPosition = new AngleVector(posX, posY);
					sprite.setTarget(new AngleVector( posX, mGame.mFieldRect.top + 80));
					sprite.setRotation(0);
					break;
				case Direction.RIGHT:
					posX = mGame.mFieldRect.left + 80;
					posY = initialPosition + (i*distance);
					sprite.mPosition = new AngleVector(posX, posY);
					sprite.setTarget(new AngleVector( mGame.mFieldRect.right - 80, posY));
					sprite.setRotation(-90);
					break;
				case Direction.BOTTOM:
					posX = initialPosition + (i*distance);
					posY = mGame.mFieldRect.top + 80;
					sprite.mPosition = new AngleVector(posX, posY);
					sprite.setTarget(new AngleVector( posX, mGame.mFieldRect.bottom - 80));
					sprite.setRotation(180);
					break;
			}
			
			// Locked after the heading is set, so later setTarget calls cannot turn the ship. Spin
			// is cleared because BasicEnemy.init sets it to 2, and the ship must keep the rotation
			// chosen above.
			sprite.mAllowChangeTarget = false;
			sprite.mRotationSpeed = 0;
			
			mEnemies.add(sprite);
		}
	}

	@Override
	public void step(float secondsElapsed){
		
		if(Game.GameState == GameStates.RUNNING){
			// Check if need to add a child.		
			if(m_current < mEnemies.size()){
				// The first ship also waits a full spaceTime, since m_elapsed starts at 0. The
				// frame that releases a ship does not add its time.
				if(m_elapsed >= m_spaceTime){
					m_elapsed = 0;			
					mGame.addObject(mEnemies.get(m_current));
					m_current++;
				}else{
					m_elapsed += secondsElapsed;
				}
			}
	
			// Check if off screen and remove if needed.
			List<AbstractEnemy> garbage = new ArrayList<AbstractEnemy>();
			
			// Ships to remove are gathered first so that mEnemies is not changed while it is being
			// iterated, which would throw ConcurrentModificationException.
			for(AbstractEnemy enemy : mEnemies){
				if(!enemy.mDie && !Collider.isInBounds(enemy)){
					garbage.add(enemy);
				}
			}
	
			for(AbstractEnemy enemy : garbage){
				enemy.setDie(true);
				// A released ship leaving shifts the waiting ones down one index.
				if(mEnemies.indexOf(enemy) < m_current) m_current--;
				mEnemies.remove(enemy);
			}
	
			// Mark for recycle when out of enemies.
			if(mEnemies.size() < 1){
				setDie(true);
			}
	
			super.step(secondsElapsed);
		}
	}

	/**
	 * Values for init's direction argument; each names the side the ships fly toward.
	 */
	public class Direction{ public static final int LEFT=0; public static final int TOP=1; public static final int RIGHT=2; public static final int BOTTOM=3;}

}
