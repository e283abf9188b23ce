/* Plain stand-in for AndEngine's DurationEntityModifier: sets a value on the entity from its start to its end over its duration. No rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		mFinished = mSecondsElapsed >= mDuration;
		onSetValue(pItem, mFinished ? 1 : mSecondsElapsed / mDuration);
		return used;
	}

	/** Sets the entity's value at pPercentage (0 to 1) of the way from start to end. */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
