/*
 * Reads and writes game settings and achievement flags as keys in the private shared-preferences
 * file SketchWarsPrefs. Each setter runs startEdit, one put, then endEdit, whose commit writes
 * synchronously before returning; getters read directly and return a fixed default when the key is
 * absent. Achievement ids are stored as booleans under an ach_ prefix.
 */
package com.priroren.sketchwars;

import android.content.Context;
import android.content.SharedPreferences;

public class Options {

	private SharedPreferences m_prefs;
	/**
	 * Replaced by every startEdit; endEdit commits whichever editor startEdit last created, so the
	 * two must bracket each write.
	 */
	private SharedPreferences.Editor m_editor;

	public Options(Context context) {
		// open shared preferences
		m_prefs = context.getSharedPreferences("SketchWarsPrefs",
				Context.MODE_PRIVATE);
	
	}

	public void clear () {
		// Removes every key in the file, settings and achievement flags alike, so all getters fall
		// back to their defaults.
		startEdit();
		m_editor.clear();
		endEdit();
	}
	
	////////////////////////////////////
	// helper methods

	private void startEdit() {
		m_editor = m_prefs.edit();
	}

	private void endEdit() {
		m_editor.commit();
	}

	private boolean getValueAsBool(String key, boolean defaultValue) {
		return m_prefs.getBoolean(key, defaultValue);
	}

	private void setValueAsBool(String key, boolean value) {
		startEdit();
		m_editor.putBoolean(key, value);
		endEdit();
	}

	private int getValueAsInt(String key, int defaultValue) {
		return m_prefs.getInt(key, defaultValue);
	}

	private void setValueAsInt(String key, int value) {
		startEdit();
		m_editor.putInt(key, value);
		endEdit();
	}

	
	////////////////////////////////////
	// methods for setting/getting values direct

	public boolean getDragTippEx() {
		return getValueAsBool("dragtippex", true);
	}

	public void setDragTippEx(boolean value) {
		setValueAsBool("dragtippex", value);
	}
	
	// camera zoom
	public boolean getEnableCameraZoom() {
		return getValueAsBool("enablecamerazoom", true);
	}
	
	public void setEnableCameraZoom(boolean value) {
		setValueAsBool("enablecamerazoom", value);
	}
	
	// difficulty
	public int getDifficulty() {
		// Default 1 is MEDIUM as Difficulty.convert maps it.
		return getValueAsInt("difficulty", 1);
	}

	public void setDifficulty(int value) {
		setValueAsInt("difficulty", value);
	}

	// sensor sensitivity
	public int getSensorSensitivity() {
		return getValueAsInt("calibSens", 3);
	}

	public void setSensorSensitivity(int value) {
		setValueAsInt("calibSens", value);
	}

	// vibration
	
	public boolean getEnableVibration() {
		return getValueAsBool("enablevibration", true);
	}

	public void setEnableVibration(boolean value) {
		setValueAsBool("enablevibration", value);
	}
	
	// game sounds
	
	public boolean getEnableSound() {
		return getValueAsBool("enablesound", true);
	}

	public void setEnableSound(boolean value) {
		setValueAsBool("enablesound", value);
	}
	
	// achievements
	
	public boolean getAchievement(String achievement) {
		return getValueAsBool("ach_" + achievement, false);
	}

	public void addAchievement(String achievement) {
		setValueAsBool("ach_" + achievement, true);
	}

	public void removeAchievement(String achievement) {
		// Writes false rather than deleting the key; getAchievement reads false either way.
		setValueAsBool("ach_" + achievement, false);
	}

}
