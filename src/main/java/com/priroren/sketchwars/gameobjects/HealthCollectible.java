/*
 * Collectible that adds no members beyond passing its layout on.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSpriteLayout;

public class HealthCollectible extends AbstractCollectible {

	public HealthCollectible(AngleSpriteLayout layout) {
		super(layout);
	}

}
