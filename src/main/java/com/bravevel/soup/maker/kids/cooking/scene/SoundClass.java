/*
 * Keeps every game sound as a Music object in one eagerly created singleton that scenes reach
 * through getInstance(). load_game_sound must run before a scene uses a field, since each stays
 * null until then.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import com.bravevel.soup.maker.kids.cooking.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	private static SoundClass instance = new SoundClass();
	public Music theme_music, vegetableCuttingSound, dringkingSound, eat_sound,
			next, camera_sound, oil_sound, water_sound, eggCrash_sound,
			fire_sound;

	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManger() {
		return ResourceManager.getInstance();
	}

	public void load_game_sound() {
		// File names below are resolved under "mfx/", so each call names only the file.
		MusicFactory.setAssetBasePath("mfx/");
		// All loads share one try: if one throws, the error is logged and every sound after it
		// stays null.
		try {
			theme_music = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "themeSound.ogg");
			// theme_music repeats at 30% volume; fire_sound is the only other track set to loop.
			theme_music.setLooping(true);
			theme_music.setVolume(.3f);
			vegetableCuttingSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "vegetable_cutting.MP3");
			next = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "click.mp3");
			camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "img_cap_sound.mp3");
			eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "eat.ogg");
			oil_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "oilDrops.mp3");
			water_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "waterDrops.mp3");
			eggCrash_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "egg_crash.ogg");
			fire_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "fire.MP3");
			fire_sound.setLooping(true);
		}
		catch (IOException e)
		{
			Debug.e(e);
		}
	}
}
