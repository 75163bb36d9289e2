/*
 * Part of the stand-in for AndEngine, written for this project: a region of an image's size, cut
 * into columns and rows of tiles (one tile for a plain region).
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TiledTextureRegion implements ITiledTextureRegion, IBitmapTextureAtlasSource {

	private final float mWidth;
	private final float mHeight;
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final float pWidth, final float pHeight,
			final int pTileColumns, final int pTileRows) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows);
	}
}
