/*
 * Runs one game session as a frame-driven state machine whose state is the static GameState: a
 * countdown (STARTING), play (RUNNING), PAUSED and GAMEOVER. Each step() sorts the scene's
 * children into typed lists and then runs a fixed chain of updates: enemy spawning, pickups,
 * deaths and scoring, firing, the TippEx and Razer tools, the white fade overlay, and the camera.
 * Touch, accelerometer and key handlers only set fields such as m_shoot, the tool flags and the
 * ship's speed, and the next step consumes them. ObjectFactory builds and shows every object.
 * Screen and playfield sizes are also copied into static fields of Utils and Collider, so
 * setPlayfieldRect must run before createGame, which reads mFieldRect.
 */
package com.priroren.sketchwars;

import android.graphics.RectF;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.android.angle.AngleActivity;
import com.android.angle.AngleObject;
import com.android.angle.AngleSurfaceView;
import com.android.angle.AngleUI;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.Enums.GameStates;
import com.priroren.sketchwars.activities.GameActivity;
import com.priroren.sketchwars.enemies.AbstractEnemy;
import com.priroren.sketchwars.enemies.RandomMovingEnemy;
import com.priroren.sketchwars.gameobjects.AbstractCollectible;
import com.priroren.sketchwars.gameobjects.AbstractStunner;
import com.priroren.sketchwars.gameobjects.BigWhite;
import com.priroren.sketchwars.gameobjects.Bullet;
import com.priroren.sketchwars.gameobjects.BulletCollectible;
import com.priroren.sketchwars.gameobjects.Button;
import com.priroren.sketchwars.gameobjects.HealthCollectible;
import com.priroren.sketchwars.gameobjects.InkBlot;
import com.priroren.sketchwars.gameobjects.Razer;
import com.priroren.sketchwars.gameobjects.ScoreMultiplierCollectible;
import com.priroren.sketchwars.gameobjects.Ship;
import com.priroren.sketchwars.gameobjects.Stroke;
import com.priroren.sketchwars.gameobjects.TippEx;
import com.priroren.sketchwars.gameobjects.TippExCollectible;

import java.util.ArrayList;
import java.util.List;

public class Game extends AngleUI {

	public static final boolean RELEASE = true;

	/**
	 * Static, so every Game instance and any other code sees the same state; step and all input
	 * handlers branch on it.
	 */
	public static int GameState;
	
	public final boolean mIsPc = false;

	public Enums.Difficulty mDifficulty;

	/**
	 * When false, setCamZoom leaves the zoom untouched and isCamZooming reports false, so the
	 * camera always follows at the slower rate.
	 */
	public boolean mAllowCamZoom;

	/**
	 * When false, touching an enemy never kills the ship; falling off the playfield still does.
	 */
	public boolean CanDie = true;

	public RectF mFieldRect;

	public GameActivity mGameActivity;
	public ObjectFactory mObjFactory;

	/**
	 * Set by createGame; the countdown starts once 4000 ms have passed since this time.
	 */
	long m_startTime;
	float m_screenWidth;
	float m_screenHeight;

	AngleSurfaceView m_gl;

	int m_screenOrientation;

	/**
	 * Wall-clock time of the current frame in ms, taken once per step so every timer compares
	 * against the same moment; diff is scratch space reused by several step methods.
	 */
	long t;
	long diff;
	float elapsed;

	/**
	 * Snapshots rebuilt from mChilds at the start of each frame, so objects created during a step
	 * show up only on the next frame.
	 */
	List<Bullet> m_bulletList;
	List<AbstractStunner> m_stunnerList;
	List<AbstractEnemy> m_enemyList;
	List<TippEx> m_tippExList;
	List<AbstractCollectible> m_collectibleList;

	BigWhite m_currentBigWhite;
	Razer m_currentRazer;
	TippEx m_currentTippEx;

	/**
	 * Raw screen touch coordinates; they are turned into world coordinates by dividing by zoom
	 * times camZoomMultiplyer and then subtracting the camera position.
	 */
	AngleVector m_tippExPos;
	AngleVector m_razerPos;

	/**
	 * "Enabled" means the tool is picked up or armed; "done" means the finger was lifted, and the
	 * next stepTippExInkBlotUpdate consumes and clears it.
	 */
	boolean m_tippExEnabled;
	boolean m_tippExDone;
	boolean m_razerEnabled;
	boolean m_razerDone;

	/**
	 * Set while the player touches to aim; cleared on release, on picking up a tool and when the
	 * ship starts dropping.
	 */
	boolean m_shoot;
	boolean m_startDone;

	/**
	 * Target zoom and the fixed amount per frame by which setCamZoom moves toward it;
	 * stepTippExInkBlotUpdate rewrites both every frame.
	 */
	AngleVector m_camZoomTo;
	float m_camZoomSpeed;

	/**
	 * The allowed number of enemies starts at m_minEnemies and grows by one every 6 s, up to
	 * m_maxEnemies.
	 */
	int m_minEnemies;
	int m_maxEnemies;

	int m_enemyCount;

	boolean m_bgAdded;

	/**
	 * Latest accelerometer reading, recorded only during STARTING so startGame can use it as the
	 * zero point.
	 */
	float m_rawAccX;
	float m_rawAccY;

	AngleVector m_calibSensor;

	/**
	 * Initialised to -10000 so the first interval checks pass at once.
	 */
	long m_lastBullet;
	long m_lastObjectUpdate;
	long m_lastEnemyCountUpdate;
	long m_lastEnemySpawn;

