/*
 * A collectible with no behaviour beyond AbstractCollectible's drift and fade.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSpriteLayout;

public class BulletCollectible extends AbstractCollectible {
	
	public BulletCollectible(AngleSpriteLayout layout){
		super(layout);			
	}

}
