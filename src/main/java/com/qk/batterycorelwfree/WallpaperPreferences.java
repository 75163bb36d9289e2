/*
 * Stores a fixed set of integer counters and unlock values in one private SharedPreferences file,
 * writing them all from a map in a single commit and reading them back into a map with defaults.
 * The preferences and its editor are opened once in the constructor and reused by every write. A
 * caller can read with getUserDetails, change entries, and pass the same map to createGameSession,
 * since that map holds every key the writer needs.
 */
package com.qk.batterycorelwfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;

public class WallpaperPreferences {

	SharedPreferences pref;
	/**
	 * Obtained once; pending puts accumulate here until commit.
	 */
	Editor editor;
	Context _context;

	int PRIVATE_MODE = Context.MODE_PRIVATE;

	/**
	 * File name every instance opens, so all instances share the same stored values.
	 */
	private static final String PREF_NAME = "com.season.fallseasonlv";

	/**
	 * Also the map keys expected by createGameSession and returned by getUserDetails.
	 */
	public static final String KEY_LEFT_REVIEW = "left_review";
	public static final String KEY_LEFT_REVIEW_COUNTER = "left_reviewCounter";
	public static final String KEY_TAPJPOY_AD_COUNTER = "tapjoy_adCounter";
	public static final String KEY_DV_MESSAGE = "dv_message";
	public static final String KEY_UNLOCK_BACKGROUND_COLOR = "unlock_backgroundColor";
	public static final String KEY_UNLOCK_LAYER1_CORE_COLOR = "unlock_layer1CoreColor";
	public static final String KEY_UNLOCK_LAYER2_CORE_COLOR = "unlock_layer2CoreColor";
	public static final String KEY_UNLOCK_LAYER3_CORE_COLOR = "unlock_layer3CoreColor";
	public static final String KEY_UNLOCK_CORE_GLOW_COLOR = "unlock_coreGlowColor";
	public static final String KEY_UNLOCK_LOW_GLOW_COLOR = "unlock_lowGlowColor";
	public static final String KEY_UNLOCK_OUTER_LINING_COLOR = "unlock_outerLiningColor";
	public static final String KEY_UNLOCK_PARTICLE_COLOR = "unlock_particleColor";
	public static final String KEY_UNLOCK_PARTICLE_IMAGE = "unlock_particleImage";
	public static final String KEY_UNLOCK_GAUGE_COLOR = "unlock_gaugeColor";
	public static final String KEY_UNLOCK_TEXT_COLOR = "unlock_textColor";
	public static final String KEY_UNLOCK_TEXT_SIZE = "unlock_textSize";

	// Constructor
	public WallpaperPreferences(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// Editor tied to the file opened above; later setPref calls do not replace it.
		editor = pref.edit();
	}

	// update data
	public void createGameSession(HashMap<String, Integer> details) {

		// Each get is unboxed to int; a key absent from the map yields null and throws
		// NullPointerException here, leaving earlier puts uncommitted in the shared editor.
		editor.putInt(KEY_TAPJPOY_AD_COUNTER, details.get(KEY_TAPJPOY_AD_COUNTER));

		editor.putInt(KEY_LEFT_REVIEW, details.get(KEY_LEFT_REVIEW));
		editor.putInt(KEY_LEFT_REVIEW_COUNTER, details.get(KEY_LEFT_REVIEW_COUNTER));

		editor.putInt(KEY_UNLOCK_BACKGROUND_COLOR, details.get(KEY_UNLOCK_BACKGROUND_COLOR));
		editor.putInt(KEY_UNLOCK_LAYER1_CORE_COLOR, details.get(KEY_UNLOCK_LAYER1_CORE_COLOR));
		editor.putInt(KEY_UNLOCK_LAYER2_CORE_COLOR, details.get(KEY_UNLOCK_LAYER2_CORE_COLOR));
		editor.putInt(KEY_UNLOCK_LAYER3_CORE_COLOR, details.get(KEY_UNLOCK_LAYER3_CORE_COLOR));
		editor.putInt(KEY_UNLOCK_CORE_GLOW_COLOR, details.get(KEY_UNLOCK_CORE_GLOW_COLOR));
		editor.putInt(KEY_UNLOCK_LOW_GLOW_COLOR, details.get(KEY_UNLOCK_LOW_GLOW_COLOR));
		editor.putInt(KEY_UNLOCK_OUTER_LINING_COLOR, details.get(KEY_UNLOCK_OUTER_LINING_COLOR));
		editor.putInt(KEY_UNLOCK_PARTICLE_COLOR, details.get(KEY_UNLOCK_PARTICLE_COLOR));
		editor.putInt(KEY_UNLOCK_PARTICLE_IMAGE, details.get(KEY_UNLOCK_PARTICLE_IMAGE));
		editor.putInt(KEY_UNLOCK_GAUGE_COLOR, details.get(KEY_UNLOCK_GAUGE_COLOR));
		editor.putInt(KEY_UNLOCK_TEXT_COLOR, details.get(KEY_UNLOCK_TEXT_COLOR));
		editor.putInt(KEY_UNLOCK_TEXT_SIZE, details.get(KEY_UNLOCK_TEXT_SIZE));
		
		editor.putInt(KEY_DV_MESSAGE, details.get(KEY_DV_MESSAGE));

		// Synchronous write; its boolean result is ignored.
		editor.commit(); // commit changes
	}

