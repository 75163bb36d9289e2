/* Stand-in for AndEngine's ITextureRegion, written for this project: a region of an atlas, of an image's size. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
