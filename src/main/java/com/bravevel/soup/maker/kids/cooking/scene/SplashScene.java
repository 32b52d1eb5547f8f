/*
 * Shows the splash image and after four seconds asks SceneManager for the menu scene. createScene
 * also stores itself as the static instance returned by getSplashSceneInstance, which is null
 * until then.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import com.bravevel.soup.maker.kids.cooking.manager.ResourceManager;
import com.bravevel.soup.maker.kids.cooking.manager.SceneManager;
import com.bravevel.soup.maker.kids.cooking.tp_file.splash_tp;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene {

	Sprite splashBg, splashLoading;
	private static SplashScene instance;

	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	
	public void createScene() {
		instance = this;
		this.splashBg();
		this.moveToMenuScreen();
		
	}

	private void moveToMenuScreen() {

		this.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The timer detaches its own handler before requesting the menu, so nothing stays
				// registered on the splash scene.
				SplashScene.this.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	private void splashBg() {
		splashBg = new Sprite(0, 0, ResourceManager.getInstance().splashRegion[splash_tp.SPLASH_ID], 
				ResourceManager.getInstance().vbom);
		this.attachChild(splashBg);
	}
}