	/**
	 * Index 0 to 6 into the tilt and key multiplier tables; any other value leaves the tilt
	 * multiplier at 0, so tilting gives zero speed.
	 */
	public int mSensorSensitivity;

	/**
	 * True: the TippEx is dragged out of the top-right corner and dropped on release. False: a
	 * corner tap arms it, and later taps place it.
	 */
	public boolean mDragTippEx;

	Stats m_stats;

	Achievements m_achievements;

	public boolean mVibrationEnabled;

	public boolean mSoundEnabled;

	public Game(AngleActivity activity, Display display) {
		super(activity);

		mGameActivity = (GameActivity) activity;

		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		int screenOrientation = display.getOrientation();
		// Must run before the orientation check below, which reads m_screenOrientation set here.
		setScreenSize(screenWidth, screenHeight, screenOrientation);

		m_gl = activity.mGLSurfaceView;

		Utils.mGame = this;

		// Scales the camera so 480 units fill the screen width in ROTATION_0, or the screen height
		// otherwise; a 720-pixel width in ROTATION_0 gives 1.5.
		if (m_screenOrientation == Surface.ROTATION_0) {
			m_gl.camZoomMultiplyer = m_screenWidth / 480;
		} else {
			m_gl.camZoomMultiplyer = m_screenHeight / 480;
		}

		mObjFactory = new ObjectFactory(this, m_gl, mActivity);

	}

	/**
	 * Resets everything for a new session and is also used for Retry. Resources are loaded before
	 * any object is created, and the ship is created before getShip is used. The method ends in
	 * STARTING with only the loading text and overlays in place.
	 */
	public void createGame() {

		removeAll();

		m_bulletList = new ArrayList<Bullet>();
		m_stunnerList = new ArrayList<AbstractStunner>();
		m_enemyList = new ArrayList<AbstractEnemy>();
		m_tippExList = new ArrayList<TippEx>();
		m_collectibleList = new ArrayList<AbstractCollectible>();
		m_currentBigWhite = null;

		elapsed = 0f;

		m_camZoomTo = new AngleVector(0.85f, 0.85f);

		m_camZoomSpeed = 0.085f;

		m_minEnemies = 1;
		m_maxEnemies = 300;

		m_enemyCount = m_minEnemies;

		m_lastBullet = -10000;
		m_lastObjectUpdate = -10000;
		m_lastEnemyCountUpdate = -10000;
		m_lastEnemySpawn = -10000;

		m_tippExEnabled = false;
		m_tippExDone = false;

		m_stats = new Stats();

		m_achievements = new Achievements(m_stats, mGameActivity, this);

		mObjFactory.loadResources();

		mObjFactory.createBackground();

		// Ship starts at the centre of the playfield, so mFieldRect must already be set.
		mObjFactory.createShip(new AngleVector(mFieldRect.width() / 2,
				mFieldRect.height() / 2));

		getShip().mLives = 3;

		getShip().mBulletLevel = 1;

		getShip().mScore = 0;

		mObjFactory.loadPools();

		mObjFactory.createHudBg();
		mObjFactory.createStaticTippEx();
		mObjFactory.createStaticRazer();
		mObjFactory.createLivesText();
		mObjFactory.createScoreText();
		mObjFactory.createAchievementBubble();
		mObjFactory.createPauseText();
		mObjFactory.createGameOverText();
		mObjFactory.createBigWhite(false, true);
		mObjFactory.createLoadingText();

		mObjFactory.addBackground();
		// Sorts the scene only after all objects and the background have been added.
		sortChilds();

		m_startTime = System.currentTimeMillis();
		m_startDone = false;

		GameState = GameStates.STARTING;

	}

	/**
	 * Called once, when the "Go" text finishes. Calibration is stored before GameState turns
	 * RUNNING, and onAcceleratorEvent subtracts m_calibSensor only in RUNNING, so it never reads
	 * an unset value.
	 */
	private void startGame() {

		setAcceleratorCalibration();

		mObjFactory.displayBackground();
		mObjFactory.displayShip();
		mObjFactory.displayHudBg();
		mObjFactory.displayStaticTippEx();
		mObjFactory.displayStaticRazer();
		mObjFactory.displayLivesText();
		mObjFactory.displayScoreText();

		GameState = GameStates.RUNNING;

	}

	private void resetShipPos() {

		getShip().mPosition = new AngleVector(mFieldRect.width() / 2,
				mFieldRect.height() / 2);
	}

	private Ship getShip() {
		return mObjFactory.m_ship;
	}

	private Button getRetryButton() {
		return mObjFactory.m_retryButton;
	}

	private Button getSubmitScoreButton() {
		return mObjFactory.m_submitScoreButton;
	}

	public void setScreenSize(float screenWidth, float screenHeight,
			int screenOrientation) {
		m_screenWidth = screenWidth;
		m_screenHeight = screenHeight;
		m_screenOrientation = screenOrientation;
		Utils.mScreenWidth = screenWidth;
		Utils.mScreenHeight = screenHeight;
		Collider.screenSize = new AngleVector(screenWidth, screenHeight);
	}

	public void setPlayfieldRect(RectF rect) {
		mFieldRect = rect;
		Utils.mFieldRect = rect;
		Collider.fieldRect = rect;
	}

