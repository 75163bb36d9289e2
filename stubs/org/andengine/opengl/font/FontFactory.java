/*
 * Stand-in for AndEngine's FontFactory, written for this project. The atlas size, filtering, typeface, size,
 * anti-aliasing and colour matter only for drawing glyphs, which this stand-in does not do.
 */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {

	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager,
			final int pTextureWidth, final int pTextureHeight, final TextureOptions pTextureOptions,
			final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new Font();
	}
}
