/*
 * Checks the collectible drops and the two tools that finish a stunned enemy: TippEx dragged onto
 * an ink blot and the razer held over a stroke. Both tool tests stun an enemy with the needed kind
 * of stunner through stunWith, apply the tool by touch, then let scoreWhenItDies wait for the
 * death and compare the score gained with the enemy's score times the multiplier.
 */
package com.priroren.sketchwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.android.angle.AngleVector;
import com.priroren.sketchwars.enemies.AbstractEnemy;
import com.priroren.sketchwars.gameobjects.AbstractStunner;
import com.priroren.sketchwars.gameobjects.InkBlot;
import com.priroren.sketchwars.gameobjects.Stroke;

import org.junit.Test;

public class GameToolsTest extends GameTestBase {

	@Test
	public void dropsRaiseTheMultiplierLivesBulletAndTippExLevelsUpToTheirCaps() {
		play();
		ObjectFactory factory = mGame.mObjFactory;
		AngleVector at = ship().mPosition;
		// Drops created on the ship's position are picked up within two frames: one ring makes the
		// multiplier 2, one health makes four lives, and three bullet and two TippEx drops leave
		// levels of 3 and 2.
		factory.createCollectibleRing(at);
		factory.createCollectibleHealth(at);
		for (int i = 0; i < 3; i++)
			factory.createCollectibleBullet(at);
		for (int i = 0; i < 2; i++)
			factory.createCollectibleTippEx(at);
		run(16);
		run(16);

		assertEquals(2, ship().mScoreMultiplyer);
		assertEquals("2x 0", factory.m_scoreText.get());
		assertEquals(4, ship().mLives);
		assertEquals("4 Lives", factory.m_livesText.get());
		assertEquals(3, ship().mBulletLevel);
		assertEquals(2, ship().mTippExLevel);
		assertEquals(0, mGame.m_collectibleList.size());
	}

	/** Lets the stunner fade out, and returns the score that the enemy's death brought. */
	private int scoreWhenItDies(AbstractEnemy enemy) {
		int score = ship().mScore;
		int multiplier = ship().mScoreMultiplyer;
		// At most 1500 frames of 16 ms, about 24 seconds, are allowed for the fade to end in
		// death; the multiplier must not change meanwhile, so the gain can be checked as one
		// product.
		for (int i = 0; i < 1500 && !enemy.mDie; i++)
			runApart(16, null);
		assertTrue(enemy.mDie);
		assertEquals(multiplier, ship().mScoreMultiplyer);
		return ship().mScore - score;
	}

	@Test
	public void tippExDraggedFromTheCornerOntoAnInkBlotKillsTheEnemyForItsScoreTimesTheMultiplier() {
		play();
		AbstractStunner blot = stunWith(InkBlot.class);
		AbstractEnemy enemy = blot.mEnemy;
		runApart(100, null);

		// The drag starts at screen point (315, 10), the corner in the test's name, and follows
		// the blot's screen position for 60 frames.
		touch(MotionEvent.ACTION_DOWN, new AngleVector(315, 10));
		for (int i = 0; i < 60; i++) {
			touch(MotionEvent.ACTION_MOVE, toScreen(blot.mPosition.mX, blot.mPosition.mY));
			runApart(16, null);
		}
		assertNotNull(mGame.m_currentTippEx);
		touch(MotionEvent.ACTION_UP, toScreen(blot.mPosition.mX, blot.mPosition.mY));
		runApart(32, null);
		assertTrue(blot.mFixed);
		assertTrue(enemy.mFadeOut);

		assertEquals(enemy.mScore * ship().mScoreMultiplyer, scoreWhenItDies(enemy));
	}

	@Test
	public void theRazerHeldOverAStrokeFadesTheEnemyUntilItDiesForItsScore() {
		play();
		AbstractStunner stroke = stunWith(Stroke.class);
		AbstractEnemy enemy = stroke.mEnemy;
		runApart(100, null);

		AngleVector icon = mGame.mObjFactory.m_staticRazer.mPosition;
		touch(MotionEvent.ACTION_DOWN, new AngleVector(icon.mX, icon.mY));
		runApart(16, null);
		assertNotNull(mGame.m_currentRazer);
		float width = mGame.m_currentRazer.roLayout.roWidth, height = mGame.m_currentRazer.roLayout.roHeight;
		AngleVector over = null;
		for (int i = 0; i < 60 && !stroke.mFixed; i++) {
			// The razer is held a third of its width right of the stroke and two fifths of its
			// height above it, recomputed each frame from the stroke's current position.
			over = toScreen(stroke.mPosition.mX + width / 3f, stroke.mPosition.mY - height / 2.5f);
			touch(MotionEvent.ACTION_MOVE, over);
			runApart(16, null);
		}
		assertTrue(enemy.mAlpha < 0.4f);
		assertTrue(enemy.mFadeOut);
		touch(MotionEvent.ACTION_UP, over);
		runApart(16, null);
		assertFalse(mGame.mChilds.contains(mGame.m_currentRazer));

		assertEquals(enemy.mScore * ship().mScoreMultiplyer, scoreWhenItDies(enemy));
	}
}
