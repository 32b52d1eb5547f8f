// Stand-in for AndEngine's timed entity modifiers: runs for its duration in elapsed seconds, tells
// its listener when it starts and when it ends, and hands the eased share of the change done to
// onSetValue.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's modifiers, the one listener is fixed at construction: nothing here adds or
 * removes listeners, and there is no deepCopy.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener,
			final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mListener = pListener;
		this.mEaseFunction = pEaseFunction;
	}

	protected abstract void onSetValue(IEntity pEntity, float pPercentage);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pEntity);
			}
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used = Math.min(pSecondsElapsed, remaining);
		this.mSecondsElapsed = used == remaining ? this.mDuration : this.mSecondsElapsed + used;
		final boolean done = this.mSecondsElapsed >= this.mDuration;
		if (done || this.mEaseFunction == null) {
			this.onSetValue(pEntity, done ? 1 : this.mSecondsElapsed / this.mDuration);
		} else {
			this.onSetValue(pEntity, this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		}
		if (done) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pEntity);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
