/* Stand-in for AndEngine's FontManager, written for this project; with no GL it has nothing to manage. */
package org.andengine.opengl.font;

public class FontManager {
}
