/*
 * Stand-in for AndEngine's TimerHandler, written for this project: it calls back each time its
 * interval has passed, again and again when auto-reset, else once.
 */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mTimerCallbackTriggered) {
			return;
		}
		this.mSecondsPassed += pSecondsElapsed;
		while (!this.mTimerCallbackTriggered && this.mSecondsPassed >= this.mTimerSeconds) {
			this.mSecondsPassed -= this.mTimerSeconds;
			this.mTimerCallbackTriggered = !this.mAutoReset;
			this.mTimerCallback.onTimePassed(this);
		}
	}
}
