/* Stand-in for AndEngine's BitmapTextureFormat, written for this project. */
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_4444,
	RGBA_8888
}
