// Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it ends, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's, it takes no loop count and no loop listener.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this.mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while (true) {
			final float pass = this.mModifier.onUpdate(pSecondsElapsed - used, pEntity);
			used += pass;
			if (!this.mModifier.isFinished()) {
				return used;
			}
			this.mModifier.reset();
			if (pass <= 0 || used >= pSecondsElapsed) {
				return used;
			}
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mModifier.reset();
	}
}
