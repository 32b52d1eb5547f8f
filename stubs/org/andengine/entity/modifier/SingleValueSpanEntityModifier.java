// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from a start to an end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's, no call sets the start value alone; the first value set already counts the
 * first tick's seconds.
 */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue, mToValue;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	protected abstract void onSetSingleValue(IEntity pEntity, float pValue);

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		this.onSetSingleValue(pEntity, this.mFromValue + (this.mToValue - this.mFromValue) * pPercentage);
	}
}
