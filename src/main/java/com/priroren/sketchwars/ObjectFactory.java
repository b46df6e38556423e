/*
 * Builds and recycles every sprite, text and sound the game uses, and hands each one to the Game
 * for drawing and updates. loadResources must run first because it creates the layouts, typeface
 * and sounds that every later call reads. loadPools then fills fixed-size lists of pre-built
 * objects, each created with setDie(true): enemies, bullets, effects, stunners, collectibles,
 * TippEx and BigWhite. Each public createX call takes a reusable object from its pool through
 * getFreeObject, re-initialises it, places it and adds it to the Game, and most pools fall back to
 * building a fresh object when every entry is busy. HUD and overlay items are built once and kept
 * in fields so that later display, update and hide calls can reach them, and many of these read
 * the Ship stored by createShip.
 */
package com.priroren.sketchwars;

import android.content.res.Configuration;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.android.angle.AngleActivity;
import com.android.angle.AngleFont;
import com.android.angle.AngleObject;
import com.android.angle.AngleSound;
import com.android.angle.AngleSprite;
import com.android.angle.AngleSpriteLayout;
import com.android.angle.AngleString;
import com.android.angle.AngleSurfaceView;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.enemies.AbstractEnemy;
import com.priroren.sketchwars.enemies.BasicEnemy;
import com.priroren.sketchwars.enemies.CircleMovingEnemy;
import com.priroren.sketchwars.enemies.RandomMovingEnemy;
import com.priroren.sketchwars.enemies.ShipEnemyWave;
import com.priroren.sketchwars.gameobjects.AbstractStunner;
import com.priroren.sketchwars.gameobjects.AchievementBubble;
import com.priroren.sketchwars.gameobjects.BigWhite;
import com.priroren.sketchwars.gameobjects.Bullet;
import com.priroren.sketchwars.gameobjects.BulletCollectible;
import com.priroren.sketchwars.gameobjects.Button;
import com.priroren.sketchwars.gameobjects.Effect;
import com.priroren.sketchwars.gameobjects.FullPlayfield;
import com.priroren.sketchwars.gameobjects.GameText;
import com.priroren.sketchwars.gameobjects.HealthCollectible;
import com.priroren.sketchwars.gameobjects.InkBlot;
import com.priroren.sketchwars.gameobjects.Razer;
import com.priroren.sketchwars.gameobjects.ScoreMultiplierCollectible;
import com.priroren.sketchwars.gameobjects.Ship;
import com.priroren.sketchwars.gameobjects.StaticRazer;
import com.priroren.sketchwars.gameobjects.StaticTippEx;
import com.priroren.sketchwars.gameobjects.Stroke;
import com.priroren.sketchwars.gameobjects.TiledPlayfield;
import com.priroren.sketchwars.gameobjects.TippEx;
import com.priroren.sketchwars.gameobjects.TippExCollectible;

import java.util.ArrayList;
import java.util.List;

/*
 * This class's main function is to create all the objects
 * in the game.
 */
public class ObjectFactory {

	/**
	 * Object pools, each pre-filled by loadPools; an entry whose mReusable flag is set can be
	 * handed out again by getFreeObject.
	 */
	List<AngleObject> m_bigWhitePool, m_enemyPoolT1, m_enemyPoolT2, m_enemyPoolT3, m_enemyPoolT4, m_enemyPoolT5, m_bulletPool,
		m_effectPool, m_scoreMultiplierCollectiblePool, m_healthCollectiblePool, m_bulletCollectiblePool, m_tippExCollectiblePool,
		m_inkBlotPool, m_strokePool, m_tippExPool;
	/**
	 * Lists of image variants for one kind of object. The *Internal builders pick one entry at
	 * random per pooled object, so a pooled object keeps that image each time it is reused;
	 * m_bgLayouts instead goes whole to TiledPlayfield.
	 */
	List<AngleSpriteLayout> m_bgLayouts, m_enemyT1Layouts, m_enemyT2Layouts, m_enemyT3Layouts, m_enemyT4Layouts, m_enemyT5Layouts,m_effectLayouts, m_inkBlotLayouts, m_strokeLayouts;
	
	/**
	 * Single-image layouts shared by every object built from them; the plain, large and selected
	 * TippEx variants are swapped onto TippEx sprites according to the ship's TippEx level.
	 */
	AngleSpriteLayout m_bulletLayout, m_shipLayout, m_tippExLayout, m_tippExLargeLayout, m_tippExSelectedLayout, m_tippExLargeSelectedLayout,
		m_razerLayout, m_collectibleRingLayout, m_collectibleHealthLayout,
		m_collectibleBulletLayout, m_collectibleTippExLayout, m_whiteLayout, m_bgLayout, m_goldCupLayout,
		m_pauseLayout, m_gameOverLayout, m_oneLayout, m_twoLayout, m_threeLayout, m_goLayout, m_loadingLayout,
		m_retryOffLayout, m_retryOnLayout, m_submitScoreOffLayout, m_submitScoreOnLayout;
	
	/**
	 * HUD strings kept so that the update* methods can rewrite their text in place instead of
	 * building new objects.
	 */
	AngleString m_livesText, m_achievementText, m_scoreText, m_finalScoreText, m_gameObjectsText;

	/**
	 * Set by createShip and read by the HUD text, enemy placement, bullet and TippEx methods, so
	 * createShip must run before any of those.
	 */
	Ship m_ship;
	/**
	 * Built by createTiledBackground; addPlayfield and displayBackground both act on this same
	 * instance.
	 */
	TiledPlayfield m_tiledPlayfield;
	Button m_retryButton, m_submitScoreButton;
	FullPlayfield m_fullPlayfield;
	/**
	 * Countdown and overlay images. The countdown and loading ones are added to the game as soon
	 * as they are created, while pause and game over wait for their display calls.
	 */
	GameText m_oneText, m_twoText, m_threeText, m_goText, m_loadingText, m_pauseText, m_gameOverText;
	StaticTippEx m_staticTippEx;
	StaticRazer m_staticRazer;
	/**
	 * Built and added once by createAchievementBubble; showAchievementBubble only changes its text
	 * and calls show on it.
	 */
	AchievementBubble m_achievementBubble;
	AngleSprite m_hudBg;
	/**
	 * Loaded from the app assets and reused by every AngleFont built here.
	 */
	Typeface m_goodGirlTypeface;
	
	/**
	 * Receives every addObject and removeObject call, and supplies screen size, field rectangle,
	 * difficulty and enemy counters.
	 */
	Game mGame;

	/**
	 * Passed to each AngleSpriteLayout and AngleFont; its camZoomMultiplyer scales HUD and overlay
	 * sizes and offsets.
	 */
	AngleSurfaceView m_gl;
	AngleActivity mContext;
	
	/**
	 * Pool sizes, set only in loadPools, where each serves as both initial list capacity and fill
	 * count.
	 */
	int m_maxBigWhite, m_maxEnemyT1, m_maxEnemyT2, m_maxEnemyT3, m_maxEnemyT4, m_maxEnemyT5, m_maxBullets, m_maxEffects,
		m_maxScoreMultiplyerCollectibles, m_maxBulletCollectibles, m_maxHealthCollectibles, m_maxTippExCollectibles, m_maxInkBlots,
		m_maxStrokes, m_maxTippEx;
	
	// Sounds
	AngleSound m_enemyHitInk, m_enemyHitStroke, m_collectMultiplierSound, m_collectHeartSound, m_collectBulletSound, m_playerDieSound,
				m_enemyAppearSound;

	/**
	 * Only stores references and loads nothing, so loadResources and then loadPools must be called
	 * before any create method.
	 */
	public ObjectFactory(Game game, AngleSurfaceView gl, AngleActivity context) {
		mGame = game;
		this.m_gl = gl;
		this.mContext = context;
	}

