/*
 * Collectible that adds no members beyond passing its layout on.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSpriteLayout;

public class ScoreMultiplierCollectible extends AbstractCollectible {

	public ScoreMultiplierCollectible(AngleSpriteLayout layout) {
		super(layout);
	}

}
