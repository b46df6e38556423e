/*
 * Plays rounds through the activity and checks the core loop: the countdown, moving the ship by
 * tilt and d-pad, firing by touch, what a hit produces and how enemies spawn. Most tests use
 * runApart, which keeps moving enemies and drops away from the ship so that no life is lost by
 * accident. States whose exact timing is not fixed are awaited in loops with a frame limit, and
 * the assertions after each loop fail if the limit runs out first.
 */
package com.priroren.sketchwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.angle.AngleObject;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.enemies.AbstractEnemy;
import com.priroren.sketchwars.enemies.BasicEnemy;
import com.priroren.sketchwars.enemies.ShipEnemyWave;
import com.priroren.sketchwars.gameobjects.AbstractCollectible;
import com.priroren.sketchwars.gameobjects.AbstractStunner;
import com.priroren.sketchwars.gameobjects.Bullet;
import com.priroren.sketchwars.gameobjects.Effect;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.HashSet;
import java.util.Set;

public class GamePlayTest extends GameTestBase {

	private boolean showing(AngleObject o) {
		return mGame.mChilds.contains(o);
	}

	@Test
	public void countdownLeadsFromLoadingThroughThreeTwoOneGoToPlay() {
		startGame();
		assertEquals(GameStates.STARTING, Game.GameState);
		assertTrue(showing(mGame.mObjFactory.m_loadingText));
		// Loading stays for about four seconds: after 4100 ms its text field is null and the three
		// is on screen, and each later number is awaited in 16 ms frames, at most 100 of them.
		run(4100);
		assertNull(mGame.mObjFactory.m_loadingText);
		assertTrue(showing(mGame.mObjFactory.m_threeText));
		for (int i = 0; i < 100 && mGame.mObjFactory.m_twoText == null; i++)
			run(16);
		assertTrue(showing(mGame.mObjFactory.m_twoText));
		for (int i = 0; i < 100 && mGame.mObjFactory.m_oneText == null; i++)
			run(16);
		assertTrue(showing(mGame.mObjFactory.m_oneText));
		for (int i = 0; i < 100 && mGame.mObjFactory.m_goText == null; i++)
			run(16);
		assertTrue(showing(mGame.mObjFactory.m_goText));
		runUntilPlaying();

		assertEquals(GameStates.RUNNING, Game.GameState);
		assertTrue(showing(ship()));
		assertEquals("3 Lives", mGame.mObjFactory.m_livesText.get());
		assertEquals("1x 0", mGame.mObjFactory.m_scoreText.get());
		assertTrue(showing(mGame.mObjFactory.m_livesText));
	}