	/**
	 * Creates every sprite layout, the typeface and the sounds. It must run before loadPools
	 * because pooled objects are built from these layouts. The number of entries added to each
	 * list sets how many variants the random picks choose from: for example three for T1 enemies
	 * but one for T4.
	 */
	public void loadResources() {
		m_bulletLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("bullet"));
		m_shipLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("ship"));
		m_tippExLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("tippex"));
		m_tippExSelectedLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("tippex_sel"));
		m_tippExLargeLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("tippex_large"));
		m_tippExLargeSelectedLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("tippex_large_sel"));
		m_razerLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("razer"));
		m_collectibleRingLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("collectible_ring"));
		m_collectibleHealthLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("collectible_heart"));
		m_collectibleBulletLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("collectible_dots"));
		m_collectibleTippExLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("collectible_tippex"));
		m_whiteLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("white"));
		m_goldCupLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("cup_gold"));
		// The typeface comes from the activity's assets, and every font in this class reuses it.
		m_goodGirlTypeface = Typeface.createFromAsset(mGame.mGameActivity.getAssets(), "GOODGIRL.TTF");

		m_pauseLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("text_pause"));
		m_gameOverLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("text_gameover"));
		m_oneLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("text_1"));
		m_twoLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("text_2"));
		m_threeLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("text_3"));
		m_goLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("text_go"));
		m_loadingLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("text_loading"));
		
		m_retryOffLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("btn_retry_off"));
		m_retryOnLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("btn_retry_on"));
		
		m_submitScoreOffLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("btn_submit_off"));
		m_submitScoreOnLayout = new AngleSpriteLayout(m_gl, Utils.getDrawable("btn_submit_on"));
		
		// Six background images; createTiledBackground passes the whole list to TiledPlayfield but
		// measures the field from the first entry alone.
		m_bgLayouts = new ArrayList<AngleSpriteLayout>();
		m_bgLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("bg_01")));
		m_bgLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("bg_02")));
		m_bgLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("bg_03")));
		
		m_bgLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("bg_04")));
		m_bgLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("bg_05")));
		m_bgLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("bg_06")));
		
		m_enemyT1Layouts = new ArrayList<AngleSpriteLayout>();
		m_enemyT1Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t1_1")));
		m_enemyT1Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t1_2")));
		m_enemyT1Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t1_3")));

		m_enemyT2Layouts = new ArrayList<AngleSpriteLayout>();
		m_enemyT2Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t2_1")));
		m_enemyT2Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t2_2")));
		m_enemyT2Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t2_3")));

		m_enemyT3Layouts = new ArrayList<AngleSpriteLayout>();
		m_enemyT3Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t3_1")));
		m_enemyT3Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t3_2")));
		m_enemyT3Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t3_3")));

		m_enemyT4Layouts = new ArrayList<AngleSpriteLayout>();
		m_enemyT4Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t4_1")));
		
		m_enemyT5Layouts = new ArrayList<AngleSpriteLayout>();
		m_enemyT5Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t5_1")));
		m_enemyT5Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t5_2")));
		m_enemyT5Layouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("enemy_t5_3")));
		
		
		m_effectLayouts = new ArrayList<AngleSpriteLayout>();
		m_effectLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("explosion_1")));
		m_effectLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("explosion_2")));
		m_effectLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("explosion_3")));
		m_effectLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("explosion_4")));
		m_effectLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("explosion_5")));
		m_effectLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("explosion_6")));
		
		m_inkBlotLayouts = new ArrayList<AngleSpriteLayout>();
		m_inkBlotLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("inkblot_1")));
		m_inkBlotLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("inkblot_2")));
		m_inkBlotLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("inkblot_3")));
		m_inkBlotLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("inkblot_4")));
		
		m_strokeLayouts = new ArrayList<AngleSpriteLayout>();
		m_strokeLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("stroke_1")));
		m_strokeLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("stroke_2")));
		m_strokeLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("stroke_3")));
		m_strokeLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("stroke_4")));
		m_strokeLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("stroke_5")));
		m_strokeLayouts.add(new AngleSpriteLayout(m_gl, Utils.getDrawable("stroke_6")));
		
		// Sounds
		m_enemyHitInk = new AngleSound(mGame.mGameActivity, Utils.getSound("enemyhit_ink"));
		// The sounds are built from the Game's activity rather than from the stored mContext.
		m_enemyHitStroke = new AngleSound(mGame.mGameActivity, Utils.getSound("enemyhit_stroke"));
		m_collectMultiplierSound = new AngleSound(mGame.mGameActivity, Utils.getSound("collect_multiplier"));
		m_collectHeartSound = new AngleSound(mGame.mGameActivity, Utils.getSound("collect_heart"));
		m_collectBulletSound = new AngleSound(mGame.mGameActivity, Utils.getSound("collect_bullet"));
		m_playerDieSound = new AngleSound(mGame.mGameActivity, Utils.getSound("player_die"));
		m_enemyAppearSound = new AngleSound(mGame.mGameActivity, Utils.getSound("enemy_appear"));
	}

	/**
	 * Sets the pool sizes and pre-builds every pooled object. The *Internal builders read
	 * mGame.mDifficulty, so the speed limits of pooled enemies are fixed by the difficulty at this
	 * moment. Calling this again replaces every list with fresh objects.
	 */
	public void loadPools() {
		m_maxEnemyT1 = 80;
		m_maxEnemyT2 = 80;
		m_maxEnemyT3 = 80;
		m_maxEnemyT4 = 25;
		m_maxEnemyT5 = 80;
		m_maxBullets = 70;
		m_maxEffects = 80;
		m_maxScoreMultiplyerCollectibles = 250;
		m_maxHealthCollectibles = 25;
		m_maxBulletCollectibles = 25;
		m_maxTippExCollectibles = 25;
		m_maxInkBlots = 70;
		m_maxStrokes = 70;
		m_maxTippEx = 35;
		// A single BigWhite; getFreeBigWhite always hands back this one entry.
		m_maxBigWhite = 1;

		m_enemyPoolT1 = new ArrayList<AngleObject>(m_maxEnemyT1);
		m_enemyPoolT2 = new ArrayList<AngleObject>(m_maxEnemyT2);
		m_enemyPoolT3 = new ArrayList<AngleObject>(m_maxEnemyT3);
		m_enemyPoolT4 = new ArrayList<AngleObject>(m_maxEnemyT4);
		m_enemyPoolT5 = new ArrayList<AngleObject>(m_maxEnemyT5);
		m_bulletPool = new ArrayList<AngleObject>(m_maxBullets);
		m_effectPool = new ArrayList<AngleObject>(m_maxEffects);
		m_scoreMultiplierCollectiblePool = new ArrayList<AngleObject>(m_maxScoreMultiplyerCollectibles);
		m_healthCollectiblePool = new ArrayList<AngleObject>(m_maxHealthCollectibles);
		m_bulletCollectiblePool = new ArrayList<AngleObject>(m_maxBulletCollectibles);
		m_tippExCollectiblePool = new ArrayList<AngleObject>(m_maxTippExCollectibles);
		m_inkBlotPool = new ArrayList<AngleObject>(m_maxInkBlots);
		m_strokePool = new ArrayList<AngleObject>(m_maxStrokes);
		m_tippExPool = new ArrayList<AngleObject>(m_maxTippEx);
		m_bigWhitePool = new ArrayList<AngleObject>(m_maxBigWhite);
		
		
		// Each loop fills its pool up to its max count, so all pooled objects exist from load time
		// on rather than being created during play.
		for (int i = 0; i < m_maxEnemyT1; i++) {
			m_enemyPoolT1.add(createEnemyT1Internal());
		}
		
		for (int i = 0; i < m_maxEnemyT2; i++) {
			m_enemyPoolT2.add(createEnemyT2Internal());
		}
		
		for (int i = 0; i < m_maxEnemyT3; i++) {
			m_enemyPoolT3.add(createEnemyT3Internal());
		}
		
		for (int i = 0; i < m_maxEnemyT4; i++) {
			m_enemyPoolT4.add(createEnemyT4Internal());
		}
		
		for (int i = 0; i < m_maxEnemyT5; i++) {
			m_enemyPoolT5.add(createEnemyT5Internal());
		}
		
		for (int i = 0; i < m_maxBullets; i++) {
			m_bulletPool.add(createSingleBulletInternal());
		}
		
		for (int i = 0; i < m_maxEffects; i++) {
			m_effectPool.add(createEffectInternal());
		}
		
		for (int i = 0; i < m_maxScoreMultiplyerCollectibles; i++) {
			m_scoreMultiplierCollectiblePool.add(createCollectibleRingInternal());
		}
		
		for (int i = 0; i < m_maxHealthCollectibles; i++) {
			m_healthCollectiblePool.add(createCollectibleHealthInternal());
		}
		
		for (int i = 0; i < m_maxBulletCollectibles; i++) {
			m_bulletCollectiblePool.add(createCollectibleBulletInternal());
		}
		
		for (int i = 0; i < m_maxTippExCollectibles; i++) {
			m_tippExCollectiblePool.add(createCollectibleTippExInternal());
		}
		
		for (int i = 0; i < m_maxInkBlots; i++) {
			m_inkBlotPool.add(createInkBlotInternal());
		}
		
		for (int i = 0; i < m_maxStrokes; i++) {
			m_strokePool.add(createStrokeInternal());
		}
		
		for (int i = 0; i < m_maxTippEx; i++) {
			m_tippExPool.add(createTippExInternal());
		}
		
		for (int i = 0; i < m_maxBigWhite; i++) {
			m_bigWhitePool.add(createBigWhiteInternal());
		}
	}
	
	/**
	 * The default pick, used by enemies, effects, stunners and bullets: random draws first, then a
	 * linear scan.
	 */
	private AngleObject getFreeObject(List<AngleObject> objects) {
		return getFreeObject(objects, true);
	}
	
	// Optionally tries random picks first, then falls back to the first reusable object in the list
	private AngleObject getFreeObject(List<AngleObject> objects, boolean random) {
		// In random mode it draws indices from Utils.getRandomInt(0, size) and returns the first
		// drawn object flagged mReusable, spreading reuse across the pool. The scan afterwards
		// still finds any free entry when every draw misses. A null result means no entry is free,
		// and each caller decides whether to build a new object or skip.
		if (random) {
			int s = objects.size();

			// c runs from 0 to s inclusive, so a pool of 80 gets 81 draws before the fallback
			// scan.
			for (int c=0;c<=s;c++) {
				int r = Utils.getRandomInt(0, s);
				if (objects.get(r).mReusable) {
					return objects.get(r);
				}
			}
		}
		
		// Without random mode, or after every draw misses, the lowest-index free entry wins, so
		// entries near the start of the list are reused first.
		for (AngleObject o: objects) {
			if (o.mReusable) {
				return o;
			}
		}
		
		// Every entry is in use; each caller of getFreeObject must handle this.
		return null;
	}
	
	/**
	 * Stretches the white image into a translucent bar that is 100 times as wide and 2.2 times as
	 * high, each times the zoom. Its position is half the scaled width and height: for example, a
	 * 10-pixel-wide layout at zoom 1 gives a width of 1000 and x = 500.
	 */
	public AngleSprite createHudBg() {
		m_hudBg = new AngleSprite(m_whiteLayout);
		m_hudBg.mScale = new AngleVector(100.0f * m_gl.camZoomMultiplyer, 
				 2.2f * m_gl.camZoomMultiplyer);  
		m_hudBg.mPosition = new AngleVector(m_whiteLayout.roWidth * m_hudBg.mScale.mX / 2,
				m_whiteLayout.roHeight * m_hudBg.mScale.mY / 2);
		m_hudBg.mAlpha = 0.85f;
		m_hudBg.mZ = 2000;
		
		return m_hudBg;
	}
	
	/**
	 * Requires createHudBg first, since it adds the stored bar.
	 */
	public void displayHudBg() {
		mGame.addObject(m_hudBg);
	}

    /**
     * Font size and offsets are percentages of the field scaled by the camera zoom. The text is
     * built from the ship's lives, so createShip must run first.
     */
    public AngleString createLivesText() {
    	AngleFont font = new AngleFont(m_gl, Utils.percentOfFieldWidth(1.8f) * m_gl.camZoomMultiplyer, m_goodGirlTypeface, 222,0, 0,0, 0,0,255);
    	
    	m_livesText = new AngleString(font, getLivesText(), (int) (15 * m_gl.camZoomMultiplyer), (int)(Utils.percentOfFieldHeight(1.6f) * m_gl.camZoomMultiplyer), 0);    	
    	m_livesText.mZ = 3000;
    	
        return m_livesText;
    }
    
    /**
     * Rewrites the existing string in place; call it after the ship's lives change.
     */
    public void updateLivesText() {
    	m_livesText.set(getLivesText());
    }
    
    public void displayLivesText() {
    	mGame.addObject(m_livesText);
    }
    
    /**
     * For example, three lives give "3 Lives".
     */
    private String getLivesText() {
    	return m_ship.mLives + " Lives";
    }
    
    /**
     * Placed at half the screen width with the same font size as the lives text. It shows the
     * multiplier and score from creation time until updateScoreText runs.
     */
    public AngleString createScoreText() {
    	AngleFont font = new AngleFont(m_gl, Utils.percentOfFieldWidth(1.8f) * m_gl.camZoomMultiplyer, m_goodGirlTypeface, 222,0, 0,0, 0,0,255);
    	
    	m_scoreText = new AngleString(font, getScoreText(), (int) mGame.m_screenWidth/2, (int)(Utils.percentOfFieldHeight(1.6f) * m_gl.camZoomMultiplyer), 1);    	
    	m_scoreText.mZ = 3000;
    	
        return m_scoreText;
    }
    
    public void updateScoreText() {
    	m_scoreText.set(getScoreText());
    }
    
    public void displayScoreText() {
    	mGame.addObject(m_scoreText);
    }
    
    /**
     * Multiplier first, then score: a multiplier of 2 and a score of 150 give "2x 150".
     */
    private String getScoreText() {
    	return m_ship.mScoreMultiplyer+"x " + m_ship.mScore;
    }
    
    /**
     * Uses a larger font than the HUD strings, and its y depends on orientation: 23% of screen
     * height in portrait, 14.5% otherwise. Unlike the HUD strings it is added to the game here, so
     * no display call is needed.
     */
    public AngleString createFinalScoreText() {
    	AngleFont font = new AngleFont(m_gl, Utils.percentOfFieldWidth(3.0f) * m_gl.camZoomMultiplyer, m_goodGirlTypeface, 222,0, 0,0, 0,0,255);
    	int y = 0;
    	
    	if (mGame.m_screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
    		y = (int)Utils.percentOfScreenHeight(23.0f);
    	}
    	else {
    		y = (int)Utils.percentOfScreenHeight(14.5f);
    	}

    	m_finalScoreText = new AngleString(font, getFinalScoreText(), (int) mGame.m_screenWidth/2, y, 1);    	
    	m_finalScoreText.mZ = 5050;
    	mGame.addObject(m_finalScoreText);
    	
        return m_finalScoreText;
    }
    
    /**
     * For example, a score of 150 gives "Score: 150".
     */
    private String getFinalScoreText() {
    	return "Score: " + m_ship.mScore;
    }
    
    /**
     * The first text shows only the game's object count, and updateObjectsText later switches to a
     * longer format with enemy counters. It sits 25 zoomed pixels above the bottom of the screen.
     */
    public AngleString createObjectsText() {
    	AngleFont font = new AngleFont(m_gl, Utils.percentOfFieldWidth(1.8f) * m_gl.camZoomMultiplyer, m_goodGirlTypeface, 222,0, 0,0, 0,0,255);
    	
    	m_gameObjectsText = new AngleString(font, mGame.count() + " Objects", (int) mGame.m_screenWidth/2, 
    			(int) mGame.m_screenHeight - (int)(25 * m_gl.camZoomMultiplyer), 1);    	
    	m_gameObjectsText.mZ = 3000;
    	
        return m_gameObjectsText;
    }
    
    public void updateObjectsText() {
    	// The counter is optional, so updates are skipped until createObjectsText has run.
    	if (m_gameObjectsText != null) {
    		// O is the game's object count, EC its m_enemyCount and E the size of its enemy list.
    		m_gameObjectsText.set("O:"+mGame.count() + " EC:"+mGame.m_enemyCount + " E:" + mGame.m_enemyList.size());
    	}
    }
    
    /**
     * createObjectsText must run first so that there is a string to add.
     */
    public void displayObjectsText() {
    	mGame.addObject(m_gameObjectsText);
    }

    /**
     * Builds the bubble from a stretched white bar, a text string and a gold cup, and stores two y
     * values for bar and text: one on screen and one past the bottom edge. Bubble, text and cup
     * all start at the hidden values. Bubble and cup are added to the game here, and
     * showAchievementBubble later sets the text and calls show.
     */
    public AchievementBubble createAchievementBubble() {
    	AngleFont font = new AngleFont(m_gl, Utils.percentOfFieldWidth(1.5f) * m_gl.camZoomMultiplyer, m_goodGirlTypeface, 222,0, 0,0, 0,0,255);
    	
    	AngleString str = new AngleString(font, "", (int) Utils.percentOfScreenWidth(17.0f), 0, 0);    	
    	str.mZ = 3000;
    	
    	AngleSprite trophy = new AngleSprite(m_goldCupLayout);
    	trophy.mScale = new AngleVector(m_gl.camZoomMultiplyer, m_gl.camZoomMultiplyer);  
    	trophy.mZ = 3050;
    	
    	m_achievementBubble = new AchievementBubble(m_whiteLayout, str, trophy);
    	m_achievementBubble.mZ = 3000;
    	m_achievementBubble.mScale = new AngleVector(100.0f * m_gl.camZoomMultiplyer, 
    			 3.5f * m_gl.camZoomMultiplyer);  
    	
    	// The visible centre sits half the scaled height above the bottom edge and the hidden one
    	// the same distance below it. For example, a layout 8 high at zoom 1 scales to 28, giving
    	// screenHeight - 14 and screenHeight + 14.
    	m_achievementBubble.mVisiblePos = mGame.m_screenHeight - (m_whiteLayout.roHeight * m_achievementBubble.mScale.mY / 2);
    	m_achievementBubble.mInVisiblePos = mGame.m_screenHeight + (m_whiteLayout.roHeight * m_achievementBubble.mScale.mY / 2);
    	
    	// Text and cup use their own offset of 27 zoomed pixels from the bottom edge instead of
    	// the bar's half height.
    	m_achievementBubble.mVisiblePosText = (int)(mGame.m_screenHeight - (m_gl.camZoomMultiplyer * 27));
    	m_achievementBubble.mInVisiblePosText = (int)(mGame.m_screenHeight + (m_gl.camZoomMultiplyer * 27));
    	
    	// Horizontally the bar is placed at half its scaled width, like the HUD bar; vertically it
    	// starts at the hidden value.
    	m_achievementBubble.mPosition = new AngleVector(m_whiteLayout.roWidth * m_achievementBubble.mScale.mX / 2,
    			m_achievementBubble.mInVisiblePos);
    	
    	// The string keeps the x it was given at construction, and only its y moves to the hidden
    	// line.
    	str.mPosition.mY = m_achievementBubble.mInVisiblePosText;
    	
    	trophy.mPosition = new AngleVector(Utils.percentOfScreenWidth(8.0f),
    			m_achievementBubble.mInVisiblePosText);
    	
    	mGame.addObject(m_achievementBubble);
    	mGame.addObject(trophy);
    	
        return m_achievementBubble;
    }
    
    // Displays the achievement bubble and passes the text
    public void showAchievementBubble(String text) {
    	// Requires createAchievementBubble first; the text is set before show is called on the
    	// stored bubble.
    	m_achievementBubble.setText(text);
    	m_achievementBubble.show();
    }

    /**
     * Delegates to the tiled background, so the playfield rectangle comes from
     * createTiledBackground.
     */
    public void createBackground() {
    	createTiledBackground();
    }
    
    public void addBackground() {
    	addPlayfield();
    }
    
    /**
     * The tiled playfield is created at alpha 0, and this raises it to full opacity.
     */
    public void displayBackground() {
    	m_tiledPlayfield.setAlpha(1);
    }

    /**
     * Lays the background out as 2 columns by 3 rows and sets the game's playfield rectangle to
     * the first layout's size times those counts. For example, 512 by 512 tiles give a 1024 by
     * 1536 field, the same size createFullBackground hard-codes. The playfield starts at alpha 0
     * until displayBackground runs.
     */
    public TiledPlayfield createTiledBackground() {
    	int x = 2;
    	int y = 3;
    	
    	m_tiledPlayfield = new TiledPlayfield(mGame, x, y, m_bgLayouts);
    	m_tiledPlayfield.mZ = 0;
    	
    	m_tiledPlayfield.setAlpha(0.0f);
    	
    	int w = m_bgLayouts.get(0).roWidth * x;
    	int h = m_bgLayouts.get(0).roHeight * y;
    	
    	RectF fieldSize = new RectF(0, 0, w, h);
    	mGame.setPlayfieldRect(fieldSize);
    	
    	return m_tiledPlayfield;
    }
    
    /**
     * Must follow createTiledBackground, since it acts on the stored m_tiledPlayfield.
     */
    public void addPlayfield() {
    	m_tiledPlayfield.show();
    	mGame.addObject(m_tiledPlayfield);
    }
    
    /**
     * An alternative to the tiled background: one layout with a fixed 1024 by 1536 field at alpha
     * 0, which addFullPlayfield later adds to the game.
     */
    public FullPlayfield createFullBackground() {
    	m_fullPlayfield = new FullPlayfield(m_bgLayout);
    	m_fullPlayfield.mZ = 0;
    	
    	m_fullPlayfield.mAlpha = 0.0f;
    	
    	RectF fieldSize = new RectF(0, 0, 1024, 1536);
    	mGame.setPlayfieldRect(fieldSize);
    	
    	return m_fullPlayfield;
    }
    
    public void addFullPlayfield() {
    	mGame.addObject(m_fullPlayfield);
    }

    /**
     * Stores the ship in m_ship for the methods that read its lives, score, levels, rotation and
     * position; pos is written into the ship's own position vector with set.
     */
    public Ship createShip(AngleVector pos) {
    	m_ship = new Ship(m_shipLayout);
    	m_ship.mZ = 5000;
    	m_ship.mPosition.set(pos);
    	
        return m_ship;
    }
    
    public void displayShip() {
    	mGame.addObject(m_ship);
    }
    
    /**
     * Maps r from Utils.getRandomInt(1, 22) to an enemy type by bands: above 20 gives T4, 16 to 20
     * gives T5, 11 to 15 gives T1, 6 to 10 gives T3, and 5 or less gives T2. Each lower band spans
     * up to five integers, while T4 only gets values above 20, which makes it the rarest type.
     */
    public void createRandomEnemy() {
    	int r = Utils.getRandomInt(1,22);
    	if (r > 20) {
    		createEnemyT4();
    	} else if (r >= 16)
    		createEnemyT5();
    	else if (r >= 11){
    		createEnemyT1();
    	} else if (r >= 6) {
    		createEnemyT3();
    	} else if (r <= 5) {
    		createEnemyT2();
    	}
    	
    	
    }
    
    /**
     * Keeps drawing random integer points inside the game's field rectangle until one lies more
     * than 200 pixels from the ship on both axes. diffX and diffY are absolute distances. For
     * example, with the ship at (500, 500), the point (800, 650) gives 300 and 150 and is
     * rejected, while (800, 750) gives 300 and 250 and is accepted.
     */
    private AngleVector getRandomEnemyPosition() {
    	AngleVector pos = null;
    	
    	boolean posBad = true;
    	
    	while (posBad) {
	    	float x = Utils.getRandomInt((int)mGame.mFieldRect.left, (int)mGame.mFieldRect.right);
			float y = Utils.getRandomInt((int)mGame.mFieldRect.top, (int)mGame.mFieldRect.bottom);
			
			pos = new AngleVector(x,y);
			
			AngleVector shipPos = m_ship.mPosition;
			float diffX, diffY;
		
			// We want to make sure we're more than 200 pixels away from the ship on both axes
			if (pos.mX > shipPos.mX)
    			diffX = pos.mX - shipPos.mX;
    		else
    			diffX = shipPos.mX - pos.mX;
    		
    		if (pos.mY > shipPos.mY)
    			diffY = pos.mY - shipPos.mY;
    		else
    			diffY = shipPos.mY - pos.mY;
    		
    		// Keeping the smaller of the two distances is what turns one threshold check into a
    		// test on both axes.
    		float diff;
    		
    		if (Math.abs(diffX) < Math.abs(diffY))
    			diff = diffX;
    		else
    			diff = diffY;
    		
    		if (diff > 200)
    			posBad = false;
    	}
    	
    	return pos;
    }

    /**
     * Revives a T1 enemy: init and setDie(false) reset it, and it is placed away from the ship.
     * Its speed is interpolated between mMinSpeed and mMaxSpeed by the ratio m_enemyCount /
     * m_maxEnemies, so 0 gives the minimum and 1 the maximum; a ratio of 0.5 with limits 1.5 and 4
     * gives 2.75. The cast holds because every T1 object, pooled or fresh, is a RandomMovingEnemy.
     */
    public AbstractEnemy createEnemyT1() {
    	AbstractEnemy enemy = getFreeEnemyT1();
    	
    	enemy.init();
    	enemy.setDie(false);
    	enemy.mPosition = getRandomEnemyPosition();
    	((RandomMovingEnemy) enemy).setSpeed(mGame.m_enemyCount / mGame.m_maxEnemies * (enemy.mMaxSpeed - enemy.mMinSpeed) + enemy.mMinSpeed);
    	mGame.addObject(enemy);
    	
    	return enemy;
    }
    
    /**
     * T1 enemies are RandomMovingEnemy objects with one of three images, worth 10 points. Their
     * speed limits scale by convert() + 1: a convert() of 1 turns 0.75 and 2 into 1.5 and 4.
     */
    private AbstractEnemy createEnemyT1Internal() {
    	int r = Utils.getRandomInt(0,m_enemyT1Layouts.size());
    	AbstractEnemy enemy = new RandomMovingEnemy(m_enemyT1Layouts.get(r));
    	enemy.mZ = 1000;
    	enemy.mScore = 10;
    	enemy.mMinSpeed = 0.75f * (mGame.mDifficulty.convert() + 1);
    	enemy.mMaxSpeed = 2f * (mGame.mDifficulty.convert() + 1);
    	enemy.setDie(true);
    	
    	return enemy;
    }
    
    /**
     * Takes a free pooled T1 enemy or, when all 80 are busy, builds a new one. The new enemy is
     * not added to the pool list, so later lookups never offer it.
     */
    private AbstractEnemy getFreeEnemyT1() {
    	AbstractEnemy enemy = null;
    	
    	AngleObject o = getFreeObject(m_enemyPoolT1);
    	
    	if (o != null) {
    		enemy = (AbstractEnemy) o;
    	}
    	else {
    		enemy = createEnemyT1Internal();
    	}
    	
    	return enemy;
    }
    
    /**
     * T2 follows T1, but its speed is written directly to mSpeed and it gets the ship's position
     * as its target.
     */
    public AbstractEnemy createEnemyT2() {
    	AbstractEnemy enemy = getFreeEnemyT2();
    	
    	enemy.init();
    	enemy.setDie(false);
    	enemy.mPosition = getRandomEnemyPosition();
    	enemy.mSpeed = mGame.m_enemyCount / mGame.m_maxEnemies * (enemy.mMaxSpeed - enemy.mMinSpeed) + enemy.mMinSpeed;
    	
    	// Need to set the target so the enemy knows where to go
    	enemy.setTarget(m_ship.mPosition);
    	
    	mGame.addObject(enemy);
    	
    	return enemy;
    }
    
    /**
     * A BasicEnemy worth 15 points; at a convert() of 1 its limits are 1.5 and 3.5.
     */
    private AbstractEnemy createEnemyT2Internal() {
    	int r = Utils.getRandomInt(0,m_enemyT2Layouts.size());
    	AbstractEnemy enemy = new BasicEnemy(m_enemyT2Layouts.get(r));
    	enemy.mZ = 1000;
    	enemy.mScore = 15;
    	enemy.mMinSpeed = 0.75f * (mGame.mDifficulty.convert() + 1);
    	enemy.mMaxSpeed = 1.75f * (mGame.mDifficulty.convert() + 1);
    	enemy.setDie(true);
    	
    	return enemy;
    }
    
    /**
     * Uses the same fallback as T1: a new, unpooled enemy when every pooled one is busy.
     */
    private AbstractEnemy getFreeEnemyT2() {
    	AbstractEnemy enemy = null;
    	
    	AngleObject o = getFreeObject(m_enemyPoolT2);
    	
    	if (o != null) {
    		enemy = (AbstractEnemy) o;
    	}
    	else {
    		enemy = createEnemyT2Internal();
    	}
    	
    	return enemy;
    }
    
    /**
     * T3 shares BasicEnemy with T2 but also gets mPauseEvery from Utils.getRandomFloat(1, 2), so
     * each revival draws a fresh value.
     */
    public AbstractEnemy createEnemyT3() {
    	AbstractEnemy enemy = getFreeEnemyT3();
    	
    	enemy.init();
    	enemy.setDie(false);
    	enemy.mPosition = getRandomEnemyPosition();
    	enemy.mSpeed = mGame.m_enemyCount / mGame.m_maxEnemies * (enemy.mMaxSpeed - enemy.mMinSpeed) + enemy.mMinSpeed;
    	((BasicEnemy) enemy).mPauseEvery = Utils.getRandomFloat(1, 2);
    	
    	// Need to set the target so the enemy knows where to go
    	enemy.setTarget(m_ship.mPosition);
    	
    	mGame.addObject(enemy);
    	
    	return enemy;
    }
    
    /**
     * Faster than T2 and worth 20 points: its limits are 1.5 and 2.75 times convert() + 1, for
     * example 3 and 5.5 at a convert() of 1.
     */
    private AbstractEnemy createEnemyT3Internal() {
    	int r = Utils.getRandomInt(0,m_enemyT3Layouts.size());
    	AbstractEnemy enemy = new BasicEnemy(m_enemyT3Layouts.get(r));
    	enemy.mZ = 1000;
    	enemy.mScore = 20;
    	enemy.mMinSpeed = 1.5f * (mGame.mDifficulty.convert() + 1);
    	enemy.mMaxSpeed = 2.75f * (mGame.mDifficulty.convert() + 1);
    	enemy.setDie(true);
    	
    	return enemy;
    }
    
    private AbstractEnemy getFreeEnemyT3() {
    	AbstractEnemy enemy = null;
    	
    	AngleObject o = getFreeObject(m_enemyPoolT3);
    	
    	if (o != null) {
    		enemy = (AbstractEnemy) o;
    	}
    	else {
    		enemy = createEnemyT3Internal();
    	}
    	
    	return enemy;
    }
    
    /**
     * A T4 enemy is a ShipEnemyWave whose init receives 7, r from Utils.getRandomInt(0, 3), the
     * interpolated speed and four further constants. No position is set here, unlike the other
     * enemy types.
     */
    public ShipEnemyWave createEnemyT4() {
    	int r = Utils.getRandomInt(0, 3);
    	
    	ShipEnemyWave enemy = getFreeEnemyT4();
    	
    	enemy.init(7, r, mGame.m_enemyCount / mGame.m_maxEnemies * (enemy.mMaxSpeed - enemy.mMinSpeed) + enemy.mMinSpeed, 300.0f, 60.0f, 0.2f, 0.0f);
    	enemy.setDie(false);
    	
    	mGame.addObject(enemy);
    	
    	return enemy;
    }
    
    /**
     * Built with a reference to the game and worth 15 points. Its limits of 2.25 and 4 times
     * convert() + 1 are the highest of all enemy types.
     */
    private ShipEnemyWave createEnemyT4Internal() {
    	int r = Utils.getRandomInt(0,m_enemyT4Layouts.size());
    	ShipEnemyWave enemy = new ShipEnemyWave(mGame, m_enemyT4Layouts.get(r));
    	enemy.mZ = 1000;
    	enemy.mScore = 15;
    	enemy.mMinSpeed = 2.25f * (mGame.mDifficulty.convert() + 1);
    	enemy.mMaxSpeed = 4f * (mGame.mDifficulty.convert() + 1);
    	enemy.setDie(true);
    	
    	return enemy;
    }
    
    /**
     * The T4 pool holds only 25 entries; once all are busy, each call builds a new unpooled wave.
     */
    private ShipEnemyWave getFreeEnemyT4() {
    	ShipEnemyWave enemy = null;
    	
    	AngleObject o = getFreeObject(m_enemyPoolT4);
    	
    	if (o != null) {
    		enemy = (ShipEnemyWave) o;
    	}
    	else {
    		enemy = createEnemyT4Internal();
    	}
    	
    	return enemy;
    }
    
    /**
     * T5 enemies go through CircleMovingEnemy's own setPosition and setSpeed instead of assigning
     * mPosition and mSpeed directly, then get the ship as target like T2 and T3.
     */
    public AbstractEnemy createEnemyT5() {
    	AbstractEnemy enemy = getFreeEnemyT5();
    	
    	enemy.init();
    	enemy.setDie(false);
    	((CircleMovingEnemy) enemy).setPosition(getRandomEnemyPosition());
    	((CircleMovingEnemy) enemy).setSpeed(mGame.m_enemyCount / mGame.m_maxEnemies * (enemy.mMaxSpeed - enemy.mMinSpeed) + enemy.mMinSpeed);
    	
    	// Need to set the target so the enemy knows where to go
    	enemy.setTarget(m_ship.mPosition);
    	
    	mGame.addObject(enemy);
    	
    	return enemy;
    }
    
    /**
     * Worth the most points of any enemy, 25, yet it has the lowest minimum speed: limits of 0.5
     * and 2 times convert() + 1.
     */
    private AbstractEnemy createEnemyT5Internal() {
    	int r = Utils.getRandomInt(0,m_enemyT5Layouts.size());
    	AbstractEnemy enemy = new CircleMovingEnemy(m_enemyT5Layouts.get(r));
    	enemy.mZ = 1000;
    	enemy.mScore = 25;
    	enemy.mMinSpeed = 0.5f * (mGame.mDifficulty.convert() + 1);
    	enemy.mMaxSpeed = 2f * (mGame.mDifficulty.convert() + 1);
    	enemy.setDie(true);
    	
    	return enemy;
    }
    
    private AbstractEnemy getFreeEnemyT5() {
    	AbstractEnemy enemy = null;
    	
    	AngleObject o = getFreeObject(m_enemyPoolT5);
    	
    	if (o != null) {
    		enemy = (AbstractEnemy) o;
    	}
    	else {
    		enemy = createEnemyT5Internal();
    	}
    	
    	return enemy;
    }
    
    /**
     * Revives an explosion at pos; its image was fixed when the pooled object was built.
     */
    public Effect createEffect(AngleVector pos) {
    	Effect effect = getFreeEffect();
    	
    	effect.init();
    	effect.setDie(false);
    	effect.mPosition.set(pos);
    	
    	mGame.addObject(effect);
	    	
    	return effect;
    }
    
    /**
     * Picks one of six explosion images at random and sets z to 1100, above the enemies' 1000.
     */
    private Effect createEffectInternal() {
    	int r = Utils.getRandomInt(0,m_effectLayouts.size());
    	Effect effect = new Effect(m_effectLayouts.get(r));
    	effect.mZ = 1100;
    	effect.setDie(true);
    	
    	return effect;
    }
    
    /**
     * Builds a new, unpooled effect when all 80 pooled ones are in use.
     */
    private Effect getFreeEffect() {
    	Effect effect = null;
    	
    	AngleObject o = getFreeObject(m_effectPool);
    	
    	if (o != null) {
    		effect = (Effect) o;
    	}
    	else {
    		effect = createEffectInternal();
    	}
    	
    	return effect;
    }
    
	/**
	 * Utils.getRandomBool decides between an ink blot and a stroke, and both receive the enemy.
	 */
	public AbstractStunner createStunner(AngleVector pos, AbstractEnemy enemy) {
		boolean b = Utils.getRandomBool();
		
		return b ? createInkBlot(pos, enemy) : createStroke(pos, enemy);
	}
	
	/**
	 * Makes the same choice without an enemy, so init receives null through the overloads.
	 */
	public AbstractStunner createStunner(AngleVector pos) {
		boolean b = Utils.getRandomBool();
		
		return b ? createInkBlot(pos) : createStroke(pos);
	}
	
    /**
     * init receives the enemy, which is null when called through the single-argument overload; the
     * blot is then placed at pos and added to the game.
     */
    public InkBlot createInkBlot(AngleVector pos, AbstractEnemy enemy) {
    	InkBlot inkBlot = getFreeInkBlot();
    	
    	inkBlot.init(enemy);
    	inkBlot.setDie(false);
    	inkBlot.mPosition.set(pos);
    	
    	mGame.addObject(inkBlot);
    	
    	return inkBlot;
    }
    
    public InkBlot createInkBlot(AngleVector pos) {
    	return createInkBlot(pos, null);
    }
    
    /**
     * Built with a null enemy and one of four images; its z of 80 is lower than the TippEx and
     * enemy values.
     */
    private InkBlot createInkBlotInternal() {
    	int r = Utils.getRandomInt(0, m_inkBlotLayouts.size());
    	InkBlot ib = new InkBlot(mGame, m_inkBlotLayouts.get(r), null);
    	ib.setDie(true);
    	ib.mZ = 80;
    	
    	return ib;
    }
    
	private InkBlot getFreeInkBlot() {
		InkBlot inkBlot = null;
	    	
		AngleObject o = getFreeObject(m_inkBlotPool);
	    	
	    if (o != null) {
	    	inkBlot = (InkBlot) o;
	    }
	    else {
	    	inkBlot = createInkBlotInternal();
	    }
	    
	    return inkBlot;
	}
	
    /**
     * Mirrors createInkBlot, drawing from the stroke pool, whose objects carry one of six stroke
     * images.
     */
    public Stroke createStroke(AngleVector pos, AbstractEnemy enemy) {
    	Stroke stroke = getFreeStroke();
    	
    	stroke.init(enemy);
    	stroke.setDie(false);
    	stroke.mPosition.set(pos);
    	
    	mGame.addObject(stroke);
    	
    	return stroke;
    }
    
    public Stroke createStroke(AngleVector pos) {
    	return createStroke(pos, null);
    }
    
    private Stroke createStrokeInternal() {
    	int r = Utils.getRandomInt(0, m_strokeLayouts.size());
    	Stroke str = new Stroke(mGame, m_strokeLayouts.get(r), null);
    	str.setDie(true);
    	str.mZ = 80;
    	
    	return str;
    }
    
	private Stroke getFreeStroke() {
		Stroke stroke = null;
	    	
		AngleObject o = getFreeObject(m_strokePool);
	    	
	    if (o != null) {
	    	stroke = (Stroke) o;
	    }
	    else {
	    	stroke = createStrokeInternal();
	    }
	    
	    return stroke;
	}
    
    /**
     * Sets the pooled TippEx's layout from the ship's TippEx level before init: 1 selects the
     * normal image and 2 the large one. Any other level keeps the layout the object had last time.
     * The object is also stored as the game's current TippEx.
     */
    public TippEx createTippEx(AngleVector pos) {
    	TippEx tippEx = getFreeTippEx();

    	if (m_ship.mTippExLevel == 1) {
    		tippEx.setLayout(m_tippExLayout);
    	}
    	else if (m_ship.mTippExLevel == 2) {
    		tippEx.setLayout(m_tippExLargeLayout);
    	}
    	
    	tippEx.init();
    	tippEx.setDie(false);
    	tippEx.mPosition.set(pos);
    	
    	mGame.m_currentTippEx = tippEx;
    	mGame.addObject(tippEx);
    	
    	return tippEx;
    }
    
    /**
     * Every pooled TippEx starts with the normal layout, and createTippEx switches it on each use.
     */
    private TippEx createTippExInternal() {
    	TippEx t = new TippEx(m_tippExLayout);
    	t.mZ = 90;
    	t.setDie(true);
    	
    	return t;
    }
    
    /**
     * A plain first-free scan without random draws. It returns null when all 35 are in use,
     * because there is no fallback build.
     */
    private TippEx getFreeTippEx() {
    	return (TippEx) getFreeObject(m_tippExPool, false);
    }
    
    /**
     * Not pooled: each call builds a new Razer and stores it as the game's current one.
     */
    public Razer createRazer(AngleVector pos) {
    	Razer razer = new Razer(m_razerLayout);
    	razer.mZ = 90;
    	razer.setDie(false);
    	razer.mPosition.set(pos);
    	
    	mGame.m_currentRazer = razer;
    	mGame.addObject(razer);
    	
    	return razer;
    }
    
    /**
     * Revives a ring at pos. Collectible pools are scanned in order rather than at random, so the
     * lowest free index is reused first.
     */
    public ScoreMultiplierCollectible createCollectibleRing(AngleVector pos) {
    	ScoreMultiplierCollectible collectible = getFreeCollectibleRing();
    	
    	collectible.init();
    	collectible.setDie(false);
    	collectible.mPosition.set(pos);
    	
    	mGame.addObject(collectible);
    	
    	return collectible;
    }
    
    /**
     * No z is set on collectibles, unlike the other pooled objects.
     */
    private ScoreMultiplierCollectible createCollectibleRingInternal() {
    	ScoreMultiplierCollectible c = new ScoreMultiplierCollectible(m_collectibleRingLayout);
    	c.setDie(true);
    	
    	return c;
    }
    
    /**
     * 250 rings are pre-built; beyond that, a new unpooled ring is created for each call.
     */
    private ScoreMultiplierCollectible getFreeCollectibleRing() {
    	ScoreMultiplierCollectible collectible = null;
    	
    	AngleObject o = getFreeObject(m_scoreMultiplierCollectiblePool, false);
    	
    	if (o != null) {
    		collectible = (ScoreMultiplierCollectible) o;
    	}
    	else {
    		collectible = createCollectibleRingInternal();
    	}
    	
    	return collectible;
    }
    
    /**
     * Same flow as the ring, drawing from the 25-entry health pool.
     */
    public HealthCollectible createCollectibleHealth(AngleVector pos) {
    	HealthCollectible collectible = getFreeCollectibleHealth();

    	collectible.init();
    	collectible.setDie(false);
    	collectible.mPosition.set(pos);
    	
    	mGame.addObject(collectible);
    	
    	return collectible;
    }
    
    private HealthCollectible createCollectibleHealthInternal() {
    	HealthCollectible c = new HealthCollectible(m_collectibleHealthLayout);
    	c.setDie(true);
    	
    	return c;
    }
    
    private HealthCollectible getFreeCollectibleHealth() {
    	HealthCollectible collectible = null;
    	
    	AngleObject o = getFreeObject(m_healthCollectiblePool, false);
    	
    	if (o != null) {
    		collectible = (HealthCollectible) o;
    	}
    	else {
    		collectible = createCollectibleHealthInternal();
    	}
    	
    	return collectible;
    }
    
    /**
     * Same flow as the ring, drawing from the 25-entry bullet-collectible pool.
     */
    public BulletCollectible createCollectibleBullet(AngleVector pos) {
    	BulletCollectible collectible = getFreeCollectibleBullet();
    	
    	collectible.init();
    	collectible.setDie(false);
    	collectible.mPosition.set(pos);
    	
    	mGame.addObject(collectible);
    	
    	return collectible;
    }
    
    private BulletCollectible createCollectibleBulletInternal() {
    	BulletCollectible c = new BulletCollectible(m_collectibleBulletLayout);
    	c.setDie(true);
    	
    	return c;
    }
    
    private BulletCollectible getFreeCollectibleBullet() {
    	BulletCollectible collectible = null;
    	
    	AngleObject o = getFreeObject(m_bulletCollectiblePool, false);
    	
    	if (o != null) {
    		collectible = (BulletCollectible) o;
    	}
    	else {
    		collectible = createCollectibleBulletInternal();
    	}
    	
    	return collectible;
    }
    
    /**
     * Same flow as the ring, drawing from the 25-entry TippEx-collectible pool.
     */
    public TippExCollectible createCollectibleTippEx(AngleVector pos) {
    	TippExCollectible collectible = getFreeCollectibleTippEx();
    	
    	collectible.init();
    	collectible.setDie(false);
    	collectible.mPosition.set(pos);
    	
    	mGame.addObject(collectible);
    	
    	return collectible;
    }
    
    private TippExCollectible createCollectibleTippExInternal() {
    	TippExCollectible c = new TippExCollectible(m_collectibleTippExLayout);
    	c.setDie(true);
    	
    	return c;
    }
    
    private TippExCollectible getFreeCollectibleTippEx() {
    	TippExCollectible collectible = null;
    	
    	AngleObject o = getFreeObject(m_tippExCollectiblePool, false);
    	
    	if (o != null) {
    		collectible = (TippExCollectible) o;
    	}
    	else {
    		collectible = createCollectibleTippExInternal();
    	}
    	
    	return collectible;
    }
    
    /**
     * Fires a fan of one to five bullets from the ship's position, chosen by mBulletLevel. Angles
     * are degree offsets from the ship's rotation: level 2 uses ±4, level 3 adds a centre bullet,
     * level 4 uses ±3 and ±6 without a centre bullet, and level 5 uses ±4 and ±8 plus the centre.
     * Any other level fires nothing. Each shot draws from the 70-bullet pool and is dropped when
     * none is free.
     */
    public void createBullet() {
		AngleVector pos = m_ship.mPosition;
		float rot = m_ship.getRotation();
    	
		// Create multiple bullets depending on the level of the bullet power
    	if (m_ship.mBulletLevel == 1) {
    		// Level 1 takes the no-argument overload, which reads the rotation and position from
    		// the ship again.
    		createSingleBullet();
    	}
    	else if (m_ship.mBulletLevel == 2){
    		createSingleBullet(rot-4, pos);
    		createSingleBullet(rot+4, pos);
    	}
    	else if (m_ship.mBulletLevel == 3) {
    		createSingleBullet(rot-4, pos);
    		createSingleBullet(rot, pos);
    		createSingleBullet(rot+4, pos);
    	}
    	else if (m_ship.mBulletLevel == 4) {
    		createSingleBullet(rot-6, pos);
    		createSingleBullet(rot-3, pos);
    		createSingleBullet(rot+3, pos);
    		createSingleBullet(rot+6, pos);
    	}
    	else if (m_ship.mBulletLevel == 5) {
    		createSingleBullet(rot-8, pos);
    		createSingleBullet(rot-4, pos);
    		createSingleBullet(rot, pos);
    		createSingleBullet(rot+4, pos);
    		createSingleBullet(rot+8, pos);
    	}
    }
       
    public Bullet createSingleBullet() {
    	// New bullet moves in the same direction as the ship
		return createSingleBullet(m_ship.getRotation(), m_ship.mPosition);
    }
    
    /**
     * rotation is in degrees: the sprite is turned by it directly, while the movement direction
     * gets the radian value, so 90 degrees becomes about 1.571.
     */
    public Bullet createSingleBullet(float rotation, AngleVector position) {
    	Bullet b = getFreeBullet();
    	// With every pooled bullet in flight this shot is skipped.
    	if (b == null) return null;
    	
    	b.init();
    	b.setDie(false);
    	b.mPosition.set(position);
    	b.setDirection((float)Math.toRadians(rotation));
    	b.setRotation(rotation);
    	
    	mGame.addObject(b);
    	
    	return b;
    }
    
    /**
     * Bullets share one layout and sit at z 1000, the same as enemies.
     */
    private Bullet createSingleBulletInternal() {
    	Bullet b = new Bullet(m_bulletLayout);
    	b.mZ = 1000;
    	b.setDie(true);
    	
    	return b;
    }
    
    /**
     * Random draws, then a scan; returns null when every bullet is in flight.
     */
    private Bullet getFreeBullet() {
    	return (Bullet) getFreeObject(m_bulletPool);
    }
    
    /**
     * Reuses the single BigWhite, centres it on the screen and passes fadeIn and wait to init.
     */
    public BigWhite createBigWhite(boolean fadeIn, boolean wait) {
    	BigWhite b = getFreeBigWhite(); 
    	
    	b.init(fadeIn, wait);
    	b.setDie(false);
    	b.mPosition = new AngleVector(mGame.m_screenWidth / 2, mGame.m_screenHeight / 2);
    	
    	mGame.addObject(b);
    	
    	return b;
    }
    
    private BigWhite createBigWhiteInternal() {
    	// z 5000, the same as the ship and the pause text.
    	BigWhite b = new BigWhite(m_whiteLayout, false, true);
    	b.mZ = 5000;
    	b.setDie(true);
    	
    	return b;
    }
    
    /**
     * Always returns index 0, without checking mReusable.
     */
    private BigWhite getFreeBigWhite() {
    	return (BigWhite) m_bigWhitePool.get(0);
    }
    
    /**
     * Built once and centred at zoom scale; displayPauseText and hidePauseText add and remove this
     * same instance.
     */
    public GameText createPauseText() {
    	m_pauseText = new GameText(m_pauseLayout);
    	m_pauseText.mZ = 5000;
    	m_pauseText.mScale = new AngleVector(m_gl.camZoomMultiplyer, m_gl.camZoomMultiplyer);
    	m_pauseText.mPosition = new AngleVector(mGame.m_screenWidth / 2, mGame.m_screenHeight / 2);
    	
    	return m_pauseText;
    }
    
    public void displayPauseText() {
    	mGame.addObject(m_pauseText);
    }
    
    public void hidePauseText() {
    	mGame.removeObject(m_pauseText);
    }
    
    /**
     * Follows the pause-text pattern, at z 5050.
     */
    public GameText createGameOverText() {
    	m_gameOverText = new GameText(m_gameOverLayout);
    	m_gameOverText.mZ = 5050;
    	m_gameOverText.mScale = new AngleVector(m_gl.camZoomMultiplyer, m_gl.camZoomMultiplyer);
    	m_gameOverText.mPosition = new AngleVector(mGame.m_screenWidth / 2, mGame.m_screenHeight / 2);
    	
    	return m_gameOverText;
    }
    
    public void displayGameOverText() {
    	mGame.addObject(m_gameOverText);
    }
    
    public void hideGameOverText() {
    	mGame.removeObject(m_gameOverText);
    }
    
    /**
     * A countdown digit, added at once; it starts at twice the zoomed size with mScaleDown set.
     */
    public GameText createOneText() {
    	m_oneText = new GameText(m_oneLayout);
    	m_oneText.mZ = 5050;
    	m_oneText.mPosition = new AngleVector(mGame.m_screenWidth / 2, mGame.m_screenHeight / 2);
    	m_oneText.mScaleDown = true;
    	
    	// Make it twice as big and scale down to normal
    	m_oneText.mScale = new AngleVector(m_gl.camZoomMultiplyer * 2.0f, m_gl.camZoomMultiplyer * 2.0f);
    	mGame.addObject(m_oneText);
    	
    	return m_oneText;
    }
    
    public GameText createTwoText() {
    	m_twoText = new GameText(m_twoLayout);
    	m_twoText.mZ = 5050;
    	m_twoText.mPosition = new AngleVector(mGame.m_screenWidth / 2, mGame.m_screenHeight / 2);
    	m_twoText.mScaleDown = true;
    	
    	// Make it twice as big and scale down to normal
    	m_twoText.mScale = new AngleVector(m_gl.camZoomMultiplyer * 2.0f, m_gl.camZoomMultiplyer * 2.0f);
    	mGame.addObject(m_twoText);
    	
    	return m_twoText;
    }
    
    public GameText createThreeText() {
    	m_threeText = new GameText(m_threeLayout);
    	m_threeText.mZ = 5050;
    	m_threeText.mPosition = new AngleVector(mGame.m_screenWidth / 2, mGame.m_screenHeight / 2);
    	m_threeText.mScaleDown = true;

    	// Make it twice as big and scale down to normal
    	m_threeText.mScale = new AngleVector(m_gl.camZoomMultiplyer * 2.0f, m_gl.camZoomMultiplyer * 2.0f);
    	mGame.addObject(m_threeText);
    	
    	return m_threeText;
    }
    
    /**
     * GO starts smaller than the digits, at 1.5 times the zoom.
     */
    public GameText createGoText() {
    	m_goText = new GameText(m_goLayout);
    	m_goText.mZ = 5050;
    	m_goText.mPosition = new AngleVector(mGame.m_screenWidth / 2, mGame.m_screenHeight / 2);
    	m_goText.mScaleDown = true;

    	// Make it 1.5 times as big and scale down to normal
    	m_goText.mScale = new AngleVector(m_gl.camZoomMultiplyer * 1.5f, m_gl.camZoomMultiplyer * 1.5f);
    	mGame.addObject(m_goText);
    	
    	return m_goText;
    }
    
    /**
     * Added at once and centred, but, unlike the countdown images, no scale is set.
     */
    public GameText createLoadingText() {
    	m_loadingText = new GameText(m_loadingLayout);
    	m_loadingText.mZ = 5050;
    	m_loadingText.mPosition = new AngleVector(mGame.m_screenWidth / 2, mGame.m_screenHeight / 2);
    	mGame.addObject(m_loadingText);
    	
    	return m_loadingText;
    }
    
    /**
     * HUD TippEx icon near the right edge. x is the screen width minus a seventh of the layout
     * width, and y is a seventh of its height, both times the zoom. roWidth / 7 is integer
     * division, so a width of 75 gives 10 before zoom.
     */
    public StaticTippEx createStaticTippEx() {
    	m_staticTippEx = new StaticTippEx(m_tippExLayout);
    	m_staticTippEx.mZ = 2500;
    	m_staticTippEx.mScale = new AngleVector(m_gl.camZoomMultiplyer, m_gl.camZoomMultiplyer);
    	m_staticTippEx.mPosition = new AngleVector(mGame.m_screenWidth - ((m_staticTippEx.roLayout.roWidth / 7) * m_gl.camZoomMultiplyer), 
    			(m_staticTippEx.roLayout.roHeight / 7) * m_gl.camZoomMultiplyer);
    	
    	return m_staticTippEx;
    }
    
    public void displayStaticTippEx() {
    	mGame.addObject(m_staticTippEx);
    }
    
    /**
     * Matches the icon to the ship's TippEx level, with the same effect as showStaticTippExNormal;
     * levels other than 1 and 2 leave it unchanged.
     */
    public void switchStaticTippExLayout() {
    	if (m_ship.mTippExLevel == 1) {
    		m_staticTippEx.setLayout(m_tippExLayout);
    	}
    	else if (m_ship.mTippExLevel == 2) {
    		m_staticTippEx.setLayout(m_tippExLargeLayout);
    	}
    }
    
    public void showStaticTippExNormal() {
    	if (m_ship.mTippExLevel == 1) {
    		m_staticTippEx.setLayout(m_tippExLayout);
    	}
    	else if (m_ship.mTippExLevel == 2) {
    		m_staticTippEx.setLayout(m_tippExLargeLayout);
    	}	
    }
    
    /**
     * Swaps in the selected variant of the icon for the current level.
     */
    public void showStaticTippExSelected() {
    	if (m_ship.mTippExLevel == 1) {
    		m_staticTippEx.setLayout(m_tippExSelectedLayout);
    	}
    	else if (m_ship.mTippExLevel == 2) {
    		m_staticTippEx.setLayout(m_tippExLargeSelectedLayout);
    	}	
    }
    
    /**
     * x is a twelfth of the layout width in from the right edge. y adds roHeight / 1.2 as a float
     * and roHeight / 10 as integer division, so a height of 60 at zoom 1 gives 50 + 6 = 56.
     */
    public StaticRazer createStaticRazer() {
    	m_staticRazer = new StaticRazer(m_razerLayout);
    	m_staticRazer.mZ = 2500;
    	m_staticRazer.mScale = new AngleVector(m_gl.camZoomMultiplyer, m_gl.camZoomMultiplyer);
    	m_staticRazer.mPosition = new AngleVector(mGame.m_screenWidth - ((m_staticRazer.roLayout.roWidth / 12) * m_gl.camZoomMultiplyer), 
    			(m_staticRazer.roLayout.roHeight / 1.2f * m_gl.camZoomMultiplyer) + (m_staticRazer.roLayout.roHeight / 10 * m_gl.camZoomMultiplyer));
    	
    	return m_staticRazer;
    }
    
    public void displayStaticRazer() {
    	mGame.addObject(m_staticRazer);
    }
    
    /**
     * A button built from off and on layouts and added to the game here; no position is set in
     * this method.
     */
    public Button createRetryButton() {
    	m_retryButton = new Button(m_retryOffLayout, m_retryOnLayout);
    	m_retryButton.mZ = 5050;
    	m_retryButton.mScale = new AngleVector(m_gl.camZoomMultiplyer, m_gl.camZoomMultiplyer);
    	
    	mGame.addObject(m_retryButton);
    	
    	return m_retryButton;
    }
    
    public Button createSubmitScoreButton() {
    	m_submitScoreButton = new Button(m_submitScoreOffLayout, m_submitScoreOnLayout);
    	m_submitScoreButton.mZ = 5050;
    	m_submitScoreButton.mScale = new AngleVector(m_gl.camZoomMultiplyer, m_gl.camZoomMultiplyer);
    	
    	mGame.addObject(m_submitScoreButton);
    	
    	return m_submitScoreButton;
    }
    
    /**
     * Each play method passes a sound built in loadResources to Utils.playSound, so loadResources
     * must run first.
     */
    public void playEnemyHitInkSound() {
    	Utils.playSound(m_enemyHitInk);
    }
    
    public void playEnemyHitStrokeSound() {
    	Utils.playSound(m_enemyHitStroke);
    }
    
    public void playEnemyAppearSound() {
    	Utils.playSound(m_enemyAppearSound);
    }
    
    public void playCollectMultiplierSound() {
    	Utils.playSound(m_collectMultiplierSound);
    }
    
    public void playCollectHeartSound() {
    	Utils.playSound(m_collectHeartSound);
    }
    
    public void playCollectBulletSound() {
    	Utils.playSound(m_collectBulletSound);
    }
    
    public void playPlayerDieSound() {
    	Utils.playSound(m_playerDieSound);
    }
}
