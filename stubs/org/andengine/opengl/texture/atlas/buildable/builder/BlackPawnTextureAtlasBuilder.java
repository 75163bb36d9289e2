/*
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder, written for this project: it places the
 * sources row by row, with the given border, spacing between sources and padding around each,
 * and fails when one does not fit in the atlas.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Places sources on rows in list order, not by the binary-tree splitting of AndEngine's Black Pawn
 * packing, so whether a set fits can differ. Regions are never given their positions.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
		implements ITextureAtlasBuilder<S, T> {

	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
		final float right = pTextureAtlas.getWidth() - this.mBorderSpacing;
		final float bottom = pTextureAtlas.getHeight() - this.mBorderSpacing;
		float x = this.mBorderSpacing;
		float y = this.mBorderSpacing;
		float rowHeight = 0;
		for (final S source : pTextureAtlasSources) {
			final float width = source.getWidth() + 2 * this.mSourcePadding;
			final float height = source.getHeight() + 2 * this.mSourcePadding;
			if (x + width > right) {
				x = this.mBorderSpacing;
				y += rowHeight + this.mSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > right || y + height > bottom) {
				throw new TextureAtlasBuilderException("A source of " + source.getWidth() + "x" + source.getHeight()
						+ " does not fit into the atlas of " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + ".");
			}
			x += width + this.mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
