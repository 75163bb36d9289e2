/* Stand-in for AndEngine's RotationModifier, written for this project. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends DurationEntityModifier {

	private final float mFromRotation;
	private final float mToRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
	}

	/**
	 * Linear only; AndEngine's RotationModifier also takes ease functions and listeners.
	 */
	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
		pEntity.setRotation(span(this.mFromRotation, this.mToRotation, pPercentageDone));
	}
}
