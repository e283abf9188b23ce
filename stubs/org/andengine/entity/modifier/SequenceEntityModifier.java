/* Plain stand-in for AndEngine's SequenceEntityModifier: runs its parts one after another. No rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Accepts an empty list of parts, finishing on its first update; AndEngine's
 * SequenceEntityModifier throws IllegalArgumentException instead.
 */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (mCurrentIndex < mModifiers.length) {
			used += mModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifiers[mCurrentIndex].isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		mFinished = mCurrentIndex == mModifiers.length;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		return new SequenceEntityModifier(ParallelEntityModifier.copies(mModifiers));
	}
}
