/*
 * Drives the settings activity under Robolectric through its launcher intent and checks that its
 * spinners and checkboxes show stored preferences and write new choices back. Each test calls
 * open(), which also keeps the controller so a test can later step the activity through lifecycle
 * calls. The helpers read a spinner's selected item or a checkbox state, or click a view found by
 * its visible text. Some tests seed preferences before opening so screens show non-default values;
 * others write preferences mid-test, then navigate back to see the controls refilled.
 */
package com.cynevio.colormorphing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LivewallpaperSettingsTest {

	/**
	 * Replaced by every open() call; returningToTheModesScreenKeepsIt uses it to pause, stop,
	 * restart and resume the most recently opened activity.
	 */
	private ActivityController<LivewallpaperSettings> controller;

	/** Starts the activity that the manifest gives the launcher. */
	private LivewallpaperSettings open() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher intent must name the settings activity; if the package had no launcher
		// entry, the intent would be null and getComponent would throw.
		assertEquals(LivewallpaperSettings.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and visible, so the views exist before
		// the tests query them.
		controller = Robolectric.buildActivity(LivewallpaperSettings.class, launch).setup();
		return controller.get();
	}

	private SharedPreferences prefs() {
		// Uses the same file name the activity uses, so the tests read exactly what it stored.
		return RuntimeEnvironment.getApplication().getSharedPreferences(LivewallpaperSettings.PREFS_NAME, Context.MODE_PRIVATE);
	}

	private void click(LivewallpaperSettings activity, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// Collects views in the window whose text matches the label; the first match is clicked,
		// and finding none makes get(0) throw IndexOutOfBoundsException.
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private Object selected(LivewallpaperSettings activity, int id) {
		return ((Spinner) activity.findViewById(id)).getSelectedItem();
	}

	private boolean checked(LivewallpaperSettings activity, int id) {
		return ((CheckBox) activity.findViewById(id)).isChecked();
	}

	@Test
	public void firstOpenShowsDefaults() {
		LivewallpaperSettings activity = open();
		assertEquals(5, ((Spinner) activity.findViewById(R.id.clouds_spinner)).getCount());
		assertEquals(9, ((Spinner) activity.findViewById(R.id.background_spinner)).getCount());
		assertEquals(3, ((Spinner) activity.findViewById(R.id.max_speed_spinner)).getCount());
		assertEquals("Cloud Chance: Off", selected(activity, R.id.clouds_spinner));
		assertEquals("Background: Random", selected(activity, R.id.background_spinner));
		assertEquals("Max Speed: Medium", selected(activity, R.id.max_speed_spinner));
		assertFalse(checked(activity, R.id.checkbox_pauseontouch));
	}

	@Test
	public void spinnerChoicesAreStoredAndShownAgain() {
		LivewallpaperSettings activity = open();
		((Spinner) activity.findViewById(R.id.clouds_spinner)).setSelection(1);
		((Spinner) activity.findViewById(R.id.background_spinner)).setSelection(3);
		((Spinner) activity.findViewById(R.id.max_speed_spinner)).setSelection(2);
		// Spinner selection callbacks are posted to the main looper; idling it delivers them so
		// the choices reach the preferences before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		// Clouds index 1 is stored as the float 0.75 and later shown as "Cloud Chance: 75%"; the
		// zero delta demands that exact value.
		assertEquals(0.75f, prefs().getFloat("CloudChance", -1f), 0f);
		assertEquals("Background: Red", prefs().getString("BGColor", null));
		assertEquals("Max Speed: Fast", prefs().getString("MaxSpeed", null));

		// A second activity instance reads the stored values back, which proves they persisted
		// rather than stayed in the first instance's views.
		activity = open();
		assertEquals("Cloud Chance: 75%", selected(activity, R.id.clouds_spinner));
		assertEquals("Background: Red", selected(activity, R.id.background_spinner));
		assertEquals("Max Speed: Fast", selected(activity, R.id.max_speed_spinner));
	}

	@Test
	public void pauseBoxIsStored() {
		LivewallpaperSettings activity = open();
		activity.findViewById(R.id.checkbox_pauseontouch).performClick();
		assertTrue(prefs().getBoolean("PauseOnTouch", false));
	}

	@Test
	public void modeShapeAndCenterScreensShowAndStoreTheirBoxes() {
		// commit writes synchronously, so these values exist before the activity reads them; keys
		// left unset show as checked, for example whirl, smile1 and centerbike2.
		prefs().edit().putBoolean("modeLaser", false).putBoolean("shapeHeart", false)
				.putBoolean("centerTree4", false).commit();
		LivewallpaperSettings activity = open();

		click(activity, "Modes");
		assertTrue(checked(activity, R.id.checkbox_whirl));
		assertFalse(checked(activity, R.id.checkbox_laser));
		activity.findViewById(R.id.checkbox_fireworks).performClick();
		// Reading with a default of true, a false result proves the click stored the unchecked
		// state.
		assertFalse(prefs().getBoolean("modeFireworks", true));
		click(activity, "Back");

		click(activity, "Shapes");
		assertTrue(checked(activity, R.id.checkbox_smile1));
		assertFalse(checked(activity, R.id.checkbox_heart));
		activity.findViewById(R.id.checkbox_heart).performClick();
		assertTrue(prefs().getBoolean("shapeHeart", false));
		click(activity, "Back");

		click(activity, "Centers");
		assertTrue(checked(activity, R.id.checkbox_centerbike2));
		assertFalse(checked(activity, R.id.checkbox_centertree4));
		activity.findViewById(R.id.checkbox_centerbike2).performClick();
		assertFalse(prefs().getBoolean("centerBike2", true));
	}

	@Test
	public void backButtonRefillsTheSettingsControls() {
		LivewallpaperSettings activity = open();
		click(activity, "Modes");
		// Preferences change while the Modes screen is showing, so Back must read them again
		// instead of restoring the earlier control states.
		prefs().edit().putFloat("CloudChance", 0.5f).putBoolean("PauseOnTouch", true).commit();
		click(activity, "Back");
		assertEquals("Cloud Chance: 50%", selected(activity, R.id.clouds_spinner));
		assertTrue(checked(activity, R.id.checkbox_pauseontouch));
	}

	@Test
	public void returningToTheModesScreenKeepsIt() {
		prefs().edit().putBoolean("modeSpiral", false).commit();
		LivewallpaperSettings activity = open();
		click(activity, "Modes");
		// A lifecycle round trip without recreation; afterwards the mode boxes must still be
		// showing, with the seeded spiral value intact.
		controller.pause().stop().restart().resume();
		assertTrue(checked(activity, R.id.checkbox_whirl));
		assertFalse(checked(activity, R.id.checkbox_spiral));
	}
}
