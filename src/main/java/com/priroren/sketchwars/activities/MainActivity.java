/*
 * Main menu screen. `onCreate` runs `SketchWars.init` first, so the score service and
 * `PACKAGE_NAME` are ready before any other screen opens, then wires four buttons to `onClick`.
 * The buttons and the options menu both start screens through `startIntent`, while tutorial and
 * about open as dialogs filled from string resources. The Extras button opens the options menu
 * from code.
 */
package com.priroren.sketchwars.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.priroren.sketchwars.SketchWars;
import com.priroren.sketchwars.light.R;
import com.scoreloop.android.coreui.HighscoresActivity;
import com.scoreloop.android.coreui.ProfileActivity;

public class MainActivity extends Activity implements OnClickListener {
	
	/**
	 * Item ids matched in `onOptionsItemSelected`; each must stay distinct for the switch to route
	 * correctly.
	 */
	static final int MENU_PLAY 			= 1,
					 MENU_OPTIONS 		= 2,
					 MENU_HIGHSCORE 	= 3,
					 MENU_PROFILE 		= 4,
					 MENU_TUTORIAL 		= 5,
					 MENU_ABOUT 		= 6,
					 MENU_ACHIEVEMENTS  = 7;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        SketchWars.init(this);
        
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
         
        setContentView(R.layout.main);
        
        findViewById(R.id.btnPlay).setOnClickListener(this);
        findViewById(R.id.btnOptions).setOnClickListener(this);
        findViewById(R.id.btnHighscore).setOnClickListener(this);
        findViewById(R.id.btnExtras).setOnClickListener(this);
        
        // Ads are hidden here in editions 0 and 1; `GameActivity` also hides its ad for edition 3,
        // but this screen does not.
        if(SketchWars.GAME_EDITION == 0 || SketchWars.GAME_EDITION == 1)
            findViewById(R.id.ad).setVisibility(View.INVISIBLE);
    }

	public void onClick(View clickedBtn) {
		switch(clickedBtn.getId())
		{
		case R.id.btnPlay:
			startIntent(GameActivity.class);
			break;
		case R.id.btnOptions:
			startIntent(OptionsActivity.class);
			break;
		case R.id.btnHighscore:
			startIntent(HighscoresActivity.class);
			break;
		case R.id.btnExtras:
			// Opens the same panel the Menu key would, so `onCreateOptionsMenu` supplies its
			// items.
			getWindow().openPanel(Window.FEATURE_OPTIONS_PANEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
			break;
		}
	}
	
	void startIntent(Class<?> classTo)
	{
		Intent intent = new Intent(this, classTo);
		if(intent != null) 
		{
			// CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task and
			// closes the activities above it, instead of stacking a second copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);		
			System.gc();
			startActivity(intent);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Group ids split the menu into three groups: score and profile items, options, and help
	    // items.
	    menu.add(Menu.FIRST, MENU_HIGHSCORE, Menu.NONE, "Highscore").setIcon(R.drawable.sl_menu_highscores);
	    menu.add(Menu.FIRST, MENU_PROFILE, Menu.NONE, "Profile").setIcon(R.drawable.sl_menu_profile);
	    // Achievements is listed but disabled in edition 2.
	    menu.add(Menu.FIRST, MENU_ACHIEVEMENTS, Menu.NONE, "Achievements").setIcon(R.drawable.menu_cup).setEnabled(SketchWars.GAME_EDITION != 2);
	    menu.add(Menu.FIRST+1, MENU_OPTIONS, Menu.NONE, "Options").setIcon(android.R.drawable.ic_menu_preferences);
	    menu.add(Menu.FIRST+2, MENU_TUTORIAL, Menu.NONE, "Tutorial").setIcon(android.R.drawable.ic_menu_help);
	    menu.add(Menu.FIRST+2, MENU_ABOUT, Menu.NONE, "About").setIcon(android.R.drawable.ic_menu_info_details);
	    
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case MENU_PLAY:
	    	startIntent(GameActivity.class);
	        return true;
	    case MENU_OPTIONS:
	    	startIntent(OptionsActivity.class);
	        return true;
	    case MENU_HIGHSCORE:
	    	startIntent(HighscoresActivity.class);
	        return true;
	    case MENU_PROFILE:
	    	startIntent(ProfileActivity.class);
	        return true;
	    case MENU_TUTORIAL:
	    	AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    	alert.setTitle("Tutorial");
	    	alert.setIcon(android.R.drawable.ic_menu_help);
	    	alert.setMessage(getResources().getText(R.string.tutorial));
	    	alert.show();
	        return true;
	    case MENU_ABOUT:
	    	AlertDialog.Builder alert2 = new AlertDialog.Builder(this);
	    	alert2.setTitle("About");
	    	alert2.setIcon(android.R.drawable.ic_menu_info_details);
	    	alert2.setMessage(getResources().getText(R.string.about));
	    	alert2.show();
	        return true;
	    case MENU_ACHIEVEMENTS:
        	startIntent(AchievementsActivity.class);
	        return true;
	    // Returning false leaves unmatched items to the default handling.
	    default:
	        return false;
	    }
	}
}
