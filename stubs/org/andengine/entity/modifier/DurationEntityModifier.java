/*
 * Part of the stand-in for AndEngine, written for this project: a modifier that goes from its
 * start to its end value over its duration.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class DurationEntityModifier implements IEntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	/** Sets the entity to the value at pPercentageDone (0 at the start, 1 at the end). */
	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);

	protected static float span(final float pFrom, final float pTo, final float pPercentageDone) {
		return pFrom + (pTo - pFrom) * pPercentageDone;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		this.onSetValue(pEntity, this.mSecondsElapsed / this.mDuration);
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
