package com.priroren.sketchwars;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Works in two modes. The preferences constructor leaves m_game and m_stats null, so only stored
 * flags may be read. The game constructor compares live stats against the thresholds and stores
 * new unlocks.
 */
public class Achievements {

	// game and stats stay uninitialized when used by the preferences
	private Options m_options;
	private Game m_game;
	private Stats m_stats;
	/**
	 * When true, every check returns the stored flag and never touches m_game or m_stats.
	 */
	private boolean m_prefs;

	// Achievement string id parts
	String m_sId_kill = "kill";
	/**
	 * Stored ids are built from these parts, e.g. "kill" + 25 + "enemiesinonegame" gives
	 * "kill25enemiesinonegame". Changing any part makes earlier unlocks unreadable.
	 */
	String m_sId_enemiesInOneGame = "enemiesinonegame";
	// example: kill + X + enemiesinonegame

	// titles of our achievements...
	// please note that these strings are not used for checking or getting the state of an achievement
	String m_s_kill = "Kill ";
	/**
	 * Used only for the unlock message, e.g. "Kill " + 50 + " enemies in one game".
	 */
	String m_s_enemiesInOneGame = " enemies in one game";

	String m_sId_enemiesWithoutDying = "enemieswithoutdying";
	String m_s_enemiesWithoutDying = " enemies without dying";

	String m_sId_reachScoreMultiplyer = "reachscoremultiplyer";
	String m_s_reachScoreMultiplyer = "Reach a score multiplyer of ";

	String m_sId_score = "score";
	String m_s_score = "Score ";

	/**
	 * With value 2 the id is "score2kwithoutdying"; the number is in thousands.
	 */
	String m_sId_withoutDying = "kwithoutdying";
	/**
	 * With value 5 the message reads "Score 5.000 points without dying", matching the threshold of
	 * 5 * 1000 points.
	 */
	String m_s_withoutDying = ".000 points without dying";

	String m_sId_stayAlive = "stayalive";
	String m_s_stayAlive = "Stay alive for ";

	String m_sId_secs = "secs";
	String m_s_secs = " seconds";

	/**
	 * Preferences mode, for listing stored state only; the unlock path is never reached here.
	 */
	public Achievements(Context cxt)
	{
		m_prefs = true;
		m_options = new Options(cxt);
	}
	
	public Achievements(Stats stats, Context cxt, Game game) {
		m_game = game;
		m_prefs = false;
		m_stats = stats;
		m_options = new Options(cxt);
	}

	/**
	 * Each tier is checked on its own, so one call can unlock several tiers and show a message for
	 * each.
	 */
	public void checkAchievements() {
		kill25enemiesinonegame();
		kill50enemiesinonegame();
		kill150enemiesinonegame();
		kill200enemiesinonegame();
		kill300enemiesinonegame();
		kill500enemiesinonegame();

		kill10enemieswithoutdying();
		kill25enemieswithoutdying();
		kill50enemieswithoutdying();
		kill75enemieswithoutdying();
		kill100enemieswithoutdying();

		reachscoremultiplyer25();
		reachscoremultiplyer50();
		reachscoremultiplyer100();
		reachscoremultiplyer200();
		reachscoremultiplyer300();
		reachscoremultiplyer500();

		score2kwithoutdying();
		score5kwithoutdying();
		score10kwithoutdying();
		score15kwithoutdying();
		score25kwithoutdying();
		score50kwithoutdying();
		score75kwithoutdying();
		score100kwithoutdying();

		stayalive30secs();
		stayalive60secs();
		stayalive120secs();
		stayalive300secs();
		stayalive600secs();
	}

