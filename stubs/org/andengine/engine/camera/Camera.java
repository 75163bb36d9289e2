/* Stand-in for AndEngine's Camera, written for this project: it keeps its size; nothing is drawn. */
package org.andengine.engine.camera;

public class Camera {

	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/** Matters only to a renderer that resizes its surface; there is none here. */
	public void setResizeOnSurfaceSizeChanged(final boolean pResizeOnSurfaceSizeChanged) {
	}
}
