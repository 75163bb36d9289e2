/* Stand-in for AndEngine's ITexture, written for this project: a texture knows whether it is loaded. */
package org.andengine.opengl.texture;

public interface ITexture {

	void load();

	void unload();

	boolean isLoadedToHardware();
}
