/*
 * Checks pausing through the activity's key and touch input, and that the light edition writes no
 * achievement keys to its shared preferences. Menu pauses on a key-down and key-up pair, space
 * toggles the pause on a single key-down, and a tap anywhere resumes.
 */
package com.priroren.sketchwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;

import org.junit.Test;

public class GamePauseTest extends GameTestBase {

	@Test
	public void menuPausesBehindWhiteAndATouchResumes() {
		play();
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU);
		assertEquals(GameStates.PAUSED, Game.GameState);
		assertTrue(mGame.mChilds.contains(mGame.mObjFactory.m_pauseText));
		AngleVector at = new AngleVector(ship().mPosition.mX, ship().mPosition.mY);
		// A second of frames while paused must leave the ship's x where it was.
		run(1000);
		assertEquals(at.mX, ship().mPosition.mX, 0f);

		tap(new AngleVector(100, 200));
		assertEquals(GameStates.RUNNING, Game.GameState);
		assertFalse(mGame.mChilds.contains(mGame.mObjFactory.m_pauseText));
	}

	@Test
	public void spaceTogglesThePause() {
		play();
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE);
		assertEquals(GameStates.PAUSED, Game.GameState);
		assertTrue(mGame.mChilds.contains(mGame.mObjFactory.m_pauseText));
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE);
		assertEquals(GameStates.RUNNING, Game.GameState);
	}

	@Test
	public void theLightEditionStoresNoAchievementHoweverFarTheStatsGo() {
		play();
		// The stats are pushed far past their starting values, then half a second of frames gives
		// the game time to act on them; afterwards no preference key may start with ach_.
		mGame.m_stats.mEnemiesKilledTotal = 1000;
		mGame.m_stats.mEnemiesKilledSinceLastDeath = 1000;
		mGame.m_stats.mScoreMultiplyer = 1000;
		mGame.m_stats.mScoreSinceLastDeath = 1000000;
		mGame.m_stats.mSecondsSinceLastDeath = 1000;
		runApart(500, null);
		for (String key : mActivity.getSharedPreferences(SketchWars.PREFS_NAME, Context.MODE_PRIVATE).getAll().keySet())
			assertFalse(key, key.startsWith("ach_"));
	}
}
