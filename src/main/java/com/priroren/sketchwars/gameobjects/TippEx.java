/*
 * While the game runs, each step fixes every ink blot in its list that is neither fixed nor dead
 * and sets that blot's enemy to fade out. It then fades itself by 0.14 times dt and dies once
 * alpha is gone.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;

import java.util.ArrayList;
import java.util.List;

public class TippEx extends AngleRotatingSprite {
	// child objects
	public List<InkBlot> mInkBlots;
	
	public TippEx(AngleSpriteLayout layout) {
		super(layout);
		
		init();
	}
	
	public void init() {
		mInkBlots 	= new ArrayList<InkBlot>();
		mAlpha 		= 1.0f;
	}

	@Override
	public void step(float dt) {
		// only update while the game is running
		if (Game.GameState != GameStates.RUNNING) return;
		
		if (!mDie) {
			for (InkBlot i : mInkBlots) {
				// fade out affected enemies as well
				if (!i.mFixed && !i.mDie) {
					// Setting mFixed makes InkBlot mark the enemy to die when it fades, and it
					// keeps this block from running again.
					i.mFixed	= true;
					
					if (i.mEnemy != null) i.mEnemy.mFadeOut = true;
				}
			}

			if (mAlpha > 0) 	mAlpha -= 0.14f * dt;
			else 				setDie(true);
		}
		
		super.step(dt);
	}
}
