/*
 * Sprite tied to an enemy. init starts it visible, opaque and unfixed at a random rotation, raises
 * the enemy's mZ to 50, and re-sorts the game's children so the new depth takes effect. mGame is
 * set before init because init calls sortChilds.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.priroren.sketchwars.Game;
import com.priroren.sketchwars.Utils;
import com.priroren.sketchwars.enemies.AbstractEnemy;

public class AbstractStunner extends AngleRotatingSprite {

	public boolean mVisible;
	public boolean mFixed;
	public AbstractEnemy mEnemy;
	Game mGame;
	
	public AbstractStunner(Game game, AngleSpriteLayout layout, AbstractEnemy enemy){
		super(layout);
		
		mGame = game;
		init(enemy);
	}
	
	public void init(AbstractEnemy enemy){
		mVisible = true;
		mFixed = false;
		mAlpha = 1;				
		mRotation = Utils.getRandomFloat(0, 360);
		
		// With a null enemy, the previous mEnemy is kept.
		if(enemy != null){
			mEnemy = enemy;
			mEnemy.mZ = 50;
		}
		
		mGame.sortChilds();		
	}

}
