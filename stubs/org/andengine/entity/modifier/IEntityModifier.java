/* Stand-in for AndEngine's IEntityModifier, written for this project. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {

	/** Applies the modifier for up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();
}
