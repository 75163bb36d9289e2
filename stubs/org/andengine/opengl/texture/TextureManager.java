/* Stand-in for AndEngine's TextureManager, written for this project; with no GL it has nothing to manage. */
package org.andengine.opengl.texture;

public class TextureManager {
}