	/**
	 * Moves the camera 1/accuracy of the way toward the offset that centres the ship, where the
	 * visible width is screenWidth/(zoom*multiplier). With a 480 visible width, the camera at 0
	 * and the ship at x 600, the gap is 240-0-600 = -360 and accuracy 8 moves the camera to -45.
	 * The result is then clamped so the view never passes the field edges.
	 */
	private void setCamPos() {

		AngleVector positionCamera = getCamPos();
		AngleVector zoomCamera = getCamZoom();

		float accuracy = 8f;

		// Follows twice as fast while a zoom is in progress, so the ship stays framed as the view
		// scale changes.
		if (isCamZooming())
			accuracy = 4f;

		float xPos = positionCamera.mX + (m_screenWidth
				/ (zoomCamera.mX * m_gl.camZoomMultiplyer) / 2 - positionCamera.mX - getShip().mPosition.mX)
				/ accuracy;

		float yPos = positionCamera.mY + (m_screenHeight
				/ (zoomCamera.mY * m_gl.camZoomMultiplyer) / 2 - positionCamera.mY - getShip().mPosition.mY)
				/ accuracy;

		// Camera x stays between -right + visible width and 0. With right 1000 and visible width
		// 480, that range is -520 to 0.
		xPos = Utils.capFloat(xPos, -mFieldRect.right + m_screenWidth
				/ (zoomCamera.mX * m_gl.camZoomMultiplyer), 0);
		yPos = Utils.capFloat(yPos, -mFieldRect.bottom + m_screenHeight
				/ (zoomCamera.mY * m_gl.camZoomMultiplyer), 0);

		m_gl.camPos.mX = xPos;
		m_gl.camPos.mY = yPos;

	}

	/**
	 * Steps each axis toward m_camZoomTo by m_camZoomSpeed and snaps to it once within one step.
	 * Going from 0.85 to 1.0 at 0.0035 takes about 43 frames.
	 */
	private void setCamZoom() {

		if (mAllowCamZoom) {

			AngleVector zoomCamera = getCamZoom();

			float xdiff = zoomCamera.mX - m_camZoomTo.mX;
			float ydiff = zoomCamera.mY - m_camZoomTo.mY;

			if (Math.abs(xdiff) < m_camZoomSpeed) {
				m_gl.camZoom.mX = m_camZoomTo.mX;
			} else if (zoomCamera.mX > m_camZoomTo.mX) {
				m_gl.camZoom.mX -= m_camZoomSpeed;
			} else if (zoomCamera.mX < m_camZoomTo.mX) {
				m_gl.camZoom.mX += m_camZoomSpeed;
			}

			if (Math.abs(ydiff) < m_camZoomSpeed) {
				m_gl.camZoom.mY = m_camZoomTo.mY;
			} else if (zoomCamera.mY > m_camZoomTo.mY) {
				m_gl.camZoom.mY -= m_camZoomSpeed;
			} else if (zoomCamera.mY < m_camZoomTo.mY) {
				m_gl.camZoom.mY += m_camZoomSpeed;
			}
		}
	}

	private boolean isCamZooming() {

		if (!mAllowCamZoom) {
			return false;
		} else {

			AngleVector zoomCamera = getCamZoom();

			float xdiff = zoomCamera.mX - m_camZoomTo.mX;
			float ydiff = zoomCamera.mY - m_camZoomTo.mY;

			return (Math.abs(xdiff) > m_camZoomSpeed || Math.abs(ydiff) > m_camZoomSpeed);

		}

	}

	private AngleVector getCamPos() {
		return m_gl.camPos;
	}

	private AngleVector getCamZoom() {
		return m_gl.camZoom;
	}

	/**
	 * Zero point for tilt is the last reading stored during the countdown (STARTING).
	 */
	private void setAcceleratorCalibration() {
		m_calibSensor = new AngleVector(m_rawAccX, m_rawAccY);
	}

	/**
	 * In STARTING the countdown runs first and then the normal updates as well; PAUSED and
	 * GAMEOVER return here. Stats time is still added in every state.
	 */
	@Override
	public void step(float secondsElapsed) {
		super.step(secondsElapsed);

		// Stats time is added before the state check.
		m_stats.addTime(secondsElapsed);
		elapsed += secondsElapsed;
		t = System.currentTimeMillis();
		diff = 0L;

		// While starting, the regular updates run as well
		if (GameState == GameStates.STARTING) {
			stepGameStarting(secondsElapsed);
		} else if (GameState != GameStates.RUNNING) {
			return;
		}

		// The order matters: every update after stepObjectsUpdate reads the lists it fills.
		// stepGameStarting runs before it and so sees the previous frame's m_currentBigWhite.
		stepAchievementsUpdate(secondsElapsed);
		stepObjectsUpdate(secondsElapsed);
		stepEnemyUpdate(secondsElapsed);
		stepCollectibleUpdate(secondsElapsed);
		stepPlayerKillUpdate(secondsElapsed);
		stepBulletUpdate(secondsElapsed);
		stepTippExInkBlotUpdate(secondsElapsed);
		stepBigWhiteUpdate(secondsElapsed);
		stepCameraUpdate(secondsElapsed);
	}

	private void stepAchievementsUpdate(float secondsElapsed) {

		// Achievements are checked in every edition except 2 and 3.
		if (SketchWars.GAME_EDITION != 2 && SketchWars.GAME_EDITION != 3) {
			m_achievements.checkAchievements();
		}

	}

