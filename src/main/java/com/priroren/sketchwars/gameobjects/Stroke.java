/*
 * Works like InkBlot: it fades two-speed, then hides and either frees its enemy or marks it to
 * die.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSpriteLayout;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;
import com.priroren.sketchwars.enemies.AbstractEnemy;

public class Stroke extends AbstractStunner {

	public Stroke(Game game, AngleSpriteLayout layout, AbstractEnemy enemy) {
		super(game, layout, enemy);
		
		mGame = game;
		
		init(enemy);
	}

	@Override
	public void step(float dt) {
		// only update while the game is running
		if (Game.GameState != GameStates.RUNNING) return;
		
		if (!mDie) {
			if (mAlpha > 0.4f) mAlpha -= 0.055f * dt;
			else if (mAlpha > 0.0f) mAlpha -= 0.145f * dt;
			else {
				mVisible = false;
				
				// Besides clearing mStop and setting mZ to 1000 before re-sorting, a freed enemy
				// here also gets mFadeIn set.
				if (!mFixed && mEnemy != null) {
					mEnemy.mStop 	= false;
					mEnemy.mFadeIn 	= true;
					mEnemy.mZ = 1000;
					
					mGame.sortChilds();
				}
				else if (mEnemy != null) {
					mEnemy.mMarkForDie = true;
				}
					
				setDie(true);
			}
		}
		super.step(dt);
	}
}
