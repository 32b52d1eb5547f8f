// Stand-in for AndEngine's DelayModifier: changes nothing and ends after its seconds.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
	}
}
