/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory, written for this project: it
 * makes a region of the size of an image in the assets, under the base path, and adds it to the
 * atlas. A missing or unreadable image fails.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			final Context pContext, final String pAssetPath) {
		return createTiledFromAsset(pBuildableBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + path);
		}
		final TiledTextureRegion region = new TiledTextureRegion(options.outWidth, options.outHeight, pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(region);
		return region;
	}
}
