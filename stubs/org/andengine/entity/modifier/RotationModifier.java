// Stand-in for AndEngine's RotationModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's, no constructor here takes an ease function.
 */
public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	public RotationModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener, null);
	}

	@Override
	protected void onSetSingleValue(final IEntity pEntity, final float pValue) {
		pEntity.setRotation(pValue);
	}
}
