/*
 * Opens the main menu's Extras button and checks the panel of items it shows, what each item
 * opens, and that Achievements is disabled in the light edition. Items are found by collecting
 * every TextView in each window except the activity's own, then matched by their visible title;
 * started reads which activity, if any, the last click launched.
 */
package com.priroren.sketchwars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.internal.view.menu.MenuView;
import com.priroren.sketchwars.light.R;
import com.scoreloop.android.coreui.HighscoresActivity;
import com.scoreloop.android.coreui.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtrasMenuTest {
	private MainActivity mMain;

	@Before
	public void openExtras() {
		mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
		mMain.findViewById(R.id.btnExtras).performClick();
		// Idling lets the panel's window be added before menuItems reads the window list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The items of the options panel that Extras opened, as the rows it shows. */
	private List<TextView> menuItems() {
		List<TextView> items = new ArrayList<TextView>();
		ShadowWindowManagerImpl windows = Shadow.extract(mMain.getWindowManager());
		for (View root : windows.getViews()) {
			// Skipping the activity's decor view leaves only the windows that the Extras button
			// opened.
			if (root != mMain.getWindow().getDecorView())
				collect(root, items);
		}
		return items;
	}

	private static void collect(View view, List<TextView> items) {
		// Every TextView in the tree counts as an item, so the count of six in the first test also
		// means the panel holds no other text.
		if (view instanceof TextView)
			items.add((TextView) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), items);
	}

	private TextView item(String title) {
		for (TextView item : menuItems())
			if (item.getText().toString().equals(title))
				return item;
		throw new AssertionError("no menu item " + title);
	}

	private boolean enabled(String title) {
		// The row is cast to the internal menu item view to read whether its menu item is enabled,
		// rather than the view's own state.
		return ((MenuView.ItemView) item(title)).getItemData().isEnabled();
	}

	private String started() {
		Intent next = shadowOf(mMain).getNextStartedActivity();
		// Null when the last click started nothing, as after clicking the disabled Achievements
		// item.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void extrasShowsSixItemsWithAchievementsDisabledInTheLightEdition() {
		List<String> titles = new ArrayList<String>();
		for (TextView item : menuItems())
			titles.add(item.getText().toString());
		assertEquals(6, titles.size());
		assertTrue(titles.containsAll(List.of("Highscore", "Profile", "Achievements", "Options", "Tutorial", "About")));
		assertFalse(enabled("Achievements"));
		assertTrue(enabled("Profile"));

		item("Achievements").performClick();
		assertNull(started());
	}

	@Test
	public void tutorialAndAboutShowTheirTexts() {
		item("Tutorial").performClick();
		ShadowAlertDialog tutorial = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Tutorial", tutorial.getTitle().toString());
		assertEquals(mMain.getText(R.string.tutorial).toString(), tutorial.getMessage().toString());
		assertTrue(tutorial.getMessage().toString().contains("TippEx"));

		// The panel is opened again before the next item is clicked, so its rows are read afresh.
		openExtras();
		item("About").performClick();
		ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("About", about.getTitle().toString());
		assertEquals(mMain.getText(R.string.about).toString(), about.getMessage().toString());
	}

	@Test
	public void highscoreProfileAndOptionsOpenTheirScreens() {
		item("Highscore").performClick();
		assertEquals(HighscoresActivity.class.getName(), started());
		openExtras();
		item("Profile").performClick();
		assertEquals(ProfileActivity.class.getName(), started());
		openExtras();
		item("Options").performClick();
		assertEquals(OptionsActivity.class.getName(), started());

		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		// The profile screen's first content child must be a text view whose text contains
		// profile.
		TextView text = (TextView) ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().contains("profile"));
	}
}
