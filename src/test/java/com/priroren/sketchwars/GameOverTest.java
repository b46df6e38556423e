/*
 * Drives a game to its end through GameTestBase's helpers and checks what follows: a lost life
 * behind a white flash, then the game-over screen with the final score and its Retry and Submit
 * buttons. gameOver shoots one enemy before losing three lives, so every game-over test starts
 * from a final score of 1. press taps a button at its position, and the Submit tests read the next
 * started activity or the latest alert right after that tap.
 */
package com.priroren.sketchwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.android.angle.AngleObject;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.enemies.AbstractEnemy;
import com.priroren.sketchwars.gameobjects.BigWhite;
import com.priroren.sketchwars.gameobjects.Button;
import com.scoreloop.android.coreui.HighscoresActivity;
import com.scoreloop.android.coreui.ScoreloopManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameOverTest extends GameTestBase {

	/**
	 * The single shot before the three losses makes the final score 1; the three losses end the
	 * round only if it starts with three lives, as GamePlayTest checks.
	 */
	private void gameOver() {
		play();
		shootEnemy();
		for (int i = 0; i < 3; i++)
			loseLife();
		assertEquals(GameStates.GAMEOVER, Game.GameState);
	}

	private void press(Button button) {
		// The button's position is passed to tap unconverted, with no toScreen, so the press lands
		// where the game tests buttons in those same coordinates.
		tap(new AngleVector(button.mPosition.mX, button.mPosition.mY));
	}

	@Test
	public void anEnemyOnTheShipCostsALifeBehindAWhiteFlash() {
		play();
		int lives = ship().mLives;
		// Each frame pulls every enemy onto the ship until it starts dying; 50 frames of 16 ms cap
		// the wait at under a second.
		for (int i = 0; i < 50 && !ship().mDying; i++) {
			for (AbstractEnemy e : mGame.m_enemyList)
				e.mPosition = new AngleVector(ship().mPosition.mX, ship().mPosition.mY);
			run(16);
		}
		assertTrue(ship().mDying);
		boolean white = false;
		for (AngleObject o : mGame.mChilds)
			white |= o instanceof BigWhite && ((BigWhite) o).mFadeIn;
		assertTrue(white);
		// The life is not taken at the hit: lives stay the same while the flash runs, and only
		// after 1200 ms is one subtracted and the lives text updated.
		assertEquals(lives, ship().mLives);
		run(1200);
		assertEquals(lives - 1, ship().mLives);
		assertEquals((lives - 1) + " Lives", mGame.mObjFactory.m_livesText.get());
		assertEquals(1, mGame.m_stats.mScoreMultiplyer); // the stats start the next life at 1x too
		assertEquals(GameStates.RUNNING, Game.GameState);
	}

	@Test
	public void theLastLifeShowsGameOverTheScoreAndRetryAndSubmit() {
		gameOver();
		ObjectFactory factory = mGame.mObjFactory;
		assertTrue(mGame.mChilds.contains(factory.m_gameOverText));
		assertTrue(mGame.mChilds.contains(factory.m_retryButton));
		assertTrue(mGame.mChilds.contains(factory.m_submitScoreButton));
		assertEquals("Score: 1", factory.m_finalScoreText.get());
	}

	@Test
	public void pressingAndReleasingRetryStartsANewRound() {
		gameOver();
		Button retry = mGame.mObjFactory.m_retryButton;
		// The touch goes down on the button but comes up at (1, 1), away from it, so a retry needs
		// both the press and the release on the button.
		touch(android.view.MotionEvent.ACTION_DOWN, retry.mPosition);
		touch(android.view.MotionEvent.ACTION_UP, new AngleVector(1, 1));
		assertEquals(GameStates.GAMEOVER, Game.GameState); // a release away from the button does nothing
		press(retry);
		assertEquals(GameStates.STARTING, Game.GameState);
		runUntilPlaying();
		// A new round restores three lives and a score of 0 at 1x, whatever the last round ended
		// with.
		assertEquals(3, ship().mLives);
		assertEquals("1x 0", mGame.mObjFactory.m_scoreText.get());
	}

	@Test
	public void submitSendsTheScoreAsTheDifficultysModeAndOpensTheHighscoreList() {
		gameOver();
		press(mGame.mObjFactory.m_submitScoreButton);
		Intent next = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(HighscoresActivity.class.getName(), next.getComponent().getClassName());
		// Building the highscore activity from the captured intent shows the list that the
		// submission filled; its first row holds the rank, the score of 1 and Medium, the
		// difficulty OptionsTest finds stored by default.
		HighscoresActivity list = Robolectric.buildActivity(HighscoresActivity.class, next).setup().get();
		ListView rows = list.getListView();
		assertEquals("1. 1 (Medium)", rows.getAdapter().getItem(0));
	}

	@Test
	public void aFailedSubmissionShowsItsAlert() {
		gameOver();
		ScoreloopManager.init(mActivity, "", "");
		press(mGame.mObjFactory.m_submitScoreButton);
		ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(alert);
		assertEquals("Submitting score failed...", alert.getMessage().toString());
		// After a failed submission the highscore list must not open, on top of the alert being
		// shown.
		assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
	}
}
