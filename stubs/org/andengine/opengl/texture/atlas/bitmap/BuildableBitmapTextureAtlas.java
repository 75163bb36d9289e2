/*
 * Stand-in for AndEngine's BuildableBitmapTextureAtlas, written for this project: it collects the
 * images its regions come from, and build has its builder place them.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

/**
 * build hands the collected sources to the builder and keeps them. No pixels are painted or
 * uploaded, unlike AndEngine, whose built atlas holds the images.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

	private final List<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pBitmapTextureFormat, pTextureOptions);
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource) {
		this.mTextureAtlasSources.add(pTextureAtlasSource);
	}

	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
			throws TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(this, this.mTextureAtlasSources);
	}
}
