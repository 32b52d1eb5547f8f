// Stand-in for AndEngine's EaseBounceOut: overshoots the end and settles in shrinking bounces.
package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {
	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return getValue(pSecondsElapsed / pDuration);
	}

	static float getValue(float pPercentage) {
		if (pPercentage < 1 / 2.75f) {
			return 7.5625f * pPercentage * pPercentage;
		} else if (pPercentage < 2 / 2.75f) {
			pPercentage -= 1.5f / 2.75f;
			return 7.5625f * pPercentage * pPercentage + 0.75f;
		} else if (pPercentage < 2.5f / 2.75f) {
			pPercentage -= 2.25f / 2.75f;
			return 7.5625f * pPercentage * pPercentage + 0.9375f;
		}
		pPercentage -= 2.625f / 2.75f;
		return 7.5625f * pPercentage * pPercentage + 0.984375f;
	}
}
