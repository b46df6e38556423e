/*
 * A two-state sprite that swaps between an off layout and an on layout. mIsOn tracks which one is
 * shown, and init resets it to off.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSprite;
import com.android.angle.AngleSpriteLayout;

public class Button extends AngleSprite {
	
	AngleSpriteLayout m_layoutOff;
	AngleSpriteLayout m_layoutOn;
	
	public boolean mIsOn;
	
	public Button(AngleSpriteLayout layoutOff, AngleSpriteLayout layoutOn){
		super(layoutOff);
		
		m_layoutOff = layoutOff;
		m_layoutOn = layoutOn;
		
		init();
	}
	
	public void init(){
		showOff();
	}
	
	public void showOff(){
		mIsOn = false;
		setLayout(m_layoutOff);
	}
	
	public void showOn(){
		mIsOn = true;
		setLayout(m_layoutOn);
	}
}