	/**
	 * These titles are literals, not built from the m_s_ parts; the stay-alive entries use
	 * minutes, while the unlock message uses seconds. In preferences mode each flag is the stored
	 * state.
	 */
	public List<Achievement> getAchievements()
	{
		List<Achievement> lst = new ArrayList<Achievement>();
		lst.add(new Achievement("Kill 25 enemies in one game", kill25enemiesinonegame()));
		lst.add(new Achievement("Kill 50 enemies in one game", kill50enemiesinonegame()));
		lst.add(new Achievement("Kill 150 enemies in one game", kill150enemiesinonegame()));
		lst.add(new Achievement("Kill 200 enemies in one game", kill200enemiesinonegame()));
		lst.add(new Achievement("Kill 300 enemies in one game", kill300enemiesinonegame()));
		lst.add(new Achievement("Kill 500 enemies in one game", kill500enemiesinonegame()));
		lst.add(new Achievement("Kill 10 enemies without dying", kill10enemieswithoutdying()));
		lst.add(new Achievement("Kill 25 enemies without dying", kill25enemieswithoutdying()));
		lst.add(new Achievement("Kill 50 enemies without dying", kill50enemieswithoutdying()));
		lst.add(new Achievement("Kill 75 enemies without dying", kill75enemieswithoutdying()));
		lst.add(new Achievement("Kill 100 enemies without dying", kill100enemieswithoutdying()));
		lst.add(new Achievement("Reach a score multiplyer of 25", reachscoremultiplyer25()));
		lst.add(new Achievement("Reach a score multiplyer of 50", reachscoremultiplyer50()));
		lst.add(new Achievement("Reach a score multiplyer of 100", reachscoremultiplyer100()));
		lst.add(new Achievement("Reach a score multiplyer of 200", reachscoremultiplyer200()));
		lst.add(new Achievement("Reach a score multiplyer of 300", reachscoremultiplyer300()));
		lst.add(new Achievement("Reach a score multiplyer of 500", reachscoremultiplyer500()));
		lst.add(new Achievement("Score 2.000 points without dying", score2kwithoutdying()));
		lst.add(new Achievement("Score 5.000 points without dying", score5kwithoutdying()));
		lst.add(new Achievement("Score 10.000 points without dying", score10kwithoutdying()));
		lst.add(new Achievement("Score 15.000 points without dying", score15kwithoutdying()));
		lst.add(new Achievement("Score 25.000 points without dying", score25kwithoutdying()));
		lst.add(new Achievement("Score 50.000 points without dying", score50kwithoutdying()));
		lst.add(new Achievement("Score 75.000 points without dying", score75kwithoutdying()));
		lst.add(new Achievement("Score 100.000 points without dying", score100kwithoutdying()));
		lst.add(new Achievement("Stay alive for 30 seconds", stayalive30secs()));
		lst.add(new Achievement("Stay alive for 1 minute", stayalive60secs()));
		lst.add(new Achievement("Stay alive for 2 minutes", stayalive120secs()));
		lst.add(new Achievement("Stay alive for 5 minutes", stayalive300secs()));
		lst.add(new Achievement("Stay alive for 10 minutes", stayalive600secs()));
		return lst;
	}
	
	/**
	 * Needs m_game, so it may only be reached in game mode.
	 */
	private void achievementReached(String text) {
		m_game.showAchievement(String.format("Achievement unlocked:\n%s",
			text));
	}

	////////////////////////////////////////////////////////////////////////////////////////
	// checks if we killed x enemies in one game
	////////////////////////////////////////////////////////////////////////////////////////
	private boolean killXenemiesinonegame(int value) {
		// create unique string id for the achievement
		StringBuilder sb_id = new StringBuilder(m_sId_kill).append(value).append(m_sId_enemiesInOneGame);
		// In game mode this returns true only on the call that first unlocks the id. An id
		// unlocked earlier gives false. The flag is stored before the message is shown, so the
		// message appears once.
		String id = sb_id.toString();

		// in preferences mode only report the stored state
		if (m_prefs) {return m_options.getAchievement(id);}
		// check if it is unlocked...
		if (m_stats.mEnemiesKilledTotal >= value) {
			// check if the achievement has been unlocked already...
			if ( !m_options.getAchievement(id) ) {
				// if we reached here we unlocked the achievement...

				// add the achievement to the options
				m_options.addAchievement(id);

				// create a title string for the achievement
				StringBuilder sb_title = new StringBuilder(m_s_kill).append(value).append(m_s_enemiesInOneGame);
				String title = sb_title.toString();

				// display the unlocked title
				achievementReached(title);

				// we unlocked the achievement so return true
				return true;
			}
		}
		// return false if we get here cause we either did not yet unlock it or we had already reached it
		return false;
	}

