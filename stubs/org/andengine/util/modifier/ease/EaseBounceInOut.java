// Stand-in for AndEngine's EaseBounceInOut: bounces in over the first half, out over the second.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float percentage = pSecondsElapsed / pDuration;
		if (percentage < 0.5f) {
			return 0.5f * EaseBounceIn.getValue(2 * percentage);
		}
		return 0.5f + 0.5f * EaseBounceOut.getValue(2 * percentage - 1);
	}
}
