/*
 * Runs the wallpaper through WallpaperHost as on a home screen and checks what its scene shows.
 * The tests cover layout, battery texts, the gauge band, spinning, core reloads, colours, glow,
 * layout and removal settings, particles, rotation, pausing and the reload flag. Each test writes
 * a setting straight into the shared preferences file with commit, then moves time with
 * passSeconds. That call stops the engine's own update thread and calls onUpdate itself, so each
 * check happens after a known amount of engine time. MainActivity's parts are read through its
 * static fields, which the scene's children are checked against.
 */
package com.qk.batterycorelwfree;

import static com.qk.batterycorelwfree.WallpaperHost.assertColour;
import static com.qk.batterycorelwfree.WallpaperHost.assertPosition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.BatteryManager;

import com.obrotro.manager.ResourceManager;

import java.util.Arrays;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wallpaper's jobs, run as Android runs it, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private WallpaperHost host;
	private Scene scene;

	@Before
	public void startWallpaper() throws Exception {
		host = new WallpaperHost(false);
		// Read once: a core reload changes the layers but keeps this scene, as the core-type test
		// checks.
		scene = host.service.mScene;
	}

	@After
	public void hideWallpaper() {
		host.hide();
	}

	private static Entity[] coreLayers() {
		return new Entity[] {MainActivity.core1, MainActivity.core2, MainActivity.core3};
	}

	private Entity levelText() {
		// textEntities keeps scene order, so the first text is the battery level.
		return host.textEntities().get(0);
	}

	private static GlowPoints particle(int index) {
		// The particle group holds 25 GlowPoints; an index picks one.
		return (GlowPoints) MainActivity.mSpriteGroupDefault.getChildByIndex(index);
	}

	@Test
	public void startBuildsTheSceneAndShowsTheBatteryLevel() {
		// A portrait engine gets a 768 by 1280 camera, while the landscape test below expects a
		// width of 1280.
		assertEquals(ScreenOrientation.PORTRAIT_FIXED, host.service.getEngine().getEngineOptions().getScreenOrientation());
		assertEquals(768, MainActivity.CAMERA_WIDTH);
		assertEquals(1280, MainActivity.CAMERA_HEIGHT);
		assertSame(scene, host.service.getEngine().getScene());
		// background, gauge, indicator, particles, glow, three layers, outer lining and four texts
		assertEquals(13, scene.getChildCount());
		assertSame(MainActivity.gaugeMeter, scene.getChildByIndex(1));
		assertSame(MainActivity.mSpriteGroupDefault, scene.getChildByIndex(3));
		assertEquals(25, MainActivity.mSpriteGroupDefault.getChildCount());
		assertSame(MainActivity.coreGlow, scene.getChildByIndex(4));
		assertSame(MainActivity.core1, scene.getChildByIndex(5));
		assertSame(MainActivity.core3, scene.getChildByIndex(7));
		assertSame(MainActivity.outerLining, scene.getChildByIndex(8));
		assertEquals(4, host.texts().size());

		// runAtLevel waits four seconds, the time the receiver and texts need to show a new
		// reading.
		host.runAtLevel(57);
		assertEquals("Battery Level: 57%", host.texts().get(0));
	}

	@Test
	public void batteryReadoutShowsEachReadingOfTheStickyBroadcast() {
		// A FULL status still reads "Charging ", with its trailing space, and the temperature is
		// in tenths of a degree: 250 shows as 25.0C.
		host.sendBattery(100, BatteryManager.BATTERY_STATUS_FULL, 4100, 250);
		host.passSeconds(4);
		assertEquals(Arrays.asList("Battery Level: 100%", "Status: Charging ", "Voltage: 4100", "Temp: 25.0C"),
				host.texts());

		host.sendBattery(79, BatteryManager.BATTERY_STATUS_DISCHARGING, 3900, 260);
		host.passSeconds(4);
		assertEquals(Arrays.asList("Battery Level: 79%", "Status: Not Charging ", "Voltage: 3900", "Temp: 26.0C"),
				host.texts());
	}

	@Test
	public void missingBatteryExtrasAndFahrenheit() {
		// Only the level is sent. The missing extras read as -1, so the voltage shows -1, the
		// temperature -0.1C, and the status "Not Charging ".
		host.service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40));
		host.passSeconds(4);
		assertEquals(Arrays.asList("Battery Level: 40%", "Status: Not Charging ", "Voltage: -1", "Temp: -0.1C"),
				host.texts());

		// The key is spelled "fahreinheit" in the code. 300 tenths is 30.0 C, and 30 * 9 / 5 + 32
		// gives 86.0F.
		host.prefs().putBoolean("fahreinheit", true).commit();
		host.sendBattery(40, BatteryManager.BATTERY_STATUS_CHARGING, 4000, 300);
		host.passSeconds(4);
		assertEquals("Temp: 86.0F", host.texts().get(3));
	}

	@Test
	public void indicatorMovesToTheBandOfTheLevelInTheGaugeColour() {
		// Medium Red, (1, 0, 0), colours both the gauge and its indicator.
		host.prefs().putString("gaugeColor", "Medium Red").commit();
		host.runAtLevel(57);
		// Level 57 falls in the 50–59 band, placed at x 387; WallpaperStart reads the band back as
		// round((x − 138) / 50) = 5.
		assertPosition(host.indicator(), 387, 180);
		assertColour(host.indicator(), 1, 0, 0);
		assertColour(MainActivity.gaugeMeter, 1, 0, 0);
	}

	@Test
	public void indicatorBandEdges() {
		// The band edges: levels 1 and 9 share x 138, 10 starts the next band at 187, 99 sits in
		// the 90–99 band at 587, and 100 has its own place at 637.
		int[][] levelAndX = {{100, 637}, {1, 138}, {9, 138}, {99, 587}, {10, 187}};
		for (int[] band : levelAndX) {
			host.runAtLevel(band[0]);
			assertEquals("level " + band[0], band[1], host.indicator().getX(), 0);
		}
		// Level 0 places no band: the indicator stays where it was.
		host.runAtLevel(0);
		// 187 is where the last run, at level 10, put it.
		assertEquals(187, host.indicator().getX(), 0);
	}

	private static void assertTurned(float degrees, float before, float after) {
		// Takes the difference modulo 360 into 0–360, then its distance to the nearest full turn,
		// so wrapping past 360 passes; e.g. before 350, after 8, expected 18: −360 gives off 0.
		float off = ((after - before - degrees) % 360 + 360) % 360;
		assertEquals(0, Math.min(off, 360 - off), 0.01);
	}

	private static float[] rotations() {
		return new float[] {MainActivity.core1.getRotation(), MainActivity.core2.getRotation(),
				MainActivity.core3.getRotation()};
	}

	@Test
	public void coreLayersSpinByTheLevelAndStopSpinningFreezesThem() {
		host.runAtLevel(25);
		float[] before = rotations();
		host.passSeconds(1);
		float[] after = rotations();
		// Level 25 runs them at half speed: a turn in 20 s, backwards in 16 s, and in 24 s.
		assertTurned(18, before[0], after[0]);
		assertTurned(-22.5f, before[1], after[1]);
		assertTurned(15, before[2], after[2]);

		host.prefs().putBoolean("stopSpinning", true).commit();
		// The first two seconds let the wallpaper read the preference and stop; the three after
		// must leave all three rotations exactly equal.
		host.passSeconds(2);
		before = rotations();
		host.passSeconds(3);
		assertTrue(Arrays.equals(before, rotations()));
	}

	@Test
	public void setCoreTypeReloadsTheCoreWithThatTypesImages() {
		BatteryCore oldCore = MainActivity.core1;
		BuildableBitmapTextureAtlas oldAtlas = ResourceManager.getInstance().coreTextureAtlas;
		host.prefs().putString("setCoreType", "Sharingan").commit();
		// Within a second, the new type unloads the old atlas, detaches the old first layer, loads
		// the new atlas and puts all three layers back in the same scene.
		host.passSeconds(1);
		assertFalse(oldAtlas.isLoadedToHardware());
		assertNull(oldCore.getParent());
		assertTrue(ResourceManager.getInstance().coreTextureAtlas.isLoadedToHardware());
		for (Entity layer : coreLayers()) {
			assertSame(scene, layer.getParent());
		}
		// The Sharingan core's placeholder is 330 pixels wide.
		assertEquals(330, MainActivity.core1.getTextureRegion().getWidth(), 0);
	}

	@Test
	public void unknownCoreTypeLoadsNothing() {
		// An unknown type unloads the core and loads none, leaving four children fewer than the 13
		// at start, among them core1 and the glow.
		host.prefs().putString("setCoreType", "Core9").commit();
		host.passSeconds(1);
		assertNull(ResourceManager.getInstance().coreTextureAtlas);
		assertNull(MainActivity.core1.getParent());
		assertNull(MainActivity.coreGlow.getParent());
		assertEquals(9, scene.getChildCount());
	}

	@Test
	public void eachPartTakesItsColourWithinASecond() {
		host.runAtLevel(50);
		// Nine colour keys in one commit; all must be applied within the next second.
		host.prefs().putString("backColor", "Dark Green").putString("core1Color", "Medium Red")
				.putString("core2Color", "Black").putString("core3Color", "White")
				.putString("outerCoreColor", "Medium Yellow").putString("particleColor", "Dark Blue")
				.putString("gaugeColor", "Light Grey").putString("textColor", "Medium Orange")
				.putString("setCoreGlowColor", "Dark Purple").commit();
		host.passSeconds(1);
		assertColour(host.background(), .133f, .545f, .133f);
		assertColour(MainActivity.core1, 1, 0, 0);
		assertColour(MainActivity.core2, 0, 0, 0);
		assertColour(MainActivity.core3, 1, 1, 1);
		assertColour(MainActivity.outerLining, 1, 1, 0);
		// The last of the 25 particles, checked as a sample of the group.
		assertColour(particle(24), 0, 0, .4f);
		assertColour(MainActivity.gaugeMeter, .827f, .827f, .827f);
		assertColour(levelText(), 1, .647f, 0);
		assertColour(MainActivity.coreGlow, .58f, 0, .827f);
	}

	@Test
	public void unknownColourNameKeepsTheColourItHad() {
		host.prefs().putString("backColor", "Dark Green").commit();
		host.passSeconds(1);
		host.prefs().putString("backColor", "Sky Blue").commit();
		host.passSeconds(1);
		// "Sky Blue" matches no colour name, so the background keeps Dark Green rather than being
		// reset.
		assertColour(host.background(), .133f, .545f, .133f);
	}

	@Test
	public void coreGlowFadesHidesAndComesBack() {
		host.runAtLevel(57);
		host.prefs().putBoolean("setCoreCanGlow", false).commit();
		// The glow's own timer runs before the core reload here, and the new glow still hides.
		host.passTenthsOfSeconds(40);
		assertEquals(0, MainActivity.coreGlow.getAlpha(), 0);
		host.passSeconds(5);
		// Five more seconds do not bring a hidden glow back.
		assertEquals(0, MainActivity.coreGlow.getAlpha(), 0);

		host.prefs().putBoolean("setCoreCanGlow", true).commit();
		host.passSeconds(3);
		// It fades from 1 to 0 over 5 s, here at level 57's speed of 1.14.
		assertEquals(.772f, MainActivity.coreGlow.getAlpha(), 1e-4);
		host.passSeconds(1);
		assertEquals(.544f, MainActivity.coreGlow.getAlpha(), 1e-4);
	}

	@Test
	public void lowPowerGlowColourAtOrUnderTheThreshold() {
		// The threshold is 25: at level 25 the glow takes the low-power colour Medium Red, (1, 0,
		// 0); at 26 it returns to the core glow colour, White.
		host.prefs().putBoolean("enableLowPowerGlowEffect", true).putString("lowPowerGlowValue", "25")
				.putString("setLowPowerGlowColor", "Medium Red").putString("setCoreGlowColor", "White").commit();
		host.runAtLevel(25);
		// Three more seconds so the glow has picked up its colour after the new reading.
		host.passSeconds(3);
		assertColour(MainActivity.coreGlow, 1, 0, 0);

		host.runAtLevel(26);
		host.passSeconds(3);
		assertColour(MainActivity.coreGlow, 1, 1, 1);
	}

	@Test
	public void layoutSettingsScaleAndMoveTheParts() {
		host.runAtLevel(50);
		// A positive move adds to y. The lining goes from 647, its usual place, to 747. A gauge
		// move of -50 takes the gauge from 205 to 155, and the indicator follows from 180 to 130.
		// Text size "1" scales the texts by 1.5; the default "2" gives .5.
		host.prefs().putString("scaleCoreSize", "1.5").putString("moveCoreUp", "100").putString("moveTextUp", "50")
				.putString("moveGaugeUp", "-50").putString("setTextSize", "1").putString("setScreenYSize", "1.2")
				.commit();
		host.passSeconds(1);
		for (Entity layer : coreLayers()) {
			assertEquals(1.5f, layer.getScaleX(), 0);
			assertPosition(layer, 385, 750);
		}
		assertEquals(1.5f, MainActivity.outerLining.getScaleX(), 0);
		assertPosition(MainActivity.outerLining, 384, 747);
		assertEquals(1.5f, levelText().getScaleX(), 0);
		assertPosition(levelText(), 394, 400);
		assertPosition(MainActivity.gaugeMeter, 389, 155);
		assertPosition(host.indicator(), 387, 130);
		// The scene's y scale is the setScreenYSize value, 1.07 by default.
		assertEquals(1.2f, scene.getScaleY(), 0);
	}

	@Test
	public void textSizeOrParticleIndexOutOfRangeChangesNothing() {
		// "4" is in range and sets particle tile 4. "9" then leaves tile 4 in place. Text sizes
		// "3" and "0" both leave the default scale of .5.
		host.prefs().putString("setTextSize", "3").putString("setParticleIndex", "4").commit();
		host.passSeconds(1);
		host.prefs().putString("setTextSize", "0").putString("setParticleIndex", "9").commit();
		host.passSeconds(1);
		assertEquals(.5f, levelText().getScaleX(), 0);
		assertEquals(4, particle(0).getCurrentTileIndex());
	}

	@Test
	public void removeSettingsHidePartsAndBringThemBack() {
		host.runAtLevel(50);
		host.prefs().putBoolean("removeBackground", true).putBoolean("removeOuterCore", true)
				.putBoolean("removeGauge", true).putBoolean("removeText", true).putBoolean("removeParticles", true)
				.commit();
		host.passSeconds(3);
		for (Entity part : new Entity[] {host.background(), MainActivity.outerLining, MainActivity.gaugeMeter,
				host.indicator()}) {
			assertPosition(part, 2000, 2000);
		}
		assertEquals(0, levelText().getAlpha(), 0);
		assertPosition(particle(0), 0, -100);

		host.prefs().putBoolean("removeBackground", false).putBoolean("removeOuterCore", false)
				.putBoolean("removeGauge", false).putBoolean("removeText", false).putBoolean("removeParticles", false)
				.commit();
		host.passSeconds(2);
		// Restored parts return to their usual places; the background is centred in the 768 by
		// 1280 camera.
		assertPosition(host.background(), 384, 640);
		assertPosition(MainActivity.outerLining, 384, 647);
		assertPosition(MainActivity.gaugeMeter, 389, 205);
		assertPosition(host.indicator(), 387, 180);
		assertEquals(1, levelText().getAlpha(), 0);
		assertTrue(particle(0).getY() > -100);
		// Particles start again at an x between 200 and 600.
		assertTrue(particle(0).getX() >= 200 && particle(0).getX() <= 600);
	}

	@Test
	public void particlesDriftDownInLoopsFadingOnTheChosenTile() {
		host.prefs().putString("setParticleIndex", "5").commit();
		host.passSeconds(1);
		GlowPoints point = particle(0);
		float x = point.getX();
		boolean restarted = false;
		float lowestAlpha = 1;
		for (int second = 0; second < 45; second++) {
			float y = point.getY();
			host.passSeconds(1);
			// A fall in y from one second to the next counts as the particle starting a new loop;
			// across 45 seconds at least one must happen while x never changes.
			restarted |= point.getY() < y;
			lowestAlpha = Math.min(lowestAlpha, point.getAlpha());
			assertEquals(x, point.getX(), 0);
		}
		assertTrue(x >= 200 && x <= 600);
		assertTrue(restarted);
		// Its alpha must also have dropped below half at some point in those seconds.
		assertTrue(lowestAlpha < .5f);
		for (int i = 0; i < 25; i++) {
			assertEquals(5, particle(i).getCurrentTileIndex());
		}
	}

	@Test
	public void portraitEnginePlacesTheSceneOnRotation() {
		// A portrait engine only scales y, by the default 1.07.
		assertEquals(1.07f, scene.getScaleY(), 0);
		Configuration config = new Configuration(host.service.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		host.service.onConfigurationChanged(config);
		// Turning to landscape moves the scene down to y 40 and leaves x at 0.
		assertPosition(scene, 0, 40);
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		host.service.onConfigurationChanged(config);
		// Robolectric's device has a permanent menu key.
		assertPosition(scene, 0, 50);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeEngineScalesTheSceneAndRescalesItOnRotation() {
		assertEquals(ScreenOrientation.LANDSCAPE_FIXED, host.service.getEngine().getEngineOptions().getScreenOrientation());
		assertEquals(1280, MainActivity.CAMERA_WIDTH);
		assertEquals(.6f, scene.getScaleX(), 0);
		assertEquals(1.7f, scene.getScaleY(), 0);
		Configuration config = new Configuration(host.service.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		host.service.onConfigurationChanged(config);
		assertEquals(1, scene.getScaleX(), 0);
		assertEquals(1.1f, scene.getScaleY(), 0);
		assertPosition(scene, -150, 400);
	}

	@Test
	public void hidingPausesTheEngineAndLosingTheSurfaceReleasesTheReceiver() {
		assertTrue(host.service.getEngine().isRunning());
		host.hide();
		// Hiding stops the engine; showing it again starts it.
		assertFalse(host.service.getEngine().isRunning());
		host.engine.onVisibilityChanged(true);
		assertTrue(host.service.getEngine().isRunning());

		host.passSeconds(3);
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		// One battery receiver is registered while the surface exists; losing the surface
		// unregisters it and clears recieverExists.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).size());
		host.destroySurface();
		assertFalse(host.service.recieverExists);
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).size());
	}

	@Test
	public void pendingReloadRepeatsInPreviewAndHappensOnceOnTheHomeScreen() throws Exception {
		// On the home screen no reload is pending. Creating a preview sets the flag, and hiding
		// and showing the preview leaves it set, with the engine running again.
		assertFalse(MainActivity.isReload());
		host.hide();
		WallpaperHost preview = new WallpaperHost(true);
		assertTrue(MainActivity.isReload());
		preview.hide();
		preview.engine.onVisibilityChanged(true);
		assertTrue(MainActivity.isReload());
		assertTrue(preview.service.getEngine().isRunning());
		preview.hide();
	}
}