	private void stepObjectsUpdate(float secondsElapsed) {

		m_bulletList.clear();
		m_stunnerList.clear();
		m_enemyList.clear();
		m_tippExList.clear();
		m_collectibleList.clear();
		m_currentBigWhite = null;

		// The else-if chain puts each object only into the first matching list, in this order.
		for (AngleObject o : mChilds) {
			if (o instanceof AbstractEnemy) {
				m_enemyList.add((AbstractEnemy) o);
			} else if (o instanceof Bullet) {
				m_bulletList.add((Bullet) o);
			} else if (o instanceof AbstractStunner) {
				m_stunnerList.add((AbstractStunner) o);
			} else if (o instanceof TippEx) {
				m_tippExList.add((TippEx) o);
			} else if (o instanceof AbstractCollectible) {
				m_collectibleList.add((AbstractCollectible) o);
			} else if (o instanceof BigWhite) {
				m_currentBigWhite = (BigWhite) o;
			}
		}
	}

	/**
	 * Chains the countdown. After 4000 ms the loading text gives way to "3"; each number is
	 * replaced by the next once its scale animation finishes; when "Go" finishes, the overlay's
	 * wait is cleared and play starts. Later stages are checked first, so at most one transition
	 * happens per frame. m_startDone stops "3" from being created twice.
	 */
	private void stepGameStarting(float secondsElapsed) {
		diff = t - m_startTime;

		if (mObjFactory.m_goText != null && mObjFactory.m_goText.mScaleDone) {
			removeObject(mObjFactory.m_goText);
			m_currentBigWhite.mWait = false;
			mObjFactory.m_goText = null;
			mObjFactory.m_goLayout = null;
			startGame();
		} else if (mObjFactory.m_oneText != null
				&& mObjFactory.m_oneText.mScaleDone) {
			removeObject(mObjFactory.m_oneText);
			mObjFactory.m_oneText = null;
			mObjFactory.m_oneLayout = null;
			mObjFactory.createGoText();
			sortChilds();
		} else if (mObjFactory.m_twoText != null
				&& mObjFactory.m_twoText.mScaleDone) {
			removeObject(mObjFactory.m_twoText);
			mObjFactory.m_twoText = null;
			mObjFactory.m_twoLayout = null;
			mObjFactory.createOneText();
			sortChilds();
		} else if (mObjFactory.m_threeText != null
				&& mObjFactory.m_threeText.mScaleDone) {
			removeObject(mObjFactory.m_threeText);
			mObjFactory.m_threeText = null;
			mObjFactory.m_threeLayout = null;
			mObjFactory.createTwoText();
			sortChilds();
		} else if (!m_startDone && diff >= 4000) {
			removeObject(mObjFactory.m_loadingText);
			mObjFactory.m_loadingText = null;
			mObjFactory.m_loadingLayout = null;
			m_startDone = true;
			mObjFactory.createThreeText();
		}
	}

	private void stepEnemyUpdate(float secondsElapsed) {

		// Raises the allowed enemy count by one every 6 s; reaching 10 from 1 takes about 54 s.
		diff = t - m_lastEnemyCountUpdate;

		if (diff > 6000) {
			if (m_enemyCount < m_maxEnemies)
				m_enemyCount++;
			m_lastEnemyCountUpdate = t;
		}

		// Random-moving enemies keep their own targets; every other enemy heads for the ship's
		// current position.
		for (AbstractEnemy e : m_enemyList) {
			if (!(e instanceof RandomMovingEnemy)) {
				e.setTarget(getShip().mPosition);
			}
		}

		// Spawns at most one enemy per frame, and only while the live count is below the
		// allowance. The gap between spawns shrinks as the allowance grows, for example 1400 ms
		// when it is 50.
		if (m_enemyList.size() < m_enemyCount) {
			diff = t - m_lastEnemySpawn;

			int every = 0;

			if (m_enemyCount > 300) {
				every = 240;
			} else if (m_enemyCount > 280) {
				every = 260;
			} else if (m_enemyCount > 260) {
				every = 280;
			} else if (m_enemyCount > 240) {
				every = 300;
			} else if (m_enemyCount > 220) {
				every = 350;
			} else if (m_enemyCount > 200) {
				every = 400;
			} else if (m_enemyCount > 180) {
				every = 450;
			} else if (m_enemyCount > 160) {
				every = 550;
			} else if (m_enemyCount > 140) {
				every = 600;
			} else if (m_enemyCount > 120) {
				every = 700;
			} else if (m_enemyCount > 100) {
				every = 800;
			} else if (m_enemyCount > 80) {
				every = 1000;
			} else if (m_enemyCount > 60) {
				every = 1200;
			} else if (m_enemyCount > 40) {
				every = 1400;
			} else if (m_enemyCount > 20) {
				every = 1600;
			} else if (m_enemyCount > 10) {
				every = 2000;
			} else {
				every = 2400;
			}

			if (diff > every) {
				mObjFactory.playEnemyAppearSound();
				mObjFactory.createRandomEnemy();
				m_lastEnemySpawn = t;
			}
		}
	}

	private void stepBulletUpdate(float secondsElapsed) {

		Ship ship = getShip();

		// Bullets leaving the bounds are marked to die; removal is left to setDie.
		for (Bullet b : m_bulletList) {
			if (!Collider.isInBounds(b)) {
				b.setDie(true);
			}
		}

		// Fires at most one bullet per 250 ms, and only while the ship is alive and not falling.
		if (m_shoot && !ship.mDropping && !ship.mDying && !ship.mWillDie
				&& !ship.mDropped) {
			diff = t - m_lastBullet;
			if (diff > 250) {

				mObjFactory.createBullet();

				m_lastBullet = t;
			}
		}

	}

