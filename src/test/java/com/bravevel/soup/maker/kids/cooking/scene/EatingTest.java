/*
 * Opens the eating overlay from the share buttons and checks the captured picture's size. It then
 * sends a real touch through the window onto the overlay's ImageView to see a bite cleared.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EatingTest extends GameTest {
	@Test
	public void eatShowsThePictureAndEachTouchTakesABite() {
		DecoratingScene decorating = playToEating();
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		File picture = new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png");
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
		assertEquals(display.widthPixels, saved.getWidth());
		// The capture is the full width and two thirds of the height; a 1200-pixel-high display
		// gives an 800-pixel picture.
		assertEquals((int) (display.heightPixels / 1.5f), saved.getHeight());
		assertFalse(decorating.soup.isVisible());
		assertEquals(View.VISIBLE, activity.img.getVisibility());

		Bitmap shown = ((BitmapDrawable) activity.img.getDrawable()).getBitmap();
		assertEquals(saved.getWidth(), shown.getWidth());
		int x = shown.getWidth() / 2, y = shown.getHeight() / 2;
		assertEquals(Color.WHITE, shown.getPixel(x, y));
		int[] onScreen = new int[2];
		activity.img.getLocationInWindow(onScreen);
		// Undoes GameActivity's view-to-bitmap scaling and adds the view's place in the window, so
		// the touch lands on the middle pixel.
		MotionEvent bite = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
				onScreen[0] + x * activity.img.getWidth() / (float) shown.getWidth(),
				onScreen[1] + y * activity.img.getHeight() / (float) shown.getHeight(), 0);
		// Dispatching on the content view lets the touch reach the overlay that sits above the
		// engine's view.
		activity.findViewById(android.R.id.content).dispatchTouchEvent(bite);
		assertEquals(0, Color.alpha(shown.getPixel(x, y)));
		// A pixel on the bottom row, far from the bite, must stay untouched.
		assertEquals(Color.WHITE, shown.getPixel(x, shown.getHeight() - 1));
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
	}

	@Test
	public void backKeyDialogHidesThePicture() {
		playToEating();
		pressBack();
		assertEquals(View.INVISIBLE, activity.img.getVisibility());
	}

	private DecoratingScene playToEating() {
		DecoratingScene decorating = playToShareButtons();
		// The Eat button.
		tap(305, 115);
		advance(0.1f);
		return decorating;
	}
}
