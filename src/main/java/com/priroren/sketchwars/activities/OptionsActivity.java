/*
 * Preference screen for the game options. `onCreate` inflates the preference layout, looks up each
 * control by key and fills them from `Options`. Values are written back to `Options` only when
 * Back is pressed, and `GameActivity` reads them when it builds a new game. Editions 2 and 3 lock
 * the difficulty, `DragTippEx` and camera-zoom controls, and saving skips those fields for them.
 */
package com.priroren.sketchwars.activities;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;

import com.priroren.sketchwars.Options;
import com.priroren.sketchwars.SeekBarPreference;
import com.priroren.sketchwars.SketchWars;
import com.priroren.sketchwars.light.R;

public class OptionsActivity extends PreferenceActivity
{		
		SeekBarPreference sbSensorSensitivity;
		CheckBoxPreference chkEnableCameraZoom;
		CheckBoxPreference chkDragTippEx;
		CheckBoxPreference chkEnableVibration;
		CheckBoxPreference chkEnableSound;
		ListPreference lstDifficulty;
		
	    @Override
	    protected void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        addPreferencesFromResource(R.layout.options);
	        
	        getControls();
	        loadValues();
	    }
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            // Saving happens only on Back, before the default handling closes the screen;
	            // leaving the screen any other way stores nothing.
	            saveValues();
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	    
	    private void getControls()
	    {
	    	// Keys must match the keys in the options preference layout; a missing key yields null
	    	// and a later call on that control throws.
	    	chkDragTippEx = (CheckBoxPreference)findPreference("chkDragTippEx");
	    	chkEnableCameraZoom = (CheckBoxPreference)findPreference("chkEnableCameraZoom");
	    	chkEnableVibration = (CheckBoxPreference)findPreference("chkEnableVibration");
	    	chkEnableSound = (CheckBoxPreference)findPreference("chkEnableSound");
	    	sbSensorSensitivity = (SeekBarPreference)findPreference("sbSensorSensitivity");
	    	lstDifficulty = (ListPreference)findPreference("lstDifficulty");
	    }
	    
	    private void loadValues()
	    {
	    	Options options = new Options(this);
	    	
	    	sbSensorSensitivity.setProgress(options.getSensorSensitivity());
	    	// Difficulty is stored as an index into the list entries, so the list order must match
	    	// the order `Enums.Difficulty.convert` maps indexes to.
	    	lstDifficulty.setValueIndex(options.getDifficulty());
	    	
	    	chkDragTippEx.setChecked(options.getDragTippEx());
	    	chkEnableCameraZoom.setChecked(options.getEnableCameraZoom());
	    	chkEnableVibration.setChecked(options.getEnableVibration());
	    	chkEnableSound.setChecked(options.getEnableSound());
	    	
	    	if(SketchWars.GAME_EDITION == 2 || SketchWars.GAME_EDITION == 3)
	    	{
	    	    lstDifficulty.setEnabled(false);
	    	    chkDragTippEx.setEnabled(false);
	    	    chkEnableCameraZoom.setEnabled(false);
	    	}
	    }
	    
	    private void saveValues()
	    {
	    	Options options = new Options(this);
	    	
	    	options.setSensorSensitivity(sbSensorSensitivity.getProgress());
	    	options.setEnableVibration(chkEnableVibration.isChecked());
	    	options.setEnableSound(chkEnableSound.isChecked());
	    	
	        // Only editions 0 and 1 save the locked fields, matching the controls disabled for
	        // editions 2 and 3 in `loadValues`. This way the SKETCHCORE difficulty that
	        // `SketchWars.init` sets for edition 3 is not overwritten here.
	        if(SketchWars.GAME_EDITION == 0 || SketchWars.GAME_EDITION == 1)
	        {
	            // Converts the selected value back to its index, the same form `loadValues` passes
	            // to `setValueIndex`; a value not in the list gives -1.
	            options.setDifficulty(lstDifficulty.findIndexOfValue(lstDifficulty.getValue()));
    	        options.setDragTippEx(chkDragTippEx.isChecked());
    	        options.setEnableCameraZoom(chkEnableCameraZoom.isChecked());
	        }
	    }
}
