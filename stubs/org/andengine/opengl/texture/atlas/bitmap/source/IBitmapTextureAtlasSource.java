/* Stand-in for AndEngine's IBitmapTextureAtlasSource, written for this project: an image to pack into an atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {

	float getWidth();

	float getHeight();
}