 	/**
 	 * The number forms part of the stored id, so changing it drops that achievement's saved state.
 	 */
 	public boolean kill25enemiesinonegame() {
 		return killXenemiesinonegame(25);
 	}

 	public boolean kill50enemiesinonegame() {
 		return killXenemiesinonegame(50);
 	}

 	public boolean kill150enemiesinonegame() {
 		return killXenemiesinonegame(150);
 	}

 	public boolean kill200enemiesinonegame() {
 		return killXenemiesinonegame(200);
 	}

 	public boolean kill300enemiesinonegame() {
 		return killXenemiesinonegame(300);
 	}

 	public boolean kill500enemiesinonegame() {
 		return killXenemiesinonegame(500);
 	}



 	////////////////////////////////////////////////////////////////////////////////////////
 	// checks if we killed x enemies without dying
 	////////////////////////////////////////////////////////////////////////////////////////
	private boolean killXenemieswithoutdying(int value) {
		// create unique string id for the achievement
		StringBuilder sb_id = new StringBuilder(m_sId_kill).append(value).append(m_sId_enemiesWithoutDying);
		// Same return rules as the one-game check, but counted against kills since the last death.
		String id = sb_id.toString();

		// in preferences mode only report the stored state
		if (m_prefs) {return m_options.getAchievement(id);}
		// check if it is unlocked...
		if (m_stats.mEnemiesKilledSinceLastDeath >= value) {
			// check if the achievement has been unlocked already...
			if ( !m_options.getAchievement(id) ) {
				// if we reached here we unlocked the achievement...

				// add the achievement to the options
				m_options.addAchievement(id);

				// create a title string for the achievement
				StringBuilder sb_title = new StringBuilder(m_s_kill).append(value).append(m_s_enemiesWithoutDying);
				String title = sb_title.toString();

				// display the unlocked title
				achievementReached(title);

				// we unlocked the achievement so return true
				return true;
			}
		}
		// return false if we get here cause we either did not yet unlock it or we had already reached it
		return false;
	}

	public boolean kill10enemieswithoutdying() {
		return killXenemieswithoutdying(10);
	}

	public boolean kill25enemieswithoutdying() {
		return killXenemieswithoutdying(25);
	}

	public boolean kill50enemieswithoutdying() {
		return killXenemieswithoutdying(50);
	}

	public boolean kill75enemieswithoutdying() {
		return killXenemieswithoutdying(75);
	}

	public boolean kill100enemieswithoutdying() {
		return killXenemieswithoutdying(100);
	}


	////////////////////////////////////////////////////////////////////////////////////////
	// checks if we reached a x score multiplyer
	////////////////////////////////////////////////////////////////////////////////////////
	private boolean reachscoremultiplyerX(int value) {
		// create unique string id for the achievement
		StringBuilder sb_id = new StringBuilder(m_sId_reachScoreMultiplyer).append(value);
		// No suffix here: value 25 gives "reachscoremultiplyer25".
		String id = sb_id.toString();

		// in preferences mode only report the stored state
		if (m_prefs) {return m_options.getAchievement(id);}
		// check if it is unlocked...
		if (m_stats.mScoreMultiplyer >= value) {
			// check if the achievement has been unlocked already...
			if ( !m_options.getAchievement(id) ) {
				// if we reached here we unlocked the achievement...

				// add the achievement to the options
				m_options.addAchievement(id);

				// create a title string for the achievement
				StringBuilder sb_title = new StringBuilder(m_s_reachScoreMultiplyer).append(value);
				String title = sb_title.toString();

				// display the unlocked title
				achievementReached(title);

				// we unlocked the achievement so return true
				return true;
			}
		}
		// return false if we get here cause we either did not yet unlock it or we had already reached it
		return false;
	}

	public boolean reachscoremultiplyer25() {
		return reachscoremultiplyerX(25);
	}

	public boolean reachscoremultiplyer50() {
		return reachscoremultiplyerX(50);
	}

