/*
 * A stunner that fades only while the game runs, slowly until alpha drops to 0.4 and faster after
 * that. Once alpha is gone it hides itself, then either frees its enemy or marks it to die, and
 * ends.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSpriteLayout;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;
import com.priroren.sketchwars.enemies.AbstractEnemy;

public class InkBlot extends AbstractStunner {
		
	public InkBlot(Game game, AngleSpriteLayout layout, AbstractEnemy enemy) {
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
				
				// An unfixed blot releases the enemy and sets its mZ to 1000 before the game's
				// children are re-sorted; a blot fixed by TippEx marks the enemy for removal
				// instead.
				if (!mFixed && mEnemy != null) {
					mEnemy.mStop 	= false;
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
