/*
 * Collectible that adds no members beyond passing its layout on.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSpriteLayout;

public class TippExCollectible extends AbstractCollectible {

	public TippExCollectible(AngleSpriteLayout layout) {
		super(layout);
	}

}
