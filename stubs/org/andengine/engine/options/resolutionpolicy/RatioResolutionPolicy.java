/*
 * Stand-in for AndEngine's RatioResolutionPolicy, written for this project. The ratio sizes a
 * rendered surface; nothing is rendered here.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
