/*
 * Starts the wallpaper and opens WallpaperSettings. The test checks that the wallpaper XML names
 * this activity as its settings activity. It checks that opening the screen writes exactly the
 * defaults listed, no more and no fewer keys. It then checks that two changes made through the
 * screen's own Preference objects reach the running wallpaper within one second of engine time.
 */
package com.qk.batterycorelwfree;

import static com.qk.batterycorelwfree.WallpaperHost.assertColour;
import static com.qk.batterycorelwfree.WallpaperHost.assertPosition;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

	@Test
	@SuppressWarnings("deprecation")
	public void settingsHoldEveryKeyWithTheCodesDefaultsAndAChoiceReachesTheWallpaper() throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		// Gives the wallpaper a battery reading and four seconds of running, so the change below
		// lands on a wallpaper in its normal state.
		host.runAtLevel(50);
		WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);

		XmlResourceParser wallpaper = settings.getResources().getXml(R.xml.wallpaper);
		// The first start tag is the root element, which carries the settingsActivity attribute.
		while (wallpaper.getEventType() != XmlPullParser.START_TAG) {
			wallpaper.next();
		}
		// The attribute is read in Android's resource namespace, and its value must be the full
		// class name.
		assertEquals(WallpaperSettings.class.getName(),
				wallpaper.getAttributeValue("http://schemas.android.com/apk/res/android", "settingsActivity"));

		// Showing the screen stores each preference's default: the ones the wallpaper's code reads.
		Map<String, Object> defaults = new HashMap<String, Object>();
		// List preferences store strings, so numbers such as "2", "1.07" and "25" must be expected
		// as strings; map equality would fail against Integer or Float.
		for (String key : new String[] {"removeParticles", "removeBackground", "removeOuterCore", "removeGauge",
				"removeText", "stopSpinning", "fahreinheit", "enableLowPowerGlowEffect"}) {
			defaults.put(key, false);
		}
		defaults.put("setCoreCanGlow", true);
		for (String key : new String[] {"core1Color", "core2Color", "core3Color", "gaugeColor", "textColor",
				"setCoreGlowColor"}) {
			defaults.put(key, "Light Blue");
		}
		for (String key : new String[] {"backColor", "outerCoreColor", "particleColor"}) {
			defaults.put(key, "Medium Blue");
		}
		defaults.put("setLowPowerGlowColor", "Medium Red");
		defaults.put("setTextSize", "2");
		defaults.put("setParticleIndex", "1");
		defaults.put("setCoreType", "Core1");
		defaults.put("setScreenYSize", "1.07");
		defaults.put("lowPowerGlowValue", "25");
		defaults.put("scaleCoreSize", "1");
		defaults.put("moveCoreUp", "0");
		defaults.put("moveTextUp", "0");
		defaults.put("moveGaugeUp", "0");
		// Reads the file named SHARED_PREFS_NAME, the name onCreate gives the preference manager
		// and the one the wallpaper reads.
		assertEquals(defaults, settings.getSharedPreferences(MainActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).getAll());

		ListPreference backColor = (ListPreference) settings.findPreference("backColor");
		// Every colour list offers 26 names; this checks the background colour list.
		assertEquals(26, backColor.getEntryValues().length);
		// setValue and setChecked save to the shared preferences, so the wallpaper's listener sees
		// these as ordinary changes.
		backColor.setValue("Dark Green");
		((CheckBoxPreference) settings.findPreference("removeGauge")).setChecked(true);
		host.passSeconds(1);
		// Dark Green gives these channel values, the same ones WallpaperTest checks.
		assertColour(host.background(), .133f, .545f, .133f);
		// A removed gauge is parked at (2000, 2000), outside the 768 by 1280 camera.
		assertPosition(MainActivity.gaugeMeter, 2000, 2000);
		// This class has no @After, so the test hides the wallpaper itself to stop the engine's
		// thread.
		host.hide();
	}
}
