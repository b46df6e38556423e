/*
 * Pairs an achievement's title with its unlocked flag; the constructor leaves mId null.
 */
package com.priroren.sketchwars;

public class Achievement {

	public String  mId;
	public boolean mUnlocked;
	public String  mTitle;
	
	public Achievement(String title, boolean unlocked) {
		mTitle    = title;
		mUnlocked = unlocked;
	}
	
}
