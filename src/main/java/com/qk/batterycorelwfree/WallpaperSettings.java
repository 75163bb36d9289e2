package com.qk.batterycorelwfree;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen, named by res/xml/wallpaper.xml. It writes the preferences file
 * that MainActivity reads, so a change reaches the running wallpaper through its listener.
 */
public class WallpaperSettings extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(MainActivity.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
