/*
 * Drives MainActivity through Robolectric. After setup it checks that the ad view is shown and
 * that the Extras button has its label. It then clicks Play, Options and Highscore in turn and
 * checks that each click started the matching activity.
 */
package com.priroren.sketchwars.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.priroren.sketchwars.light.R;
import com.scoreloop.android.coreui.HighscoresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuButtonsOpenTheirScreens() {
		// setup() carries the activity through creation to resume, so the layout and click
		// listeners exist before any lookup.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ad).getVisibility());
		assertEquals("Extras", ((Button) main.findViewById(R.id.btnExtras)).getText().toString());

		main.findViewById(R.id.btnPlay).performClick();
		assertEquals(GameActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		main.findViewById(R.id.btnOptions).performClick();
		assertEquals(OptionsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		main.findViewById(R.id.btnHighscore).performClick();
		assertEquals(HighscoresActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	/**
	 * Takes the next intent off the shadow's queue of started activities, so each assertion reads
	 * the intent its own click produced.
	 */
	private static Intent nextStarted(MainActivity main) {
		return shadowOf(main).getNextStartedActivity();
	}
}
