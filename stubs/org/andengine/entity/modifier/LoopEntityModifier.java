/* Stand-in for AndEngine's LoopEntityModifier, written for this project: starts its modifier again when it ends. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Loops without end. There is no loop count or listener here, unlike AndEngine's
 * LoopEntityModifier, which can stop after a given number of loops.
 */
public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsUsed = 0;
		while (secondsUsed < pSecondsElapsed) {
			secondsUsed += this.mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pEntity);
			if (!this.mEntityModifier.isFinished()) {
				break;
			}
			this.mEntityModifier.reset();
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