	/**
	 * Runs one tool action per frame, with this priority: TippEx being dragged, TippEx armed in
	 * tap mode, TippEx released, Razer held, Razer released, then plain play. Each branch also
	 * sets the zoom target that stepCameraUpdate applies.
	 */
	private void stepTippExInkBlotUpdate(float secondsElapsed) {

		if (m_tippExEnabled && mDragTippEx && !m_tippExDone
				&& m_tippExPos != null) {

			// First frame of a drag creates the TippEx at the finger's world position and zooms in
			// slowly; later frames just move it.
			if (m_currentTippEx == null) {

				mObjFactory.createTippEx(new AngleVector(m_tippExPos.mX
						/ (getCamZoom().mX * m_gl.camZoomMultiplyer)
						- getCamPos().mX, m_tippExPos.mY
						/ (getCamZoom().mY * m_gl.camZoomMultiplyer)
						- getCamPos().mY));

				m_camZoomTo = new AngleVector(1.25f, 1.25f);
				m_camZoomSpeed = 0.008f;

			} else {

				m_currentTippEx.mPosition = new AngleVector(
						m_tippExPos.mX
								/ (getCamZoom().mX * m_gl.camZoomMultiplyer)
								- getCamPos().mX,
						m_tippExPos.mY
								/ (getCamZoom().mY * m_gl.camZoomMultiplyer)
								- getCamPos().mY);
			}

		} else if (m_tippExEnabled && !mDragTippEx && !m_tippExDone) {
			m_camZoomTo = new AngleVector(1.25f, 1.25f);
			m_camZoomSpeed = 0.008f;
		} else if (m_tippExDone) {

			// In tap mode the TippEx is created only now, at the tapped point.
			if (!mDragTippEx) {
				mObjFactory
						.createTippEx(new AngleVector(
								m_tippExPos.mX
										/ (getCamZoom().mX * m_gl.camZoomMultiplyer)
										- getCamPos().mX,
								m_tippExPos.mY
										/ (getCamZoom().mY * m_gl.camZoomMultiplyer)
										- getCamPos().mY));
			}

			for (AbstractStunner o : m_stunnerList) {

				if (o instanceof InkBlot) {

					// Manhattan distance between blot and TippEx. The tolerance is 50 at level 1
					// and 80 at level 2, and 0 otherwise, so nothing is collected. A blot 30
					// across and 15 down (45) is taken at level 1.
					float xdiff = Math.abs(o.mPosition.mX
							- m_currentTippEx.mPosition.mX);
					float ydiff = Math.abs(o.mPosition.mY
							- m_currentTippEx.mPosition.mY);
					float diff = xdiff + ydiff;

					float inkTolerance = 0;

					if (getShip().mTippExLevel == 1) {
						inkTolerance = 50;
					} else if (getShip().mTippExLevel == 2) {
						inkTolerance = 80;
					}

					if (diff < inkTolerance && !o.mDie) {
						m_currentTippEx.mInkBlots.add((InkBlot) o);
					}

				} else if (o instanceof Stroke) {

				}
			}

			// Cleared so the next use starts fresh. A drag use consumes the tool and zooms back to
			// 1.0, while tap mode stays armed for further taps.
			m_currentTippEx = null;
			m_tippExDone = false;

			if (mDragTippEx) {
				m_tippExEnabled = false;
				m_camZoomTo = new AngleVector(1.0f, 1.0f);
				m_camZoomSpeed = 0.008f;
			}

		} else if (m_razerEnabled && !m_razerDone && m_razerPos != null) {

			if (m_currentRazer == null) {

				mObjFactory.createRazer(new AngleVector(m_razerPos.mX
						/ (getCamZoom().mX * m_gl.camZoomMultiplyer)
						- getCamPos().mX, m_razerPos.mY
						/ (getCamZoom().mY * m_gl.camZoomMultiplyer)
						- getCamPos().mY));

				m_camZoomTo = new AngleVector(1.25f, 1.25f);
				m_camZoomSpeed = 0.008f;

			} else {

				m_currentRazer.mPosition = new AngleVector(m_razerPos.mX
						/ (getCamZoom().mX * m_gl.camZoomMultiplyer)
						- getCamPos().mX, m_razerPos.mY
						/ (getCamZoom().mY * m_gl.camZoomMultiplyer)
						- getCamPos().mY);

				for (AbstractStunner o : m_stunnerList) {
					if (o instanceof Stroke) {

						float xdiff = Math.abs(o.mPosition.mX
								- (m_currentRazer.mPosition.mX - m_currentRazer.roLayout.roWidth / 3f));
						float ydiff = Math.abs(o.mPosition.mY
								- (m_currentRazer.mPosition.mY + m_currentRazer.roLayout.roHeight / 2.5f));
						float diff = xdiff + ydiff;

						float inkTolerance = 65;

						if (diff < inkTolerance && !o.mDie && !o.mFixed) {
							Stroke s = (Stroke) o;
							float razerEffect = secondsElapsed * 0.6f;
							s.mEnemy.mAlpha -= razerEffect * 2.5f;
							s.mAlpha -= razerEffect * 1.5f;
							if (s.mEnemy.mAlpha < 0.4f) {
								s.mFixed = true;
								s.mEnemy.mFadeOut = true;
							}
						}

					}
				}

			}

		} else if (m_razerDone) {

			// Releasing the Razer removes it, disarms it and zooms back to 1.0.
			if (m_currentRazer != null) {
				m_currentRazer.setDie(true);
			}

			m_currentRazer = null;

			m_razerDone = false;
			m_razerEnabled = false;
			m_camZoomTo = new AngleVector(1.0f, 1.0f);
			m_camZoomSpeed = 0.008f;

		} else if (!m_shoot) {
			m_camZoomTo = new AngleVector(0.85f, 0.85f);
			m_camZoomSpeed = 0.0035f;
		} else {
			m_camZoomTo = new AngleVector(1.0f, 1.0f);
			m_camZoomSpeed = 0.0035f;
		}
	}

