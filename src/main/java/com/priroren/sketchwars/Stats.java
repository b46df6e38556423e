/*
 * Per-game counters. The totals grow for the whole game, while the since-last-death fields and the
 * score multiplier go back to their start values in `onPlayerDie`. `addScore` adds exactly the
 * value it is given; nothing in this class applies the multiplier to it.
 */
package com.priroren.sketchwars;

public class Stats {
	
	
	public int		mEnemiesKilledSinceLastDeath;
	public int		mEnemiesKilledTotal;
	public int		mEnemiesShotTotal;
	public int	    mScoreSinceLastDeath;
	public float	mSecondsSinceLastDeath;
	public int      mScore;
	public int      mScoreMultiplyer = 1;
	
	public void incrementEnemiesShot()
	{
		mEnemiesShotTotal += 1;
	}
	
	public void incrementEnemiesKilled()
	{
	   mEnemiesKilledTotal += 1;	
	   mEnemiesKilledSinceLastDeath += 1;
	}
	
	public void incrementScoreMultiplyer()
	{
		mScoreMultiplyer += 1;
	}
	
	public void addScore(int score)
	{
		mScore += score;
		mScoreSinceLastDeath += score;
	}
	
	public void addTime(float seconds)
	{
		mSecondsSinceLastDeath += seconds;
	}
	
	public void onPlayerDie()
	{
		mEnemiesKilledSinceLastDeath = 0;
		mScoreSinceLastDeath = 0;
		mSecondsSinceLastDeath  = 0;
		mScoreMultiplyer = 1;
	}
}
