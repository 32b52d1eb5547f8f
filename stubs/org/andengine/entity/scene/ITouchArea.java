// Stand-in for AndEngine's ITouchArea: something a scene hands touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	/** Whether the scene point lies on the area. */
	boolean contains(float pX, float pY);

	/** Returns true when the area takes the touch. */
	boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
