// Stand-in for the TexturePacker extension's TexturePackLoader: reads a sheet's .xml (a <texture file>
// element holding <textureregion id x y width height> elements), checks that its image is there, and
// builds the region library.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		// The texture manager is ignored and no texture is made. The sheet's image is only opened
		// to see that it exists, whereas the extension builds a texture from it.
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath)
			throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName,
						final Attributes pAttributes) {
					if (pQualifiedName.equals("texture")) {
						try (InputStream image = pAssetManager.open(TexturePackLoader.this.mAssetBasePath
								+ pAttributes.getValue("file"))) {
							// the sheet's image is there
						} catch (final Exception e) {
							throw new IllegalArgumentException(e);
						}
					} else if (pQualifiedName.equals("textureregion")) {
						library.put(Integer.parseInt(pAttributes.getValue("id")), new TextureRegion(
								Float.parseFloat(pAttributes.getValue("x")), Float.parseFloat(pAttributes.getValue("y")),
								Float.parseFloat(pAttributes.getValue("width")),
								Float.parseFloat(pAttributes.getValue("height"))));
					}
				}
			});
		} catch (final Exception e) {
			throw new TexturePackParseException("Could not load texture pack " + pAssetPath, e);
		}
		return new TexturePack(library);
	}
}
