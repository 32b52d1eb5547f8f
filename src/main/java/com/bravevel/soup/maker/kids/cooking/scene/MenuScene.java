/*
 * Builds the main menu: a background, a start button that slides and spins in, a pulsing logo, a
 * sound toggle backed by the "soundInfo" preference, and a full-screen quit dialog that stays
 * off-screen until appearDialog slides it in. createMenuScene must run first: it loads the
 * dialogue region, then Bg() and dialog() attach their sprites in that order, so the dialog
 * overlay is drawn above the menu. Tapping start plays a click unless sound is off and hands over
 * to the vegetable-cutting scene one second later.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import com.bravevel.soup.maker.kids.cooking.manager.ResourceManager;
import com.bravevel.soup.maker.kids.cooking.manager.SceneManager;
import com.bravevel.soup.maker.kids.cooking.tp_file.menuScene_tp;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene {
	private TextureRegion bgRegion;
	/**
	 * sound_on and sound_off share the spot (5, 700); after setup only one of them is visible and
	 * registered for touch, chosen by "soundInfo".
	 */
	Sprite Bg, soup_logo, sound_on, sound_off, start_btn, start_btn2;
	
	AnimatedSprite transImg, dialog, yesButton, noButton;
	TiledTextureRegion dialogueRegion;

	public void createMenuScene() {
		ResourceManager.getInstance().activity.showStartAp();
		ResourceManager.getInstance().activity.admobInterstial();
		this.setOnAreaTouchTraversalFrontToBack();
		// Must load before dialog() runs, because the overlay, dialog box and both buttons all
		// draw frames from this one region.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		Bg();
		dialog();

	}
	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800,
				"gfx/scene_MenuScene/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion,
				ResourceManager.getInstance().vbom);
		this.attachChild(Bg);

		
		// Starts off-screen at x = -200 but is registered for touch at once, so it can be tapped
		// while still sliding in.
		start_btn = new Sprite(-200, 350, 150, 150,
				ResourceManager.getInstance().menuSceneRegion[menuScene_tp.START_BTN_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The button answers one tap only, so a second tap cannot start another timer.
					MenuScene.this.unregisterTouchArea(start_btn);
					start_btn2.setVisible(true);
					// "soundInfo" reads 0 when never set, 1 after sound was turned off and 2 after
					// it was turned back on; only 1 silences the click.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						// Rewinding first makes a repeated click replay from the start instead of
						// resuming mid-clip.
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
					// the timer runs on the button sprite itself
					 registerUpdateHandler(new TimerHandler(1f,new ITimerCallback() {
						 public void onTimePassed(final TimerHandler pTimerHandler) {
							// The handler removes itself before the switch, so the new scene is
							// requested once, one second after the tap, while start_btn2 is
							// showing.
							unregisterUpdateHandler(pTimerHandler);
							 SceneManager.getInstance().createcuttingVegScene();
							  }}));
					
				}
				return true;
			}
		};
		this.attachChild(start_btn);
		this.registerTouchArea(start_btn);
		// A 3 s pause then one full turn in 1 s gives one spin every 4 s; it runs alongside the
		// slide below because both modifiers sit on the same sprite.
		start_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new DelayModifier(3f),
						new RotationModifier(1f, 0, 360))));
		// After 1.5 s it slides from (-200, 0) to (160, 350) in 0.5 s.
		start_btn.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.5f), new MoveModifier(.5f, -200,
						128f + 32, 0, 350, EaseBounceOut.getInstance())));

		// Same spot and size as start_btn's resting point and attached after it, so once visible
		// it covers the button.
		start_btn2 = new Sprite(160, 350, 150, 150,
				ResourceManager.getInstance().menuSceneRegion[menuScene_tp.START_BTN2_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(start_btn2);
		start_btn2.setVisible(false);

		soup_logo = new Sprite(20, 50, ResourceManager.getInstance().menuSceneRegion[menuScene_tp.LOGO_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(soup_logo);
		soup_logo.setScale(0);
		// Starts at scale 0, bounces to full size between 2.5 s and 3 s, then pulses 1 to 0.9 to 1
		// every 0.6 s forever.
		soup_logo.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(2.5f),
				new ScaleModifier(.5f,0, 1,
						EaseBounceOut.getInstance()),
				new LoopEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(.3f, 1, .9f), new ScaleModifier(.3f,
								.9f, 1)))));

		sound_on = new Sprite(5, 700, ResourceManager.getInstance().menuSceneRegion[menuScene_tp.SOUND_ON_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Commits 1 straight away so later reads of "soundInfo" see sound as off, then
					// hands the touch area to sound_off so only the visible icon responds.
					ResourceManager.getInstance().activity.getEditor()
							.putInt("soundInfo", 1);
					ResourceManager.getInstance().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.pause();
					MenuScene.this.registerTouchArea(sound_off);
					MenuScene.this.unregisterTouchArea(sound_on);
					sound_off.setVisible(true);
					sound_on.setVisible(false);
				}
				return true;
			}
		};
		this.attachChild(sound_on);
		this.registerTouchArea(sound_on);
		sound_on.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(2, 0, 360)));

		sound_off = new Sprite(5, 700, ResourceManager.getInstance().menuSceneRegion[menuScene_tp.SOUND_OFF_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Stores 2 rather than 0, but the checks in this class treat 0 and 2 alike as
					// sound on.
					ResourceManager.getInstance().activity.getEditor()
							.putInt("soundInfo", 2);
					ResourceManager.getInstance().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.play();
					MenuScene.this.registerTouchArea(sound_on);
					MenuScene.this.unregisterTouchArea(sound_off);
					sound_on.setVisible(true);
					sound_off.setVisible(false);
				}
				return true;
			}
		};
		this.attachChild(sound_off);
		sound_off.setVisible(false);

		// True for any stored value other than 0 and 2, so a stored 1 shows the off icon and an
		// unset or "on" value shows the on icon.
		if (ResourceManager.getInstance().activity.getSharedPreferences()
				.getInt("soundInfo", 0) != 0
				&& ResourceManager.getInstance().activity.getSharedPreferences()
						.getInt("soundInfo", 0) != 2)
		{
			sound_off.setVisible(true);
			sound_on.setVisible(false);
			this.registerTouchArea(sound_off);
		}
		else
		{
			sound_on.setVisible(true);
			this.registerTouchArea(sound_on);
		}

	}
	
	
	public void appearDialog() {
		dialog.clearEntityModifiers();
		// Slides the overlay from x = 481, just past the 480-wide screen, to 0 in 0.2 s; it always
		// starts from 481, even after noButton has moved it to -481.
		transImg.registerEntityModifier(new MoveXModifier(.2f, 481, 0,
				EaseBounceIn.getInstance()));
		// The scene tries touch areas from last registered to first, so registering the buttons
		// after transImg lets them be checked before the overlay.
		this.registerTouchArea(transImg);
		this.registerTouchArea(noButton);
		this.registerTouchArea(yesButton);

	}
	
	private void dialog() {
		// Full-screen overlay parked past the right edge; dialog and the buttons are its children,
		// so moving it moves the whole dialog.
		transImg = new AnimatedSprite(481f, 0, 480f, 800f, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				// Returning true for every event makes the overlay absorb taps that miss the
				// buttons, so the menu beneath does not react while it covers the screen.
				if (e.isActionDown())
				{

				}
				return true;
			}
		};
		this.attachChild(transImg);
		// A one-frame animation fixed on frame 4 selects which tile of dialogueRegion to show; the
		// dialog box, yes and no buttons use frames 2, 3 and 0 the same way.
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		dialog = new AnimatedSprite(10, 300f, 460f, 317f, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		// Coordinates are relative to dialog: yes spans x 55–229 and no spans 235–409 inside its
		// 460-wide box.
		yesButton = new AnimatedSprite(50+5f, 155f, 174f, 81f, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown())
				{
						System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(230+5f, 155f, 174f, 81f, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown())
				{
					
					// Slides the overlay from 0 out to -481 past the left edge; its touch areas
					// stay registered but no longer lie over any on-screen point.
					transImg.registerEntityModifier(new MoveXModifier(.2f, 00,
							-481, EaseBounceIn.getInstance()));

				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] {0});
	}


	
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
