/*
 * Opens the options screen from the main menu and checks what it shows, which settings the light
 * edition locks, and that leaving with Back stores the choices so that the next game reads them.
 * The sensitivity dialog is driven as a user would: clicking the first item of the preference
 * screen, finding the seek bar among the dialog's views, moving it and closing the dialog with OK
 * or Cancel.
 */
package com.priroren.sketchwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.priroren.sketchwars.activities.MainActivity;
import com.priroren.sketchwars.activities.OptionsActivity;
import com.priroren.sketchwars.light.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OptionsTest extends GameTestBase {
	private OptionsActivity mOptions;

	private void openOptions() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnOptions).performClick();
		mOptions = Robolectric.buildActivity(OptionsActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
	}

	private CheckBoxPreference check(String key) {
		return (CheckBoxPreference) mOptions.findPreference(key);
	}

	private SeekBarPreference sensitivity() {
		return (SeekBarPreference) mOptions.findPreference("sbSensorSensitivity");
	}

	/** Opens the sensitivity dialog, moves its bar and closes it with the given button. */
	private void chooseSensitivity(int progress, int button) {
		// Clicking item 0 of the preference screen relies on the sensitivity preference being the
		// first item in its list.
		mOptions.getPreferenceScreen().onItemClick(null, null, 0, 0);
		AlertDialog dialog = (AlertDialog) sensitivity().getDialog();
		// The bar is found by walking the dialog's view tree from its decor view.
		SeekBar bar = findSeekBar(dialog.getWindow().getDecorView());
		assertEquals(6, bar.getMax());
		bar.setProgress(progress);
		dialog.getButton(button).performClick();
		// Idling the main looper lets the click and the dialog's closing finish before the caller
		// reads the progress.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static SeekBar findSeekBar(View view) {
		if (view instanceof SeekBar)
			return (SeekBar) view;
		// Depth-first search in child order: returns the first SeekBar it finds, or null when the
		// tree holds none.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			SeekBar bar = findSeekBar(((ViewGroup) view).getChildAt(i));
			if (bar != null)
				return bar;
		}
		return null;
	}

	private void back() {
		mOptions.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mOptions.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void theScreenShowsTheStoredValuesAndLocksThreeInTheLightEdition() {
		openOptions();
		assertEquals(3, sensitivity().getProgress());
		ListPreference difficulty = (ListPreference) mOptions.findPreference("lstDifficulty");
		assertEquals("Medium", difficulty.getValue());
		for (String key : new String[] {"chkEnableVibration", "chkEnableSound", "chkDragTippEx", "chkEnableCameraZoom"})
			assertTrue(key, check(key).isChecked());

		// All the checkboxes default to on, yet difficulty, TippEx dragging and camera zoom cannot
		// be changed here, while vibration and sensitivity can.
		assertFalse(difficulty.isEnabled());
		assertFalse(check("chkDragTippEx").isEnabled());
		assertFalse(check("chkEnableCameraZoom").isEnabled());
		assertTrue(check("chkEnableVibration").isEnabled());
		assertTrue(sensitivity().isEnabled());
	}

	@Test
	public void backStoresTheChoicesAndTheNextGameRunsWithThem() {
		// Storing Hard and no dragging before the screen opens checks that it loads stored values,
		// not only that it saves them.
		Options stored = new Options(RuntimeEnvironment.getApplication());
		stored.setDifficulty(Enums.Difficulty.HARD.convert());
		stored.setDragTippEx(false);
		openOptions();
		assertEquals("Hard", ((ListPreference) mOptions.findPreference("lstDifficulty")).getValue());
		assertFalse(check("chkDragTippEx").isChecked());

		chooseSensitivity(5, DialogInterface.BUTTON_POSITIVE);
		assertEquals(5, sensitivity().getProgress());
		// Cancel after moving the bar to 1 leaves the stored progress at 5.
		chooseSensitivity(1, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(5, sensitivity().getProgress());
		check("chkEnableVibration").setChecked(false);
		check("chkEnableSound").setChecked(false);
		check("chkEnableCameraZoom").setChecked(false); // locked: not stored
		back();
		assertTrue(mOptions.isFinishing());

		// Read back through a fresh Options and then through a new game: camera zoom stays on
		// because its locked box was not stored, though it was set to off above.
		Options options = new Options(mOptions);
		assertEquals(5, options.getSensorSensitivity());
		assertFalse(options.getEnableVibration());
		assertFalse(options.getEnableSound());
		assertEquals(Enums.Difficulty.HARD.convert(), options.getDifficulty());
		assertFalse(options.getDragTippEx());
		assertTrue(options.getEnableCameraZoom());

		startGame();
		assertEquals(5, mGame.mSensorSensitivity);
		assertFalse(mGame.mVibrationEnabled);
		assertFalse(mGame.mSoundEnabled);
		assertEquals(Enums.Difficulty.HARD, mGame.mDifficulty);
		assertFalse(mGame.mDragTippEx);
		assertTrue(mGame.mAllowCamZoom);
	}
}