	/**
	 * Sends one accelerometer reading with the given x and y, and 9.8 on z, to every listener
	 * registered for the sensor.
	 */
	private void tilt(float x, float y) {
		Sensor sensor = mSensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(mSensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensor, new float[] {x, y, 9.8f}).build());
	}

	@Test
	public void tiltMovesTheShipFromThePoseHeldDuringTheCountdownPastADeadZone() {
		startGame();
		// The reading held during the countdown becomes the neutral pose, so the same reading once
		// play starts must leave the ship in place.
		tilt(-2f, 3f);
		runUntilPlaying();
		float x = ship().mPosition.mX, y = ship().mPosition.mY;

		tilt(-2f, 3f);
		runApart(200, null);
		assertEquals(x, ship().mPosition.mX, 0.01f);
		assertEquals(y, ship().mPosition.mY, 0.01f);

		tilt(-2.2f, 3.2f); // 0.2 at sensitivity 3 is 24 a second, inside the dead zone
		runApart(200, null);
		assertEquals(x, ship().mPosition.mX, 0.01f);

		tilt(-3f, 3f); // one unit right of the pose: 120 a second
		runApart(500, null);
		// One unit at 120 a second for 500 ms gives 60 units of travel, with 5 either way allowed
		// for frame timing.
		assertEquals(x + 60, ship().mPosition.mX, 5f);
		assertEquals(y, ship().mPosition.mY, 0.01f);
	}

	@Test
	public void dpadMovesTheShipAndLeavingThePlayfieldDropsItForALife() {
		play();
		float x = ship().mPosition.mX;
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
		runApart(200, null);
		assertTrue(ship().mPosition.mX < x - 50);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT);
		x = ship().mPosition.mX;
		runApart(200, null);
		assertEquals(x, ship().mPosition.mX, 0.01f);

		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
		// Holding left runs the ship off the playfield; up to 300 frames wait for it to start
		// dropping.
		for (int i = 0; i < 300 && !ship().mDropping; i++)
			runApart(16, null);
		assertTrue(ship().mDropping);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT);
		// After the drop the ship has two of its three lives left and is back at the horizontal
		// centre of the field.
		runApart(3000, null);
		assertEquals(2, ship().mLives);
		assertEquals("2 Lives", mGame.mObjFactory.m_livesText.get());
		assertEquals(mGame.mFieldRect.width() / 2, ship().mPosition.mX, 0.01f);
	}

	@Test
	public void aTouchTurnsTheShipAndFiresAtMostFourBulletsASecond() {
		play();
		// A point 100 units to the ship's right, turned into screen coordinates; holding a touch
		// there turns the ship to -90 degrees.
		AngleVector right = toScreen(ship().mPosition.mX + 100, ship().mPosition.mY);
		touch(MotionEvent.ACTION_DOWN, right);
		assertEquals(-90f, ship().getRotation(), 0.5f);
		// Bullets are counted once each, when they first appear, so a bullet that stays on screen
		// over many frames is not counted again.
		Set<AngleObject> counted = new HashSet<AngleObject>();
		int fired = 0;
		for (int i = 0; i < 62; i++) { // one second of frames
			runApart(16, null);
			for (AngleObject o : mGame.mChilds)
				if (o instanceof Bullet && !counted.contains(o)) {
					counted.add(o);
					fired++;
				}
		}
		// 62 frames of 16 ms make about one second; the range of 3 to 4 allows for where the
		// firing interval falls within that second.
		assertTrue("fired " + fired, fired >= 3 && fired <= 4);
		touch(MotionEvent.ACTION_UP, right);
	}

	@Test
	public void aHitStunsTheEnemyScoresBurstsAndDropsFour() {
		play();
		AbstractEnemy enemy = shootEnemy();
		assertTrue(enemy.mStop);
		assertEquals(1, ship().mScore);
		assertEquals("1x 1", mGame.mObjFactory.m_scoreText.get());
		// A stun must put exactly one stunner on that enemy, at least one effect and four
		// collectibles on the field.
		int stunners = 0, effects = 0, drops = 0;
		for (AngleObject o : mGame.mChilds) {
			if (o instanceof AbstractStunner && ((AbstractStunner) o).mEnemy == enemy) stunners++;
			if (o instanceof Effect) effects++;
			if (o instanceof AbstractCollectible) drops++;
		}
		assertEquals(1, stunners);
		assertTrue(effects >= 1);
		assertEquals(4, drops);
	}

	@Test
	public void enemiesSpawnAwayFromTheShipAndTheirCountGrowsEverySixSeconds() {
		startGame();
		Set<AngleObject> seen = new HashSet<AngleObject>();
		int spawned = 0;
		for (int i = 0; i < 600; i++) {
			runApart(16, null);
			for (AngleObject o : mGame.mChilds) {
				// Waves come in from the edges; the single enemies are placed away from the ship.
				if (o instanceof AbstractEnemy && seen.add(o) && ((AbstractEnemy) o).mAllowChangeTarget) {
					AbstractEnemy e = (AbstractEnemy) o;
					float dx = Math.abs(e.mPosition.mX - ship().mPosition.mX);
					float dy = Math.abs(e.mPosition.mY - ship().mPosition.mY);
					// Only enemies that can change target are checked; each must be more than 200
					// units from the ship on both axes at the frame it first appears.
					assertTrue(Math.min(dx, dy) > 200);
					spawned++;
				}
			}
		}
		assertTrue(spawned >= 2);

		int count = mGame.m_enemyCount;
		// Waiting first for the count to change makes the six-second interval start at that
		// change: 5900 ms later the count is the same, and 200 ms after that it has grown by one.
		for (int i = 0; i < 500 && mGame.m_enemyCount == count; i++)
			run(16);
		count = mGame.m_enemyCount;
		run(5900);
		assertEquals(count, mGame.m_enemyCount);
		run(200);
		assertEquals(count + 1, mGame.m_enemyCount);
	}

	@Test
	public void afterAnEarlyDeathEnemiesComeBackOneEveryFewSeconds() {
		play();
		for (int i = 0; i < 2000 && mGame.m_enemyCount < 6; i++)
			runApart(16, null);
		loseLife(); // clears every enemy while the count is 6
		Set<AngleObject> before = new HashSet<AngleObject>(mGame.mChilds);
		Set<AngleObject> spawned = new HashSet<AngleObject>();
		// 90 frames, about 1.4 seconds, after the death: at most one new wave or single enemy may
		// appear, so enemies come back one at a time rather than all six together.
		for (int i = 0; i < 90; i++) {
			runApart(16, null);
			for (AngleObject o : mGame.mChilds)
				if (!before.contains(o) && (o instanceof ShipEnemyWave
						|| o instanceof AbstractEnemy && ((AbstractEnemy) o).mAllowChangeTarget))
					spawned.add(o);
		}
		assertTrue("spawned " + spawned.size(), spawned.size() <= 1);
	}

	@Test
	public void pausingEnemiesPauseEveryOneToTwoSeconds() {
		play();
		for (int i = 0; i < 20; i++) {
			// createEnemyT3 is sampled 20 times so that the pause interval is checked on many
			// enemies; each must fall between 1 and 2.
			float every = ((BasicEnemy) mGame.mObjFactory.createEnemyT3()).mPauseEvery;
			assertTrue("every " + every, every >= 1 && every <= 2);
		}
	}
}
