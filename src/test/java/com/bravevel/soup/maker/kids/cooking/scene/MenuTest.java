/*
 * Plays the menu's sound toggle, start button and back-key dialog. Between steps the game is
 * restarted through playToMenu to check that the stored sound setting carries over.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends GameTest {
	private static final float SOUND_X = 45, SOUND_Y = 740;
	private static final float START_X = 235, START_Y = 425;

	@Test
	public void soundToggleIsStoredAndSurvivesARestart() {
		MenuScene menu = playToMenu();
		tap(SOUND_X, SOUND_Y);
		// The toggle stores 1 for off and 2 for on, never going back to the default 0.
		assertEquals(1, activity.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());

		tap(SOUND_X, SOUND_Y);
		assertEquals(2, activity.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_on.isVisible());

		tap(SOUND_X, SOUND_Y);
		assertEquals(1, activity.getSharedPreferences().getInt("soundInfo", 0));
		// playToMenu builds a new activity, but the preferences file keeps the 1, so the game
		// starts silent.
		menu = playToMenu();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());
		tap(START_X, START_Y);
		// The start click sound is also silent when sound is off.
		assertFalse(SoundClass.getInstance().next.isPlaying());
	}

	@Test
	public void startButtonShowsPressedImageClicksAndOpensCuttingAfterOneSecond() {
		MenuScene menu = playToMenu();
		tap(START_X, START_Y);
		assertTrue(menu.start_btn2.isVisible());
		assertTrue(SoundClass.getInstance().next.isPlaying());
		// The cutting scene comes between 0.8 and 1.1 seconds after the tap.
		advance(0.8f);
		assertSame(menu, scene());
		advance(0.3f);
		assertTrue(scene() instanceof CuttingVegetables);
	}

	@Test
	public void backKeyOpensTheExitDialogAndNoSlidesItAway() {
		MenuScene menu = playToMenu();
		pressBack();
		// transImg at x 0 means the dialog is open, and a tap on start then does nothing.
		assertEquals(0, menu.transImg.getX(), 0);
		tap(START_X, START_Y);
		assertFalse(menu.start_btn2.isVisible());

		// The dialog's No button slides it out to x -481.
		tap(330, 495);
		advance(0.3f);
		assertEquals(-481, menu.transImg.getX(), 0);
		tap(START_X, START_Y);
		advance(1.1f);
		assertTrue(scene() instanceof CuttingVegetables);

		CuttingVegetables cutting = (CuttingVegetables) scene();
		pressBack();
		assertEquals(0, cutting.transImg.getX(), 0);
	}
}
