/*
 * Tests WallpaperPreferences on the Robolectric application context without starting the
 * wallpaper. A fresh store gives sixteen details, all 0 except the two counters at 1. Storing a
 * full map with createGameSession makes getUserDetails return an equal map. A map missing a key
 * makes createGameSession throw NullPointerException, and none of its values are stored.
 */
package com.qk.batterycorelwfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreferencesTest {

	/**
	 * Each call builds a new object, so every read goes through the stored preferences rather than
	 * the state of one instance.
	 */
	private static WallpaperPreferences preferences() {
		return new WallpaperPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void createGameSessionStoresWhatGetUserDetailsReadsBack() {
		HashMap<String, Integer> details = preferences().getUserDetails();
		assertEquals(16, details.size());
		for (Map.Entry<String, Integer> detail : details.entrySet()) {
			boolean counter = detail.getKey().equals(WallpaperPreferences.KEY_TAPJPOY_AD_COUNTER)
					|| detail.getKey().equals(WallpaperPreferences.KEY_LEFT_REVIEW_COUNTER);
			// The key is the failure message, so a wrong default names its key.
			assertEquals(detail.getKey(), counter ? 1 : 0, (int) detail.getValue());
		}

		details.put(WallpaperPreferences.KEY_TAPJPOY_AD_COUNTER, 7);
		details.put(WallpaperPreferences.KEY_UNLOCK_GAUGE_COLOR, 1);
		preferences().createGameSession(details);
		// Compares the whole map, so the fourteen untouched values must also survive the round
		// trip.
		assertEquals(details, preferences().getUserDetails());
	}

	@Test
	public void aSessionMissingAKeyStoresNothing() {
		HashMap<String, Integer> details = preferences().getUserDetails();
		details.put(WallpaperPreferences.KEY_LEFT_REVIEW, 1);
		details.remove(WallpaperPreferences.KEY_DV_MESSAGE);
		try {
			preferences().createGameSession(details);
			fail();
		} catch (NullPointerException expected) {
		}
		// The value put before the failing call was not stored: KEY_LEFT_REVIEW still reads 0.
		assertEquals(0, (int) preferences().getUserDetails().get(WallpaperPreferences.KEY_LEFT_REVIEW));
	}
}