	private void stepCameraUpdate(float secondsElapsed) {
		setCamZoom();
		setCamPos();
	}

	/**
	 * Handles deaths and scoring. Contact with a live, unstopped enemy marks the ship to die and
	 * breaks out, skipping bullet checks for the remaining enemies this frame. Marked enemies pay
	 * e.mScore times the multiplier. A bullet hit costs the enemy a life; on its last life the
	 * enemy stops, leaves an ink blot or stroke stunner and pays the multiplier once.
	 */
	private void stepPlayerKillUpdate(float secondsElapsed) {

		Ship ship = getShip();

		for (AbstractEnemy e : m_enemyList) {
			// Collision With Player
			if (Collider.isColliding(e, ship) && !e.mDie && !e.mStop
					&& !e.mMarkForDie && CanDie) {
				ship.mWillDie = true;
				break;
			} else if (e.mMarkForDie) {
				ship.mScore += e.mScore * ship.mScoreMultiplyer;
				m_stats.addScore(e.mScore * ship.mScoreMultiplyer);
				e.setDie(true);
				m_stats.incrementEnemiesKilled();
				mObjFactory.updateScoreText();
			}

			// Collision With Bullet
			for (Bullet b : m_bulletList) {
				if (Collider.isColliding(b, e) && !e.mStop) {
					b.setDie(true);
					e.loseLive();
					if (e.getLives() > 0) {
						mObjFactory.createEffect(e.mPosition).mMaxScale = 0.5f;
					} else {

						Utils.vibrate(50);

						e.mStop = true;
						AbstractStunner stunner = mObjFactory.createStunner(
								e.mPosition, e);
						if (stunner instanceof InkBlot) {
							mObjFactory.playEnemyHitInkSound();
						} else if (stunner instanceof Stroke) {
							mObjFactory.playEnemyHitStrokeSound();
						}
						mObjFactory.createEffect(e.mPosition);
						ship.mScore += ship.mScoreMultiplyer * 1;
						m_stats.addScore(ship.mScoreMultiplyer * 1);
						m_stats.incrementEnemiesShot();
						mObjFactory.updateScoreText();
						// Four drops per kill. A roll of 0, 5 or 10 swaps one ring for a health,
						// TippEx or bullet pickup.
						int toCreate = 4;

						int r = Utils.getRandomInt(0, 40);

						if (r == 0) {
							mObjFactory.createCollectibleHealth(e.mPosition);
							toCreate--;
						} else if (r == 5) {
							mObjFactory.createCollectibleTippEx(e.mPosition);
							toCreate--;
						} else if (r == 10) {
							mObjFactory.createCollectibleBullet(e.mPosition);
							toCreate--;
						}

						for (int i = 0; i < toCreate; i++) {
							mObjFactory.createCollectibleRing(e.mPosition);
						}

					}

				}
			}

		}

		// Leaving the playfield starts the drop animation once and stops firing; when the drop
		// ends, the ship is marked to die.
		if (Collider.isOffPlayfield(ship) && !ship.mDropping) {
			ship.mDropping = true;
			m_shoot = false;
		}

		if (ship.mDropped) {
			ship.mScale = new AngleVector(1.0f, 1.0f);
			ship.mWillDie = true;
		}

		// mDying makes this run once per death. The ship is hidden and a white overlay is started;
		// the life itself is taken in stepBigWhiteUpdate once the overlay has faded in.
		if (ship.mWillDie && !ship.mDying) {

			Utils.vibrate(400);

			mObjFactory.playPlayerDieSound();
			mObjFactory.createStunner(ship.mPosition);
			mObjFactory.createEffect(ship.mPosition);
			ship.mAlpha = 0f;
			ship.mDying = true;

			mObjFactory.createBigWhite(true, false);

		}
	}

	private void stepCollectibleUpdate(float secondsElapsed) {

		Ship ship = getShip();

		// Each touched pickup is removed, even when its level is already capped. Multiplier and
		// lives have no cap, the bullet level stops at 3 and the TippEx level at 2. A TippEx
		// upgrade also disarms the tool.
		for (AbstractCollectible c : m_collectibleList) {

			if (Collider.isColliding(c, ship)) {

				Utils.vibrate(15);

				if (c instanceof ScoreMultiplierCollectible) {
					mObjFactory.playCollectMultiplierSound();
					ship.mScoreMultiplyer++;
					m_stats.incrementScoreMultiplyer();
					mObjFactory.updateScoreText();
				} else if (c instanceof HealthCollectible) {
					mObjFactory.playCollectHeartSound();
					ship.mLives++;
					mObjFactory.updateLivesText();
				} else if (c instanceof BulletCollectible) {
					if (ship.mBulletLevel < 3) {
						mObjFactory.playCollectBulletSound();
						ship.mBulletLevel++;
					}
				} else if (c instanceof TippExCollectible) {
					if (ship.mTippExLevel < 2) {
						ship.mTippExLevel++;
						mObjFactory.switchStaticTippExLayout();
						m_tippExEnabled = false;
					}
				}

				c.setDie(true);
			}
		}

	}

