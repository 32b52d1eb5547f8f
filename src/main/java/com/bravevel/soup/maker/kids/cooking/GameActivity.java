/*
 * Sets up AndEngine for the game and links engine code to Android. BaseGameActivity calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that order. So
 * the HUD exists before resources load, and the preferences, interstitial and ResourceManager
 * fields are filled before SceneManager builds the splash scene. Scenes reach back through
 * ResourceManager.activity to read the sound preference, show toasts and ads, or open the eating
 * overlay. Those helpers post their work with runOnUiThread so they can be called from engine code
 * off the UI thread.
 */
package com.bravevel.soup.maker.kids.cooking;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

import com.bravevel.soup.maker.kids.cooking.manager.ResourceManager;
import com.bravevel.soup.maker.kids.cooking.manager.SceneManager;
import com.bravevel.soup.maker.kids.cooking.scene.SoundClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's only activity: a 480x800 portrait camera with a HUD, the sound preference, the ads,
 * the back key's exit dialogs and the eating view shown over the game.
 */
public class GameActivity extends BaseGameActivity {
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	// radius of one bite, in pixels of the eating picture
	private static final float BITE_RADIUS = 25;

	/**
	 * Shared through the camera with every scene; things put on it stay above whichever scene is
	 * set, and tests read its children directly.
	 */
	public HUD hud;
	// the eating picture; null until show_eating_xml has run
	public ImageView img;
	/**
	 * Both stay null until onCreateResources runs; the single editor is shared, so whoever puts a
	 * value must also commit or apply it.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private InterstitialAd interstitial;

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		camera.setHUD(hud);
		// FillResolutionPolicy stretches the 480x800 camera over the whole surface, so x and y
		// scale separately; GameTest.touch maps its points the same way.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), camera);
		// Without music enabled the engine refuses to hand out its music manager, which the theme
		// and effect music are created through.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// The "soup_maker" file is also the one GameTest.setSoundInfo writes before the game
		// starts.
		preferences = getSharedPreferences("soup_maker", MODE_PRIVATE);
		editor = preferences.edit();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

		// These are set before the splash scene is built because ResourceManager's loaders take
		// the texture manager and assets from activity.
		ResourceManager.getInstance().engine = mEngine;
		ResourceManager.getInstance().activity = this;
		ResourceManager.getInstance().vbom = getVertexBufferObjectManager();
		SoundClass.getInstance().load_game_sound();
		// 1 means the player turned the sound off in the menu
		if (preferences.getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
		// Reporting done lets the engine go on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// SceneManager gets the callback so it can report the splash scene as the first scene once
		// it is built.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Each scene fills itself when SceneManager creates it, so there is nothing to add here.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	public SharedPreferences getSharedPreferences() {
		return preferences;
	}

	public SharedPreferences.Editor getEditor() {
		return editor;
	}

	public void toastOnUIThread(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(GameActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showStartAp() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				StartAppAd.showAd(GameActivity.this);
			}
		});
	}

	/**
	 * The first call only starts a load, and a later call shows the ad if that load has finished,
	 * so the ad appears at the earliest on a second call.
	 */
	public void admobInterstial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}

	/**
	 * Shows the eating layout over the game with the picture that DecoratingScene captured. Each
	 * touch on it clears a round bite where the finger is.
	 */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each call inflates and adds another overlay on top of the engine's view, and img
				// then points at the newest one.
				View eatingView = getLayoutInflater().inflate(R.layout.show_eating, null);
				addContentView(eatingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				img = eatingView.findViewById(R.id.img);
				// The copy is mutable ARGB_8888 because a Canvas can draw only into a mutable
				// bitmap, and CLEAR needs an alpha channel to leave see-through holes.
				final Bitmap picture = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png").copy(Bitmap.Config.ARGB_8888, true);
				img.setImageBitmap(picture);
				img.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						// Only the first touch of a gesture bites; moves and lifts are still
						// consumed but change nothing.
						if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
							Paint bite = new Paint(Paint.ANTI_ALIAS_FLAG);
							bite.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
							// Maps view coordinates to bitmap pixels: with a 960-pixel-wide view
							// over a 480-pixel bitmap, a touch at x 300 clears around pixel 150.
							// The radius is in bitmap pixels, so a bite looks larger on screen
							// when the view is wider than the bitmap.
							new Canvas(picture).drawCircle(event.getX() * picture.getWidth() / view.getWidth(),
									event.getY() * picture.getHeight() / view.getHeight(), BITE_RADIUS, bite);
							// The bitmap changed in place, so the view must be told to redraw it.
							img.invalidate();
							if (preferences.getInt("soundInfo", 0) != 1) {
								// Rewinding first lets each bite replay the sound from the start,
								// even when the previous one is still playing.
								SoundClass.getInstance().eat_sound.seekTo(0);
								SoundClass.getInstance().eat_sound.play();
							}
						}
						// Returning true for ACTION_DOWN makes the view receive the rest of the
						// gesture.
						return true;
					}
				});
			}
		});
	}

	/**
	 * img is still null until the eating overlay has been shown, so hiding it before then does
	 * nothing.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (img != null) {
					img.setVisibility(visibility);
				}
			}
		});
	}

	/** Back opens the exit dialog of the scene that is showing. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is taken over; every other key keeps the activity's default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		SceneManager sceneManager = SceneManager.getInstance();
		// Scenes not listed here, such as the splash, get no dialog, but the key is still
		// consumed.
		switch (sceneManager.getCurSceneType()) {
		case SCENE_MENU:
			sceneManager.getMenuSceneInsatnce().appearDialog();
			break;
		case SCENE_CUTTING_VEGETABLES:
			sceneManager.getCuttingVegetablesInsatnce().appearDialog();
			break;
		case SCENE_BAKING_SOUP:
			sceneManager.getBakingSoupInsatnce().appearDialog();
			break;
		case SCENE_DECORATION:
			sceneManager.getDecoratingInsatnce().appearDialog();
			break;
		default:
			break;
		}
		// Always true, so back never finishes the activity by itself; leaving goes through each
		// scene's dialog.
		return true;
	}
}
