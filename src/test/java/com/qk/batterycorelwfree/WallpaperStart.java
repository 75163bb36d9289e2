package com.qk.batterycorelwfree;

import android.os.BatteryManager;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper on the home screen as Android would, sends the battery state (system
 * properties level, status, voltage, temperature), lets the engine run a few seconds of real time
 * and prints what the wallpaper shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {

	@Test
	public void start() throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		host.sendBattery(Integer.getInteger("level", 57),
				Integer.getInteger("status", BatteryManager.BATTERY_STATUS_CHARGING),
				Integer.getInteger("voltage", 4200), Integer.getInteger("temperature", 315));
		long end = System.currentTimeMillis() + Integer.getInteger("seconds", 5) * 1000L;
		while (System.currentTimeMillis() < end) {
			WallpaperHost.idle();
			Thread.sleep(50);
		}
		for (String text : host.texts()) {
			System.out.println(text);
		}
		Entity indicator = host.indicator();
		int band = Math.round((indicator.getX() - 138) / 50);
		System.out.println("Indicator at (" + indicator.getX() + ", " + indicator.getY() + "): band "
				+ (band == 0 ? "1-9" : band == 10 ? "100" : band * 10 + "-" + (band * 10 + 9)));
		System.out.println("Core layers turned to " + MainActivity.core1.getRotation() + ", "
				+ MainActivity.core2.getRotation() + ", " + MainActivity.core3.getRotation() + " degrees");
		host.hide();
		host.destroySurface();
	}
}