	/**
	 * Acts when the overlay finishes a fade. After a fade-in during a death, either the game ends
	 * or the field is cleared and the ship reset; the overlay then fades out, or stays on game
	 * over. After the fade-out it is removed. A pause overlay has no death to handle, so it fades
	 * out once play resumes.
	 */
	private void stepBigWhiteUpdate(float secondsElapsed) {

		Ship ship = getShip();

		if (m_currentBigWhite != null && m_currentBigWhite.mDone) {
			if (m_currentBigWhite.mFadeIn) {
				boolean fadeOut = true;
				if (ship.mDying) {

					// On the last life, switches to GAMEOVER and shows Retry at 17% and Submit at
					// 83% of the screen width, centred 1/14 of the screen height above the bottom
					// edge.
					if (ship.mLives - 1 == 0) {
						GameState = GameStates.GAMEOVER;
						mObjFactory.displayGameOverText();
						Button btn = mObjFactory.createRetryButton();
						btn.mPosition = new AngleVector(
								(int) Utils.percentOfScreenWidth(17),
								m_screenHeight - m_screenHeight / 14f
										- btn.roLayout.roHeight / 2);
						btn = mObjFactory.createSubmitScoreButton();
						btn.mPosition = new AngleVector(
								(int) Utils.percentOfScreenWidth(83),
								m_screenHeight - m_screenHeight / 14f
										- btn.roLayout.roHeight / 2);
						mObjFactory.createFinalScoreText();
						fadeOut = false;
					}

					// Clears enemies, bullets, stunners and tools so the respawned ship starts on
					// an empty field.
					for (AbstractEnemy o : m_enemyList) {
						o.setDie(true);
					}

					for (Bullet o : m_bulletList) {
						o.setDie(true);
					}

					for (AbstractStunner o : m_stunnerList) {
						o.setDie(true);
					}

					for (TippEx o : m_tippExList) {
						o.setDie(true);
					}

					ship.die();
					m_stats.onPlayerDie();
					resetShipPos();
					mObjFactory.switchStaticTippExLayout();
					mObjFactory.updateLivesText();
					mObjFactory.updateScoreText();
					m_camZoomTo = new AngleVector(0.85f, 0.85f);
				}

				if (fadeOut) {
					m_currentBigWhite.mDone = false;
					m_currentBigWhite.mFadeIn = false;
				}
			} else {
				m_currentBigWhite.setDie(true);
			}
		}

	}

	/**
	 * Corner size for picking up the TippEx: 10% at level 1, 15% at level 2, 0 otherwise.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		AngleVector posTouch = new AngleVector(event.getX(), event.getY());
		float tippExPerc = 0f;

		if (getShip().mTippExLevel == 1) {
			tippExPerc = 10;
		} else if (getShip().mTippExLevel == 2) {
			tippExPerc = 15;
		}

		if (GameState == GameStates.RUNNING) {

			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE) {

				// Picking up a tool happens first and stops firing; only one tool can be active at
				// a time.
				if (!m_razerEnabled && !m_tippExEnabled && mDragTippEx
						&& Collider.closeToTopRightScreenEdge(posTouch,
								tippExPerc)) {
					m_tippExEnabled = true;
					m_shoot = false;
					mObjFactory.m_staticTippEx.mAlpha = 0f;
				} else if (!m_tippExEnabled
						&& !m_razerEnabled
						&& Collider.isOverSprite(mObjFactory.m_staticRazer,
								posTouch, 2.5f)) {
					m_razerEnabled = true;
					m_shoot = false;
					mObjFactory.m_staticRazer.mAlpha = 0f;
				}

				if (m_tippExEnabled) {
					m_tippExPos = posTouch;
				} else {

					if (m_razerEnabled) {
						m_razerPos = posTouch;
					} else {

						if (!Collider.closeToTopRightScreenEdge(posTouch,
								tippExPerc)) {

							// Aims at the touch in world space. atan2(-dx, -dy) gives 0° for a
							// touch straight above the ship and -90° for one to its right.
							AngleVector posShip = getShip().mPosition;
							float xdiff = posTouch.mX
									/ (getCamZoom().mX * m_gl.camZoomMultiplyer)
									- getCamPos().mX - posShip.mX;
							float ydiff = posTouch.mY
									/ (getCamZoom().mY * m_gl.camZoomMultiplyer)
									- getCamPos().mY - posShip.mY;
							float r = (float) Math.toDegrees(Math.atan2(
									-xdiff, -ydiff));

							getShip().setRotation(r);
							m_shoot = true;
						}
					}
				}
			}

			// Release finishes a drag tool. In tap mode, a corner tap toggles arming and a tap
			// elsewhere while armed places the TippEx there. Firing always stops.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (mDragTippEx && m_tippExEnabled) {
					m_tippExDone = true;
					mObjFactory.m_staticTippEx.mAlpha = 1f;
				} else if (m_razerEnabled) {
					m_razerDone = true;
					mObjFactory.m_staticRazer.mAlpha = 1f;
				}

				if (!mDragTippEx) {
					if (Collider.closeToTopRightScreenEdge(posTouch, tippExPerc)) {
						if (!m_tippExEnabled) {

							m_tippExEnabled = true;
							m_shoot = false;

							mObjFactory.showStaticTippExSelected();

						} else {

							m_tippExEnabled = false;

							mObjFactory.showStaticTippExNormal();

						}
					} else if (m_tippExEnabled) {
						m_tippExDone = true;
						m_tippExPos = posTouch;
					}
				}

				m_shoot = false;
			}

		} else if (GameState == GameStates.PAUSED) {
			// Any release while paused resumes the game.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				resumeGame();
			}
		} else if (GameState == GameStates.GAMEOVER) {

			Button btn = null;

			// Press highlights the button under the finger; a button fires only if it was
			// highlighted and the finger is still over it on release, and both are then
			// unhighlighted.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				for (int i = 0; i < 2; i++) {

					if (i == 0) {
						btn = getRetryButton();
					} else if (i == 1) {
						btn = getSubmitScoreButton();
					}

					if (Collider.isOverSprite(btn, posTouch)) {
						btn.showOn();
					}

				}

			}

			if (event.getAction() == MotionEvent.ACTION_UP) {

				btn = getRetryButton();

				if (btn.mIsOn && Collider.isOverSprite(btn, posTouch)) {
					createGame();
				}

				btn.showOff();

				btn = getSubmitScoreButton();

				if (btn.mIsOn && Collider.isOverSprite(btn, posTouch)) {
					submitScore();
				}

				btn.showOff();

			}

		}

		return super.onTouchEvent(event);
	}

	/**
	 * STARTING only records the raw tilt for calibration. RUNNING scales the offset from it, so at
	 * sensitivity 2 a tilt of 0.5 gives 55 before onMoveEvent clamps it.
	 */
	public void onAcceleratorEvent(float x, float y) {

		if (GameState == GameStates.STARTING) {
			m_rawAccX = x;
			m_rawAccY = y;
		} else if (GameState == GameStates.RUNNING) {
			x = x - m_calibSensor.mX;
			y = y - m_calibSensor.mY;

			int multiplyer = 0;

			switch (mSensorSensitivity) {
			case 0:
				multiplyer = 70;
				break;
			case 1:
				multiplyer = 90;
				break;
			case 2:
				multiplyer = 110;
				break;
			case 3:
				multiplyer = 120;
				break;
			case 4:
				multiplyer = 130;
				break;
			case 5:
				multiplyer = 155;
				break;
			case 6:
				multiplyer = 180;
				break;
			}

			onMoveEvent(x * multiplyer, y * multiplyer);

		}

	}