	// receive user detail
	public HashMap<String, Integer> getUserDetails() {
		// Fresh map each call, so callers may change it freely.
		HashMap<String, Integer> user = new HashMap<String, Integer>();

		// Counters default to 1, other entries to 0, when never written.
		user.put(KEY_TAPJPOY_AD_COUNTER, pref.getInt(KEY_TAPJPOY_AD_COUNTER, 1));

		user.put(KEY_LEFT_REVIEW, pref.getInt(KEY_LEFT_REVIEW, 0));
		user.put(KEY_LEFT_REVIEW_COUNTER, pref.getInt(KEY_LEFT_REVIEW_COUNTER, 1));

		user.put(KEY_UNLOCK_BACKGROUND_COLOR,
				pref.getInt(KEY_UNLOCK_BACKGROUND_COLOR, 0));
		user.put(KEY_UNLOCK_LAYER1_CORE_COLOR,
				pref.getInt(KEY_UNLOCK_LAYER1_CORE_COLOR, 0));
		user.put(KEY_UNLOCK_LAYER2_CORE_COLOR,
				pref.getInt(KEY_UNLOCK_LAYER2_CORE_COLOR, 0));
		user.put(KEY_UNLOCK_LAYER3_CORE_COLOR,
				pref.getInt(KEY_UNLOCK_LAYER3_CORE_COLOR, 0));
		user.put(KEY_UNLOCK_CORE_GLOW_COLOR,
				pref.getInt(KEY_UNLOCK_CORE_GLOW_COLOR, 0));
		user.put(KEY_UNLOCK_LOW_GLOW_COLOR,
				pref.getInt(KEY_UNLOCK_LOW_GLOW_COLOR, 0));
		user.put(KEY_UNLOCK_OUTER_LINING_COLOR,
				pref.getInt(KEY_UNLOCK_OUTER_LINING_COLOR, 0));
		user.put(KEY_UNLOCK_PARTICLE_COLOR,
				pref.getInt(KEY_UNLOCK_PARTICLE_COLOR, 0));
		user.put(KEY_UNLOCK_PARTICLE_IMAGE,
				pref.getInt(KEY_UNLOCK_PARTICLE_IMAGE, 0));
		user.put(KEY_UNLOCK_GAUGE_COLOR,
				pref.getInt(KEY_UNLOCK_GAUGE_COLOR, 0));
		user.put(KEY_UNLOCK_TEXT_COLOR,
				pref.getInt(KEY_UNLOCK_TEXT_COLOR, 0));
		user.put(KEY_UNLOCK_TEXT_SIZE,
				pref.getInt(KEY_UNLOCK_TEXT_SIZE, 0));
		
		user.put(KEY_DV_MESSAGE,
				pref.getInt(KEY_DV_MESSAGE, 0));

		// return user
		return user;
	}

	public SharedPreferences getPref() {
		return pref;
	}

	/**
	 * Changes only where reads come from; writes still go to the editor's file.
	 */
	public void setPref(SharedPreferences pref) {
		this.pref = pref;
	}

	/**
	 * Puts made through the returned editor are written by the next commit, including the one in
	 * createGameSession.
	 */
	public Editor getEditor() {
		return editor;
	}

	/**
	 * Replaces the editor that createGameSession writes through.
	 */
	public void setEditor(Editor editor) {
		this.editor = editor;
	}

}
