/*
 * Stand-in for AndEngine's SmoothCamera, written for this project. Its speed limits matter only
 * while the camera moves, which nothing here asks of it.
 */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
			final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