	/**
	 * Each press sets the speed along its own axis only, as a percentage of field width: 15% at
	 * sensitivity 0, up to 60% at 6. onMoveEvent caps it at 30%, so sensitivities 2 to 6 move the
	 * same. Space toggles pause.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				|| keyCode == KeyEvent.KEYCODE_DPAD_UP
				|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			float x = 0f;
			float y = 0f;

			float multiplyer = 0f;

			switch (mSensorSensitivity) {
			case 0:
				multiplyer = 15f;
				break;
			case 1:
				multiplyer = 20f;
				break;
			case 2:
				multiplyer = 30f;
				break;
			case 3:
				multiplyer = 35f;
				break;
			case 4:
				multiplyer = 40f;
				break;
			case 5:
				multiplyer = 50f;
				break;
			case 6:
				multiplyer = 60f;
				break;
			}

			float distance = Utils.percentOfFieldWidth(multiplyer);

			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				x -= distance;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				y -= distance;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				x += distance;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				y += distance;
			}
			onMoveEvent(x, y);
		}

		if (keyCode == KeyEvent.KEYCODE_SPACE) {
			togglePause();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Releasing any arrow key stops the ship; Menu pauses only while running.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				|| keyCode == KeyEvent.KEYCODE_DPAD_UP
				|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			onMoveEvent(0f, 0f);
		}

		if (keyCode == KeyEvent.KEYCODE_MENU && GameState == GameStates.RUNNING) {
			pauseGame();
		}

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Clamps each axis to between 3.5% and 30% of field width in magnitude, with smaller values
	 * set to 0. With a width of 1000, an x of 20 becomes 0 and an x of -500 becomes -300.
	 */
	public void onMoveEvent(float x, float y) {

		float maxSpeed = Utils.percentOfFieldWidth(30);
		float minSpeed = Utils.percentOfFieldWidth(3.5f);

		if (x > 0) {
			if (x > maxSpeed)
				x = maxSpeed;
			if (x < minSpeed)
				x = 0;
		} else if (x < 0) {
			if (x < -maxSpeed)
				x = -maxSpeed;
			if (x > -minSpeed)
				x = 0;
		}

		if (y > 0) {
			if (y > maxSpeed)
				y = maxSpeed;
			if (y < minSpeed)
				y = 0;
		} else if (y < 0) {
			if (y < -maxSpeed)
				y = -maxSpeed;
			if (y > -minSpeed)
				y = 0;
		}

		getShip().setSpeed(x, y);

	}

	private void submitScore() {
		mGameActivity.submitScore(getShip().mScore, mDifficulty.convert());
	}

	public void showAchievement(String text) {
		mObjFactory.showAchievementBubble(text);
	}

	public void togglePause() {
		if (GameState == GameStates.RUNNING) {
			pauseGame();
		} else if (GameState == GameStates.PAUSED) {
			resumeGame();
		}
	}

	/**
	 * The white overlay is cleared later by stepBigWhiteUpdate after resumeGame, which only hides
	 * the text.
	 */
	public void pauseGame() {
		mObjFactory.createBigWhite(true, false);
		mObjFactory.displayPauseText();
		GameState = GameStates.PAUSED;
	}

	public void resumeGame() {
		mObjFactory.hidePauseText();
		GameState = GameStates.RUNNING;
	}

	public void resetGame() {
		createGame();
	}

}
