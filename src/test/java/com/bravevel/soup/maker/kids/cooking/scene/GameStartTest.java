/*
 * Starts the game and checks that the splash gives way to the menu with looping theme music, and
 * that both ad helpers were called, as seen in their log lines.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class GameStartTest extends GameTest {
	@Test
	public void splashThenMenuWithLoopingThemeAndAds() {
		startGame();
		assertTrue(scene() instanceof SplashScene);
		// With the 0.05 seconds of startGame, the splash still shows at 3.85 seconds and the menu
		// by 4.15.
		advance(3.8f);
		assertTrue(scene() instanceof SplashScene);
		advance(0.3f);
		assertTrue(scene() instanceof MenuScene);
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(SoundClass.getInstance().theme_music.isLooping());
		assertFalse(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}
}
