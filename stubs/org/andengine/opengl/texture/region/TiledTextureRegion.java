// Stand-in for AndEngine's TiledTextureRegion: a row of tiles; its own size is the first tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(final TextureRegion... pTextureRegions) {
		super(pTextureRegions[0].getX(), pTextureRegions[0].getY(), pTextureRegions[0].getWidth(),
				pTextureRegions[0].getHeight());
		this.mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return this.mTextureRegions.length;
	}
}
