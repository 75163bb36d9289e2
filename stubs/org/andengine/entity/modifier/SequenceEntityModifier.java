/* Stand-in for AndEngine's SequenceEntityModifier, written for this project: runs its modifiers in turn. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * An empty list is accepted here and counts as finished at once, whereas AndEngine's sequence
 * modifier refuses it with IllegalArgumentException.
 */
public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsUsed = 0;
		while (secondsUsed < pSecondsElapsed && !this.isFinished()) {
			final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			secondsUsed += current.onUpdate(pSecondsElapsed - secondsUsed, pEntity);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex >= this.mEntityModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrentIndex = 0;
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
