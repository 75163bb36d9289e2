/* Stand-in for AndEngine's EngineOptions, written for this project. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Unlike AndEngine's EngineOptions, this one keeps only the screen orientation; fullscreen,
 * resolution policy and camera are dropped.
 */
public class EngineOptions {

	private final ScreenOrientation mScreenOrientation;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mScreenOrientation = pScreenOrientation;
	}

	public ScreenOrientation getScreenOrientation() {
		return this.mScreenOrientation;
	}
}
