/*
 * Sets up the game for the chosen edition. `init` reads the mutable `GAME_EDITION` and picks the
 * score-service game id and secret, the number of score modes and `PACKAGE_NAME`, then initializes
 * `ScoreloopManager` with them. `PACKAGE_NAME` is static shared state that `Utils.getDrawable` and
 * `Utils.getSound` use for resource lookups, so `init` must run before any such lookup;
 * `MainActivity.onCreate` calls it first.
 */
package com.priroren.sketchwars;

import android.content.Context;

import com.scoreloop.android.coreui.ScoreloopManager;

public class SketchWars {
    private static final String GAME_ID_DEV = "YOUR_DEV_GAME_ID";
    private static final String GAME_SECRET_DEV = "YOUR_DEV_GAME_SECRET";
    
    public static final String GAME_ID_AGC1 = "YOUR_AGC1_GAME_ID";
    public static final String GAME_SECRET_AGC1 = "YOUR_AGC1_GAME_SECRET";
    
    public static final String GAME_ID = "YOUR_GAME_ID";
    public static final String GAME_SECRET = "YOUR_GAME_SECRET";
    
    public static final String PREFS_NAME = "SketchWarsPrefs";
    
    /**
     * Edition selector also read by the activities to hide ads and lock options. Values 0 to 3
     * match the cases in `init`; any other value leaves id and secret empty, `gameModes` at -1 and
     * `PACKAGE_NAME` unchanged.
     */
    public static int GAME_EDITION = 2;
    
    public static String PACKAGE_NAME = "";
    
    public static void init(Context activity)
    {
        String game_id = "";
        String game_secret = "";
        int gameModes = -1;
        
        switch(GAME_EDITION)
        {
        case 0: // Dev edition
            game_id = GAME_ID_DEV;
            game_secret = GAME_SECRET_DEV;
            gameModes = 4;
            PACKAGE_NAME = "com.priroren.sketchwars";
            break;
        case 1: // Full version
            game_id = GAME_ID;
            game_secret = GAME_SECRET;
            gameModes = 4;
            PACKAGE_NAME = "com.priroren.sketchwars";
            break;
        case 2: // Light version
            game_id = GAME_ID;
            game_secret = GAME_SECRET;
            gameModes = 1;
            PACKAGE_NAME = "com.priroren.sketchwars.light";
            break;
        case 3: // AGC1 version
            game_id = GAME_ID_AGC1;
            game_secret = GAME_SECRET_AGC1;
            gameModes = 1;
            // Edition 3 also sets the difficulty option to SKETCHCORE through `Options` on every
            // `init` call, and `OptionsActivity` disables the difficulty list for this edition.
            Options opt = new Options(activity);
            opt.setDifficulty(Enums.Difficulty.SKETCHCORE.convert());
            PACKAGE_NAME = "com.priroren.sketchwars.agc";
            break;
        }
        
        ScoreloopManager.init(activity, game_id, game_secret);        
        // The mode count is only set when it is above one, so editions 2 and 3 (one mode) and
        // unknown editions (-1) skip this call.
        if(gameModes > 1)
            ScoreloopManager.setNumberOfModes(gameModes);
    }
}
