package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.Game;

public class Razer extends AngleRotatingSprite {
	
	public Razer(AngleSpriteLayout layout) {
		super(layout);
		
		init();
	}
	
	public void init() {
		// Opacity is reset here because init is public and may reuse the sprite.
		mAlpha = 1f;
	}

	/**
	 * The base step is skipped entirely whenever GameState is not RUNNING.
	 */
	@Override
	public void step(float dt) {
		// only update while the game is running
		if (Game.GameState != GameStates.RUNNING) return;
		
		super.step(dt);
	}
}
