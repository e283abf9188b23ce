/* Plain stand-in for AndEngine's ParallelEntityModifier: runs its parts together and ends when all have ended. No rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Accepts an empty list of parts and then finishes on its first update, where AndEngine's
 * ParallelEntityModifier throws IllegalArgumentException.
 */
public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		boolean allFinished = true;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		mFinished = allFinished;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public ParallelEntityModifier deepCopy() {
		return new ParallelEntityModifier(copies(mModifiers));
	}

	static IEntityModifier[] copies(IEntityModifier[] pModifiers) {
		IEntityModifier[] copies = new IEntityModifier[pModifiers.length];
		for (int i = 0; i < pModifiers.length; i++) {
			copies[i] = pModifiers[i].deepCopy();
		}
		return copies;
	}
}
