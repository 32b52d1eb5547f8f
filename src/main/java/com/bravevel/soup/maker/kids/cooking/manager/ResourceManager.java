package com.bravevel.soup.maker.kids.cooking.manager;

import com.bravevel.soup.maker.kids.cooking.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Singleton that holds the engine, the activity and every scene's texture regions. The activity
 * sets engine, activity and vbom before any scene is built. Each scene's regions come from one
 * TexturePacker sheet and are indexed by the ids in tp_file.
 */
public class ResourceManager {
	private static final ResourceManager INSTANCE = new ResourceManager();

	public Engine engine;
	public GameActivity activity;
	public VertexBufferObjectManager vbom;

	public TextureRegion[] splashRegion, menuSceneRegion, cuttingVegetableRegion, bakingSoupRegion,
			decorating_Region;

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	public void loadSplashResources() {
		splashRegion = loadSheet("gfx/splash/", "splash.xml", 0, 1);
	}

	public void loadMenuScenResources() {
		menuSceneRegion = loadSheet("gfx/scene_MenuScene/", "menuScene.xml", 0, 5);
	}

	public void loadCuttingVegetablesResources() {
		cuttingVegetableRegion = loadSheet("gfx/scene_CuttingVegetables/", "cuttingVegetables.xml", 0, 14);
	}

	public void loadBakingSoupResources() {
		bakingSoupRegion = loadSheet("gfx/scene_BakingSoup/", "bakingSoup.xml", 0, 21);
	}

	public void loadDecoratingResources() {
		decorating_Region = loadSheet("gfx/scene_Decoration/", "Decoration.xml", 0, 36);
	}

	/** A single image in an atlas of the given size; the region takes the image's own size. */
	public TextureRegion getSimpleRegion(int width, int height, String path) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, path, 0, 0);
		atlas.load();
		return region;
	}

	/** An image cut into columns x rows equal tiles, in an atlas of the given size. */
	public TiledTextureRegion getTiledRegion(int width, int height, String path, int columns, int rows) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height);
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity,
				path, 0, 0, columns, rows);
		atlas.load();
		return region;
	}

	/** frames regions of a sheet, from the id in firstId[0] on, as the tiles of one animation. */
	public TiledTextureRegion getAnimatedRegion(String folder, String xml, int[] firstId, int frames) {
		return new TiledTextureRegion(loadSheet(folder, xml, firstId[0], frames));
	}

	/** count regions of a sheet, by id from firstId on. */
	private TextureRegion[] loadSheet(String folder, String xml, int firstId, int count) {
		TexturePackTextureRegionLibrary library = loadPack(folder, xml).getTexturePackTextureRegionLibrary();
		TextureRegion[] regions = new TextureRegion[count];
		for (int i = 0; i < count; i++) {
			regions[i] = library.get(firstId + i);
		}
		return regions;
	}

	private TexturePack loadPack(String folder, String xml) {
		try {
			TexturePack pack = new TexturePackLoader(activity.getTextureManager(), folder)
					.loadFromAsset(activity.getAssets(), xml);
			pack.loadTexture();
			return pack;
		} catch (TexturePackParseException e) {
			throw new IllegalStateException(e);
		}
	}
}