	public boolean reachscoremultiplyer100() {
		return reachscoremultiplyerX(100);
	}

	public boolean reachscoremultiplyer200() {
		return reachscoremultiplyerX(200);
	}

	public boolean reachscoremultiplyer300() {
		return reachscoremultiplyerX(300);
	}

	public boolean reachscoremultiplyer500() {
		return reachscoremultiplyerX(500);
	}


	////////////////////////////////////////////////////////////////////////////////////////
	// checks if we scored x points without dying
	////////////////////////////////////////////////////////////////////////////////////////
	private boolean scoreXkwithoutdying(int value) {
		// create unique string id for the achievement
		StringBuilder sb_id = new StringBuilder(m_sId_score).append(value).append(m_sId_withoutDying);
		// The threshold is value * 1000, e.g. 15 requires 15000 points since the last death.
		String id = sb_id.toString();

		// in preferences mode only report the stored state
		if (m_prefs) {return m_options.getAchievement(id);}
		// check if it is unlocked...
		if (m_stats.mScoreSinceLastDeath >= value * 1000) {
			// check if the achievement has been unlocked already...
			if ( !m_options.getAchievement(id) ) {
				// if we reached here we unlocked the achievement...

				// add the achievement to the options
				m_options.addAchievement(id);

				// create a title string for the achievement
				StringBuilder sb_title = new StringBuilder(m_s_score).append(value).append(m_s_withoutDying);
				String title = sb_title.toString();

				// display the unlocked title
				achievementReached(title);

				// we unlocked the achievement so return true
				return true;
			}
		}
		// return false if we get here cause we either did not yet unlock it or we had already reached it
		return false;
	}

	public boolean score2kwithoutdying() {
		return scoreXkwithoutdying(2);
	}

	public boolean score5kwithoutdying() {
		return scoreXkwithoutdying(5);
	}

	public boolean score10kwithoutdying() {
		return scoreXkwithoutdying(10);
	}

	public boolean score15kwithoutdying() {
		return scoreXkwithoutdying(15);
	}

	public boolean score25kwithoutdying() {
		return scoreXkwithoutdying(25);
	}

	public boolean score50kwithoutdying() {
		return scoreXkwithoutdying(50);
	}

	public boolean score75kwithoutdying() {
		return scoreXkwithoutdying(75);
	}

	public boolean score100kwithoutdying() {
		return scoreXkwithoutdying(100);
	}


	////////////////////////////////////////////////////////////////////////////////////////
	// checks if we kept alive for x seconds
	////////////////////////////////////////////////////////////////////////////////////////
	private boolean stayaliveXsecs(int value) {
		// create unique string id for the achievement
		StringBuilder sb_id = new StringBuilder(m_sId_stayAlive).append(value).append(m_sId_secs);
		// Value 30 gives "stayalive30secs"; compared against whole seconds since the last death.
		String id = sb_id.toString();

		// in preferences mode only report the stored state
		if (m_prefs) {return m_options.getAchievement(id);}
		// check if it is unlocked...
		if (m_stats.mSecondsSinceLastDeath >= value) {
			// check if the achievement has been unlocked already...
			if ( !m_options.getAchievement(id) ) {
				// if we reached here we unlocked the achievement...

				// add the achievement to the options
				m_options.addAchievement(id);

				// create a title string for the achievement
				StringBuilder sb_title = new StringBuilder(m_s_stayAlive).append(value).append(m_s_secs);
				String title = sb_title.toString();

				// display the unlocked title
				achievementReached(title);

				// we unlocked the achievement so return true
				return true;
			}
		}
		// return false if we get here cause we either did not yet unlock it or we had already reached it
		return false;
	}

	public boolean stayalive30secs() {
		return stayaliveXsecs(30);
	}

	public boolean stayalive60secs() {
		return stayaliveXsecs(60);
	}

	public boolean stayalive120secs() {
		return stayaliveXsecs(120);
	}

	public boolean stayalive300secs() {
		return stayaliveXsecs(300);
	}

	public boolean stayalive600secs() {
		return stayaliveXsecs(600);
	}

}
