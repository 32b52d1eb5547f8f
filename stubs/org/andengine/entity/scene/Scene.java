// Stand-in for AndEngine's Scene: an entity with touch areas. Registered areas answer whether visible
// or not, in registration order (back to front) unless set front to back; the first one whose handler
// returns true takes the touch. With binding, the area that took a down (or a move) gets the following
// moves and the up, wherever they are, until it is unregistered.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mFrontToBack, mBindingOnActionDown, mBindingOnActionMove;
	private ITouchArea mBoundTouchArea;

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	/** The registered areas themselves, in registration order. */
	public List<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		if (this.mBoundTouchArea == pTouchArea) {
			this.mBoundTouchArea = null;
		}
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mBindingOnActionDown = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		this.mBindingOnActionMove = pEnabled;
	}

	/** This stand-in has no scene touch listener, so there is nothing to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
	}

	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if (!pTouchEvent.isActionDown() && this.mBoundTouchArea != null) {
			final ITouchArea bound = this.mBoundTouchArea;
			if (pTouchEvent.isActionUp()) {
				this.mBoundTouchArea = null;
			}
			return this.onAreaTouchEvent(bound, pTouchEvent);
		}
		final ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(this.mTouchAreas);
		if (this.mFrontToBack) {
			Collections.reverse(areas);
		}
		for (final ITouchArea area : areas) {
			if (area.contains(pTouchEvent.getX(), pTouchEvent.getY()) && this.onAreaTouchEvent(area, pTouchEvent)) {
				if ((pTouchEvent.isActionDown() && this.mBindingOnActionDown)
						|| (pTouchEvent.isActionMove() && this.mBindingOnActionMove)) {
					this.mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(final ITouchArea pArea, final TouchEvent pTouchEvent) {
		final Entity entity = (Entity) pArea;
		return pArea.onAreaTouched(pTouchEvent, pTouchEvent.getX() - entity.getSceneX(),
				pTouchEvent.getY() - entity.getSceneY());
	}
}
