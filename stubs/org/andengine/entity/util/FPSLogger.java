/* Stand-in for AndEngine's FPSLogger, written for this project: logs the updates a second. */
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {

	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= 1) {
			Log.d("AndEngine", "FPS: " + this.mFrames / this.mSecondsElapsed);
			this.mFrames = 0;
			this.mSecondsElapsed = 0;
		}
	}
}
