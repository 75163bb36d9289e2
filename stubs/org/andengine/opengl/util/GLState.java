/* Stand-in for AndEngine's GLState, written for this project: there is no GL here, so it sets nothing. */
package org.andengine.opengl.util;

public class GLState {

	public void enableDither() {
	}
}
