/* Stand-in for AndEngine's Camera, written for this project: with nothing drawn, it shows nothing. */
package org.andengine.engine.camera;

public class Camera {

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}

	/** Matters only to a renderer that resizes its surface; there is none here. */
	public void setResizeOnSurfaceSizeChanged(final boolean pResizeOnSurfaceSizeChanged) {
	}
}
