package com.qk.batterycorelwfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does Android's part for the live wallpaper under Robolectric: binds MainActivity, makes its
 * engine, attaches it (home screen or preview), creates the surface, shows it, and sends the
 * battery state as the sticky broadcast.
 */
final class WallpaperHost {

	final MainActivity service;
	final WallpaperService.Engine engine;

	WallpaperHost(boolean preview) throws Exception {
		service = Robolectric.setupService(MainActivity.class);
		engine = service.onCreateEngine();
		attach(engine, preview);
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onVisibilityChanged(true);
	}

	/** Only the system's attach sets the engine's wrapper, which isPreview() reads. */
	private static void attach(WallpaperService.Engine engine, boolean preview) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe,
				Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
	}

	void sendBattery(int level, int status, int voltage, int temperature) {
		service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
		idle();
	}

	/** Tests pass the engine's time themselves, a second at a time, in place of its update thread. */
	void passSeconds(int seconds) {
		pass(seconds, 1000000000L);
	}

	/** Frames shorter than the timers' second, as a running engine has them. */
	void passTenthsOfSeconds(int tenths) {
		pass(tenths, 100000000L);
	}

	private void pass(int frames, long nanoseconds) {
		service.getEngine().stop();
		for (int i = 0; i < frames; i++) {
			service.getEngine().onUpdate(nanoseconds);
			idle();
		}
	}

	/** Sends the battery state and passes the seconds the receiver and the texts take to show it. */
	void runAtLevel(int level) {
		sendBattery(level, BatteryManager.BATTERY_STATUS_DISCHARGING, 4000, 300);
		passSeconds(4);
	}

	SharedPreferences.Editor prefs() {
		return service.getSharedPreferences(MainActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void hide() {
		engine.onVisibilityChanged(false);
	}

	void destroySurface() {
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
	}

	/** The four texts, in the order the scene shows them: level, status, voltage, temperature. */
	List<Text> textEntities() {
		List<Text> texts = new ArrayList<Text>();
		for (int i = 0; i < service.mScene.getChildCount(); i++) {
			Entity child = service.mScene.getChildByIndex(i);
			if (child instanceof Text) {
				texts.add((Text) child);
			}
		}
		return texts;
	}

	List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (Text text : textEntities()) {
			texts.add(text.getText().toString());
		}
		return texts;
	}

	Entity background() {
		return service.mScene.getChildByIndex(0);
	}

	static void assertColour(Entity entity, float red, float green, float blue) {
		assertEquals(red, entity.getRed(), 0);
		assertEquals(green, entity.getGreen(), 0);
		assertEquals(blue, entity.getBlue(), 0);
	}

	static void assertPosition(Entity entity, float x, float y) {
		assertEquals(x, entity.getX(), 0);
		assertEquals(y, entity.getY(), 0);
	}

	/** The indicator is attached right after the gauge. */
	Entity indicator() {
		Entity scene = service.mScene;
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) == MainActivity.gaugeMeter) {
				return scene.getChildByIndex(i + 1);
			}
		}
		return null;
	}
}
