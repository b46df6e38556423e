package com.priroren.sketchwars;

import android.content.Context;
import android.graphics.RectF;
import android.os.Vibrator;

import com.android.angle.AngleSound;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

public class Utils {
	
	private static Random random = new Random();
	
	public static float mScreenWidth = 0;
	public static float mScreenHeight = 0;
	
	public static RectF mFieldRect;
	
	public static Game mGame = null;
 
	/**
	 * The result lies in [minimum, maximum), upper bound excluded; e.g. (2, 5) yields 2, 3 or
	 * 4. Equal bounds or a maximum below the minimum make nextInt throw.
	 */
	public static int getRandomInt(int minimum, int maximum)
	{
		int rand = random.nextInt(maximum-minimum);
		return minimum+rand;
	}
	
	public static float getRandomFloat(float minimum, float maximum)
	{
		return (float) (Math.random() * (maximum - minimum)) + minimum;
		
	}  
	
	public static boolean getRandomBool()
	{
	    return random.nextBoolean();
	}
 
	/**
	 * Clamps into [minimum, maximum]; e.g. capFloat(12, 0, 10) gives 10. If minimum exceeds
	 * maximum, the result is always maximum.
	 */
	public static float capFloat(float x, float minimum, float maximum)
	{
		if(x < minimum) x=minimum;
		if(x > maximum) x=maximum;
		return x;
	}
 
	/**
	 * Create some vertexes beginning in S (x1, y1) and ending in E (x2, y2)
	 * that makes a rectangle with thickness returned by thickness param
	 * 
	 * @param xStart - x of S point
	 * @param xEnd - x of E point
	 * @param yStart - y of S point
	 * @param yEnd - y of E point
	 * 
	 * @return float array with vertexes coords for line
	 */
	public static float[] createLineCoords(float xStart, float xEnd, float yStart, float yEnd, float thickness)
	{
	    // Four vertices of three floats each, with z fixed at 0. The last two repeat the first two
	    // shifted by thickness along y, so the strip's thickness is vertical whatever the line's
	    // direction.
	    return new float[]
	    {
	        xStart, yStart, 0.0f,
	        xEnd, yEnd, 0.0f,
	        xStart, yStart + thickness, 0.0f,
	        xEnd, yEnd + thickness, 0.0f,
	    };
	}
	
	/**
	 * Return the thickness based on percentage of OW width
	 * 
	 * @param percentage - thickness in percent of OW
	 * 
	 * @return calculated thickness
	 */
	public static float percentOfFieldWidth(float percentage)
	{
	    // Needs mFieldRect set first; e.g. a field 480 wide at 10 percent gives 48.
	    return mFieldRect.width() / 100 * percentage;
	}
	
	/**
	 * Return the thickness based on percentage of OW height
	 * 
	 * @param percentage - thickness in percent of OH
	 * 
	 * @return calculated thickness
	 */
	public static float percentOfFieldHeight(float percentage)
	{
	    return mFieldRect.height() / 100 * percentage;
	}
	
	/**
	 * Return the thickness based on percentage of SW width
	 * 
	 * @param percentage - thickness in percent of SW
	 * 
	 * @return calculated thickness
	 */
	public static float percentOfScreenWidth(float percentage)
	{
	    // Gives 0 for any percentage until mScreenWidth is assigned.
	    return mScreenWidth / 100 * percentage;
	}
	
	/**
	 * Return the thickness based on percentage of SH height
	 * 
	 * @param percentage - thickness in percent of SH
	 * 
	 * @return calculated thickness
	 */
	public static float percentOfScreenHeight(float percentage)
	{
	    return mScreenHeight / 100 * percentage;
	}
	
	/**
	 * Return the ID of the drawable resource based on the resource name
	 * 
	 * @param resourceName
	 * 
	 * @return resource ID
	 */
	public static int getDrawable(String resourceName)
	{
	    // Needs mGame set and SketchWars.init already run, since the lookup uses PACKAGE_NAME.
	    // getIdentifier returns 0 when no resource has that name.
	    return mGame.mGameActivity.getResources().getIdentifier(resourceName, "drawable", SketchWars.PACKAGE_NAME);
	}
	
	/**
	 * Return the ID of the raw sound resource based on the resource name
	 * 
	 * @param resourceName
	 * 
	 * @return resource ID
	 */
	public static int getSound(String resourceName)
	{
	    return mGame.mGameActivity.getResources().getIdentifier(resourceName, "raw", SketchWars.PACKAGE_NAME);
	}
	
	/**
	 * Call vibration
	 * 
	 * @param milis - vibration's duration in miliseconds
	 */
	public static void vibrate(long milis)
	{
	    // vibrate and playSound both need mGame set before first use.
	    if(mGame.mVibrationEnabled)
	    {
	        Vibrator v = (Vibrator)mGame.mGameActivity.getSystemService(Context.VIBRATOR_SERVICE);
	        v.vibrate(milis);
	    }
	}
	
	/**
     * Play a sound if sound is enabled
     * 
     * @param sound - sound to play
     */
    public static void playSound(AngleSound sound)
    {
        if(mGame.mSoundEnabled)
        {
            sound.play();
        }
    }
    
    /**
     * Converts float array to FloatBuffer data
     * @param arr - Float array with data
     * @return The FloatBuffer that holds the data
     */
    public static FloatBuffer makeFloatBuffer(float[] arr) 
    {
        // Four bytes per float, in a direct buffer in native byte order so native graphics code
        // can read it.
        ByteBuffer bb = ByteBuffer.allocateDirect(arr.length*4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(arr);
        // put leaves the position at the end; rewinding to 0 lets the consumer read from the first
        // value.
        fb.position(0);
        return fb;
    }
}
