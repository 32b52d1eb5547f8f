package com.bravevel.soup.maker.kids.cooking.scene;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.bravevel.soup.maker.kids.cooking.GameActivity;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as the launcher does and plays it with touches on the content view and engine time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected GameActivity activity;

	protected void startGame() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		advance(0.05f);
	}

	protected void setSoundInfo(int value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("soup_maker", Context.MODE_PRIVATE).edit()
				.putInt("soundInfo", value).commit();
	}

	protected void advance(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** Sends a touch at a point of the 480x800 camera, turned into the content view's pixels. */
	protected void touch(int action, float sceneX, float sceneY) {
		View content = activity.findViewById(android.R.id.content);
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				sceneX * content.getWidth() / 480f, sceneY * content.getHeight() / 800f, 0);
		content.dispatchTouchEvent(event);
		event.recycle();
		advance(0.02f);
	}

	protected void tap(float sceneX, float sceneY) {
		touch(MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(MotionEvent.ACTION_UP, sceneX, sceneY);
	}

	protected void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int step = 1; step <= 10; step++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		advance(0.3f);
	}

	/** From the start to the menu, with the start button slid in. */
	protected MenuScene playToMenu() {
		startGame();
		advance(6.2f);
		return (MenuScene) scene();
	}

	protected CuttingVegetables playToCutting() {
		playToMenu();
		tap(235, 425);
		advance(1.1f);
		return (CuttingVegetables) scene();
	}

	/** Plays the cutting scene and turns the stove on. */
	protected BakingSoup playToBaking() {
		playToCutting();
		for (int cut = 1; cut <= 4; cut++) {
			advance(1.7f);
			tap(200, 400);
			advance(0.4f);
		}
		tap(380, 730);
		BakingSoup baking = (BakingSoup) scene();
		tap(250, 620);
		advance(1.1f);
		return baking;
	}

	protected void pourOil() {
		drag(255, 180, 255, 400);
		advance(5.2f);
	}

	/** From the soup packet to the end of the stirring; returns the spoon moves it took. */
	protected int cookToTheEnd(BakingSoup baking) {
		tap(270, 140);
		advance(4);
		drag(250, 175, 250, 260);
		advance(2);
		drag(260, 175, 260, 260);
		advance(2);
		drag(250, 175, 250, 260);
		advance(2);
		drag(270, 195, 270, 360);
		advance(1.2f);
		touch(MotionEvent.ACTION_DOWN, 140, 300);
		int moves = 0;
		while (!baking.next_arrow.isVisible() && moves < 160) {
			touch(MotionEvent.ACTION_MOVE, moves++ % 2 == 0 ? 150 : 220, 400);
		}
		for (int after = 0; after < 3; after++) {
			touch(MotionEvent.ACTION_MOVE, 150 + after * 30, 400);
		}
		touch(MotionEvent.ACTION_UP, 150, 400);
		return moves;
	}

	protected DecoratingScene playToDecorating() {
		BakingSoup baking = playToBaking();
		pourOil();
		cookToTheEnd(baking);
		tap(390, 200);
		return (DecoratingScene) scene();
	}

	/** Decorates, then taps the arrow and lets Save, Mail, Eat and More slide in. */
	protected DecoratingScene playToShareButtons() {
		DecoratingScene decorating = playToDecorating();
		advance(2.5f);
		tap(390, 730);
		advance(2);
		return decorating;
	}
}
