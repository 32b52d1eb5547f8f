// Stand-in for AndEngine's IModifier: a change applied to an item over elapsed seconds.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Applies the modifier for up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	public interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
