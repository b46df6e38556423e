/*
 * Plain sprite built from a given layout; it adds no state or logic.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSprite;
import com.android.angle.AngleSpriteLayout;

public class StaticRazer extends AngleSprite {

	public StaticRazer(AngleSpriteLayout layout) {
		super(layout);
	}

}
