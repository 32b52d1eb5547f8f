// Stand-in for AndEngine's TextureRegion: a rectangle of a texture; only its place and size are kept.
package org.andengine.opengl.texture.region;

public class TextureRegion {
	private final float mX, mY, mWidth, mHeight;

	public TextureRegion(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() { return this.mX; }

	public float getY() { return this.mY; }

	public float getWidth() { return this.mWidth; }

	public float getHeight() { return this.mHeight; }
}
