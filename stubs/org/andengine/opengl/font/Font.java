/* Stand-in for AndEngine's Font, written for this project: it knows whether it is loaded; no glyphs are drawn. */
package org.andengine.opengl.font;

public class Font {

	private boolean mLoadedToHardware;

	public void load() {
		this.mLoadedToHardware = true;
	}

	public void unload() {
		this.mLoadedToHardware = false;
	}

	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}
}
