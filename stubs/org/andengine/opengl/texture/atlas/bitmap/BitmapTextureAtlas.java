/* Stand-in for AndEngine's BitmapTextureAtlas, written for this project: its size and whether it is loaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

/**
 * load and unload only flip a flag, at once. AndEngine's atlas hands itself to the TextureManager
 * and is uploaded later on the GL thread.
 */
public class BitmapTextureAtlas implements ITexture {

	private final int mWidth;
	private final int mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public void load() {
		this.mLoadedToHardware = true;
	}

	@Override
	public void unload() {
		this.mLoadedToHardware = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}
}
