/*
 * A banner that moves toward mVisiblePos by lowering Y, stays there for three seconds, then moves
 * back to mInVisiblePos. It shifts its cup and text children by the same amount. Each move runs at
 * 70 units per second, and step does not check Game.GameState, so the banner keeps moving while
 * the game is not running. The caller must set the position targets.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleSprite;
import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleString;

public class AchievementBubble extends AngleSprite {
	
	public float mVisiblePos;
	public float mInVisiblePos;
	public int mVisiblePosText;
	public int mInVisiblePosText;
	
	boolean m_visible;
	boolean m_fadeIn;
	boolean m_fadeOut;
	float m_secsShown;
	
	AngleString m_text;
	AngleSprite m_cup;
	
	public AchievementBubble(AngleSpriteLayout layout, AngleString text, AngleSprite cup){
		super(layout);
		m_text = text;
		m_cup = cup;
		init();
	}

	public void init(){
		mAlpha = 0.85f;
		m_text.mAlpha = 0.85f;
		m_cup.mAlpha = 0.85f;
		
		addObject(m_cup);
		addObject(m_text);
	}

	public void setText(String text){
		m_text.set(text);
	}
	
	public void show(){
		// step checks m_fadeIn before the other phases, so calling show during the fade-out turns
		// the banner back toward the visible position.
		if(!m_fadeIn){
			m_fadeIn = true;
		}
	}
	
	@Override
	public void step(float secondsElapsed){
			if(m_fadeIn){
				if(mPosition.mY > mVisiblePos){
					mPosition.mY -= 70f * secondsElapsed;
					m_text.mPosition.mY -= 70f * secondsElapsed;
					m_cup.mPosition.mY -= 70f * secondsElapsed;
				}else{
					m_fadeIn = false;
					m_visible = true;
				}
			}else if(m_visible){
				m_secsShown += secondsElapsed;

				// Example: at 60 frames per second, this ends after about 180 frames of being
				// fully shown.
				if(m_secsShown > 3f){
					m_fadeOut = true;
					m_visible = false;
					m_secsShown = 0;
				}
			}else if(m_fadeOut){
				if(mPosition.mY < mInVisiblePos){
					mPosition.mY += 70f * secondsElapsed;
					m_text.mPosition.mY += 70f * secondsElapsed;
					m_cup.mPosition.mY += 70f * secondsElapsed;
				}else{
					m_fadeOut = false;
					m_visible = false;
				}
			}

			super.step(secondsElapsed);
	}

}
