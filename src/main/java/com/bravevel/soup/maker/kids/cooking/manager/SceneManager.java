/*
 * Keeps one shared manager that builds each game scene, remembers the latest instance of each, and
 * tells the engine which scene to show. Each create method follows the same order: load that
 * scene's resources through ResourceManager, build a new scene, record its type in
 * currentSceneType, then make it the engine's scene. setScene(SceneType) only switches to a scene
 * that a create method has already built. The engine is read from ResourceManager on every switch,
 * so ResourceManager must hold it before any scene is set.
 */
package com.bravevel.soup.maker.kids.cooking.manager;

import com.bravevel.soup.maker.kids.cooking.scene.BakingSoup;
import com.bravevel.soup.maker.kids.cooking.scene.CuttingVegetables;
import com.bravevel.soup.maker.kids.cooking.scene.DecoratingScene;
import com.bravevel.soup.maker.kids.cooking.scene.MenuScene;
import com.bravevel.soup.maker.kids.cooking.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static SceneManager INSTANCE;
	private Engine engine;
	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_CUTTING_VEGETABLES, SCENE_BAKING_SOUP, SCENE_DECORATION
	}

	private Scene currentScene;

	// In-flight scenes
	private SplashScene splashScene;
	private MenuScene menuScene;
	private CuttingVegetables cuttingVeg;
	private BakingSoup bakingSoup;
	private DecoratingScene decorating;

	/**
	 * Only the create methods change this; switching with setScene(SceneType) leaves it as it was.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	public static SceneManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SceneManager();
		}
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	public SceneType getCurSceneType() {
		return currentSceneType;
	}

	/**
	 * Fetches the engine again on each call instead of keeping it from construction, so it is
	 * always the one ResourceManager currently holds.
	 */
	public void setScene(Scene scene) {

		engine = ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * Shows the stored instance without rebuilding it or reloading resources, so that scene's
	 * create method must already have run.
	 */
	public void setScene(SceneType sceneType) {

		switch (sceneType) {
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_CUTTING_VEGETABLES:
			setScene(cuttingVeg);
			break;
		case SCENE_BAKING_SOUP:
			setScene(bakingSoup);
		break;
		case SCENE_DECORATION:
			setScene(decorating);
			default:
				break;
			}
		}

	/**
	 * Loads only the menu resources and builds no scene.
	 */
	public void createGameResources() {
		ResourceManager.getInstance().loadMenuScenResources();

}

/**
 * The engine callback receives the splash scene only after it has been set as the current scene.
 */
public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
	ResourceManager.getInstance().loadSplashResources();
	splashScene = new SplashScene();
	splashScene.createScene();
	currentSceneType = SceneType.SCENE_SPLASH;
	setScene(splashScene);
	pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
}

/**
 * Each create call reloads resources and replaces the stored instance with a new one, so the
 * getter returns the latest build.
 */
public Scene createMenuScene() {
	ResourceManager.getInstance().loadMenuScenResources();
	menuScene = new MenuScene();
	menuScene.createMenuScene();
	currentSceneType = SceneType.SCENE_MENU;
	setScene(menuScene);
	return menuScene;
}
public MenuScene getMenuSceneInsatnce() {
	return menuScene;
}

public Scene createcuttingVegScene(){
	ResourceManager.getInstance().loadCuttingVegetablesResources();
	cuttingVeg = new CuttingVegetables();
	cuttingVeg.create_CuttingVegetables();
	currentSceneType = SceneType.SCENE_CUTTING_VEGETABLES;
	setScene(cuttingVeg);
	return cuttingVeg;
	
}

public CuttingVegetables getCuttingVegetablesInsatnce() {
	return cuttingVeg;
}

public Scene createBakingSoupScene(){
	ResourceManager.getInstance().loadBakingSoupResources();
	bakingSoup = new BakingSoup();
	bakingSoup.createBakingSoup();
	currentSceneType = SceneType.SCENE_BAKING_SOUP;
	setScene(bakingSoup);
	return bakingSoup;
}
public BakingSoup getBakingSoupInsatnce() {
	return bakingSoup;
}
public Scene creatDecorating(){
	ResourceManager.getInstance().loadDecoratingResources();
	decorating = new DecoratingScene();
	decorating.createDecorating();
	currentSceneType = SceneType.SCENE_DECORATION;
	setScene(decorating);
	return decorating;
}
public DecoratingScene getDecoratingInsatnce(){
	return decorating;
}
}
