// Stand-in for the TexturePacker extension's TexturePack: a sheet image and its region library.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

public class TexturePack {
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	TexturePack(final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	/** There is no GPU to load the sheet to. */
	public void loadTexture() {
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return this.mTexturePackTextureRegionLibrary;
	}
}
