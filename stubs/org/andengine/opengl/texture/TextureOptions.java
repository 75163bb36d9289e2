/* Stand-in for AndEngine's TextureOptions, written for this project; filtering matters only when drawing. */
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR
}
