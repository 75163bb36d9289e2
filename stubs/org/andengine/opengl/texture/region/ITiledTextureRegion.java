/* Stand-in for AndEngine's ITiledTextureRegion, written for this project: a region cut into tiles. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	int getTileCount();

	ITiledTextureRegion deepCopy();
}
