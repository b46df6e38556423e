package com.priroren.sketchwars;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.angle.AngleObject;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.activities.GameActivity;
import com.priroren.sketchwars.activities.MainActivity;
import com.priroren.sketchwars.enemies.AbstractEnemy;
import com.priroren.sketchwars.gameobjects.AbstractCollectible;
import com.priroren.sketchwars.gameobjects.AbstractStunner;
import com.priroren.sketchwars.gameobjects.Ship;
import com.priroren.sketchwars.light.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * Opens GameActivity from the main menu's Play button, as a user does, and drives the game only
 * through the activity: its frame loop, touches, keys and the accelerometer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected MainActivity mMain;
	protected GameActivity mActivity;
	protected Game mGame;
	protected SensorManager mSensors;

	protected void startGame() {
		mSensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(mSensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
		mMain.findViewById(R.id.btnPlay).performClick();
		Intent intent = shadowOf(mMain).getNextStartedActivity();
		mActivity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		mGame = Utils.mGame;
	}

	/** Runs the frame loop for the given time. */
	protected void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts a game and runs its countdown until play begins. */
	protected void play() {
		startGame();
		runUntilPlaying();
	}

	protected void runUntilPlaying() {
		for (int i = 0; i < 300 && Game.GameState != GameStates.RUNNING; i++)
			run(50);
	}

	/**
	 * Runs frames, moving the moving enemies but the given one, and the drops, far from the ship
	 * before each.
	 */
	protected void runApart(long millis, AbstractEnemy keep) {
		for (long t = 0; t < millis; t += 16) {
			for (AbstractEnemy e : mGame.m_enemyList) {
				if (e != keep && !e.mStop)
					e.mPosition = new AngleVector(60, 60);
			}
			for (AbstractCollectible c : mGame.m_collectibleList)
				c.mPosition = new AngleVector(60, 60);
			run(16);
		}
	}

	protected Ship ship() {
		return mGame.mObjFactory.m_ship;
	}

	/** The screen point over a playfield position, under the current camera. */
	protected AngleVector toScreen(float x, float y) {
		float mult = mActivity.mGLSurfaceView.camZoomMultiplyer;
		AngleVector pos = mActivity.mGLSurfaceView.camPos;
		AngleVector zoom = mActivity.mGLSurfaceView.camZoom;
		return new AngleVector((x + pos.mX) * zoom.mX * mult, (y + pos.mY) * zoom.mY * mult);
	}

	protected void touch(int action, AngleVector screen) {
		long now = SystemClock.uptimeMillis();
		mActivity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, screen.mX, screen.mY, 0));
	}

	protected void tap(AngleVector screen) {
		touch(MotionEvent.ACTION_DOWN, screen);
		touch(MotionEvent.ACTION_UP, screen);
	}

	protected void key(int action, int keyCode) {
		mActivity.dispatchKeyEvent(new KeyEvent(action, keyCode));
	}

	/** Stuns an enemy with a shot, holding it above the ship, and returns it. */
	protected AbstractEnemy shootEnemy() {
		AbstractEnemy enemy = null;
		for (int i = 0; i < 2000 && enemy == null; i++) {
			for (AbstractEnemy e : mGame.m_enemyList)
				if (!e.mStop && e.mAllowChangeTarget && enemy == null)
					enemy = e;
			if (enemy == null)
				run(16);
		}
		AngleVector target = new AngleVector(ship().mPosition.mX, ship().mPosition.mY - 120);
		for (int i = 0; i < 200 && !enemy.mStop; i++) {
			enemy.mPosition = new AngleVector(target.mX, target.mY);
			touch(MotionEvent.ACTION_DOWN, toScreen(target.mX, target.mY));
			runApart(16, enemy);
		}
		touch(MotionEvent.ACTION_UP, toScreen(target.mX, target.mY));
		return enemy;
	}

	/** Shoots enemies until one is stunned by the given kind of stunner, and returns that. */
	protected AbstractStunner stunWith(Class<? extends AbstractStunner> kind) {
		for (int i = 0; i < 40; i++) {
			AbstractEnemy enemy = shootEnemy();
			for (AngleObject o : mGame.mChilds)
				if (o instanceof AbstractStunner && ((AbstractStunner) o).mEnemy == enemy && kind.isInstance(o))
					return (AbstractStunner) o;
		}
		throw new AssertionError("no enemy was stunned by a " + kind.getSimpleName());
	}

	/** Puts an enemy on the ship until a life is lost. */
	protected void loseLife() {
		int lives = ship().mLives;
		for (int i = 0; i < 400 && ship().mLives == lives && Game.GameState == GameStates.RUNNING; i++) {
			if (!ship().mDying) {
				for (AbstractEnemy e : mGame.m_enemyList)
					if (!e.mStop)
						e.mPosition = new AngleVector(ship().mPosition.mX, ship().mPosition.mY);
			}
			run(16);
		}
	}
}
