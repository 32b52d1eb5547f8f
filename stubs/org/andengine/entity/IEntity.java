// Stand-in for AndEngine's IEntity: only what the modifiers of this stand-in set on an entity.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	void setRotation(float pRotation);

	void setScale(float pScale);
}
