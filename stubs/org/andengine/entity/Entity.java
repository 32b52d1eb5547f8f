// Stand-in for AndEngine's Entity: a node with position, size, visibility and alpha, children updated
// in attach order, entity modifiers and update handlers. Nothing is drawn, so scale and rotation
// change nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() { return this.mX; }

	public float getY() { return this.mY; }

	public void setX(final float pX) { this.mX = pX; }

	public void setY(final float pY) { this.mY = pY; }

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() { return this.mWidth; }

	public float getHeight() { return this.mHeight; }

	public boolean isVisible() { return this.mVisible; }

	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }

	public float getAlpha() { return this.mAlpha; }

	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }

	public void setScale(final float pScale) { }

	public void setRotation(final float pRotation) { }

	public Entity getParent() { return this.mParent; }

	public int getChildCount() { return this.mChildren.size(); }

	public Entity getChildByIndex(final int pIndex) { return this.mChildren.get(pIndex); }

	public void attachChild(final Entity pEntity) {
		// There is no check for an existing parent. AndEngine throws IllegalStateException when
		// the entity already has one, while this stub just reparents it and leaves it in the old
		// parent's children.
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public void detachChildren() {
		for (final Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}

	/** The left edge in scene coordinates: the entity's x plus the offsets of all its parents. */
	public float getSceneX() {
		return this.mParent == null ? this.mX : this.mParent.getSceneX() + this.mX;
	}

	public float getSceneY() {
		return this.mParent == null ? this.mY : this.mParent.getSceneY() + this.mY;
	}

	public boolean contains(final float pX, final float pY) {
		final float left = this.getSceneX(), top = this.getSceneY();
		return pX >= left && pX <= left + this.mWidth && pY >= top && pY <= top + this.mHeight;
	}

	/** True when the two scene rectangles overlap; rotation and scale are not taken into account. */
	public boolean collidesWith(final Entity pOther) {
		final float left = this.getSceneX(), top = this.getSceneY();
		final float otherLeft = pOther.getSceneX(), otherTop = pOther.getSceneY();
		return left < otherLeft + pOther.mWidth && otherLeft < left + this.mWidth
				&& top < otherTop + pOther.mHeight && otherTop < top + this.mHeight;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs this entity's handlers and modifiers, then its children's, in attach order. */
	public void onUpdate(final float pSecondsElapsed) {
		// Update handlers run before modifiers here, whereas AndEngine's Entity updates its
		// modifiers first, then its update handlers, then its children.
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			if (this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
