/*
 * Checks ResourceManager against a wallpaper that WallpaperHost has started on the home screen,
 * reading the instance from getInstance, which the first asserts show is the one the running
 * wallpaper filled. The first test finds the scene atlases, font and regions loaded, unloads them
 * and loads them again. The second unloads the core, which also takes the core sprites out of the
 * scene, then loads each of the eight core sets in turn.
 */
package com.qk.batterycorelwfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obrotro.manager.ResourceManager;

import java.io.IOException;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ResourceManager calls, on the wallpaper as it runs. */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

	private WallpaperHost host;
	private ResourceManager resources;

	@Before
	public void startWallpaper() throws Exception {
		// False attaches the engine as on the home screen, not as a preview; by the end of the
		// constructor the surface exists and the resources are loaded.
		host = new WallpaperHost(false);
		resources = ResourceManager.getInstance();
	}

	@After
	public void hideWallpaper() {
		// Hiding stops the engine's update thread, as the hiding test in WallpaperTest shows, so
		// it does not keep changing shared state after the test ends.
		host.hide();
	}

	@Test
	public void sceneResourcesLoadFromTheAssetsAndUnload() {
		assertSame(host.service, resources.activity);
		assertSame(host.service.getEngine(), resources.engine);
		assertTrue(resources.mainTextureAtlas.isLoadedToHardware());
		assertTrue(resources.mBitmapTextureAtlas.isLoadedToHardware());
		assertTrue(resources.mFont.isLoadedToHardware());
		// These sizes come from the test assets: a 256-pixel-wide background, a 60-pixel-high
		// gauge and a particle sheet of 14 tiles.
		assertEquals(256, resources.bGroundTextureRegion.getWidth(), 0);
		assertEquals(60, resources.mGaugeRegion.getHeight(), 0);
		assertEquals(14, resources.particleTextureRegion.getTileCount());

		// Taken before unloading so the old atlas and font can still be asked whether they left
		// the hardware, whatever the fields hold afterwards.
		BuildableBitmapTextureAtlas main = resources.mainTextureAtlas;
		Font font = resources.mFont;
		resources.unLoadSceneResource();
		assertFalse(main.isLoadedToHardware());
		assertFalse(font.isLoadedToHardware());
		assertNull(resources.bGroundTextureRegion);
		assertNull(resources.particleTextureRegion);

		// Loading after an unload must work, because the same manager is used again after a
		// reload.
		resources.loadSceneResource();
		assertTrue(resources.mainTextureAtlas.isLoadedToHardware());
	}

	/**
	 * The core loaders throw IOException, so a Runnable cannot hold them; this interface lets the
	 * eight method references sit in one array.
	 */
	private interface CoreLoader {
		void load() throws IOException;
	}

	@Test
	public void unLoadCoreDetachesTheCoreAndEachCoreLoadsItsOwnImages() throws IOException {
		BuildableBitmapTextureAtlas core = resources.coreTextureAtlas;
		// Before unloading, the first core layer is a child of the wallpaper's scene.
		assertSame(host.service.mScene, MainActivity.core1.getParent());
		resources.unLoadCore();
		assertFalse(core.isLoadedToHardware());
		assertNull(resources.coreTextureAtlas);
		assertNull(resources.mCoreTextureRegion);
		assertNull(MainActivity.core1.getParent());
		assertNull(MainActivity.coreGlow.getParent());
		// With nothing loaded it does nothing.
		resources.unLoadCore();

		// Order matters for the width check below: index i expects 300 + 10 * i, so Sharingan at
		// index 3 expects 330, the width WallpaperTest expects after choosing it.
		CoreLoader[] loaders = {resources::loadCoreType1, resources::loadCoreType2, resources::loadCoreIronMan,
				resources::loadCoreSharingan, resources::loadCoreRadiation, resources::loadCoreType3,
				resources::loadCoreType4, resources::loadCoreIronMan2};
		for (int i = 0; i < loaders.length; i++) {
			// Unloads the previous set before each load, so every load starts from nothing; the
			// second unLoadCore above showed this is harmless when nothing is loaded.
			resources.unLoadCore();
			loaders[i].load();
			assertTrue(resources.coreTextureAtlas.isLoadedToHardware());
			// Each set's placeholder core is 10 pixels wider than the one before.
			assertEquals(300 + 10 * i, resources.mCoreTextureRegion.getWidth(), 0);
			// Only the first core region's width differs between sets; the other three regions
			// keep the same sizes in every set.
			assertEquals(240, resources.mCore2TextureRegion.getWidth(), 0);
			assertEquals(180, resources.mCore3TextureRegion.getWidth(), 0);
			assertEquals(400, resources.mcoreGlowTextureRegion.getWidth(), 0);
		}
	}
}
