/*
 * A rotating sprite whose only change from its base class is setting mPlayfieldFix to true in
 * init.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;

public class FullPlayfield extends AngleRotatingSprite {
	
	public FullPlayfield(AngleSpriteLayout layout){
		super(layout);
		init();
	}
	
	public void init(){
		mPlayfieldFix = true;
	}

}
