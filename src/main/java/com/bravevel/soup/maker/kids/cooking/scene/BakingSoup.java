/*
 * Builds and runs a step-by-step soup cooking scene. The stove switch, oil bottle, soup packet,
 * three ingredient bowls, egg and stirring spoon are each unlocked by the previous step's
 * finishing animation. createBakingSoup must run first: it loads regions and attaches every sprite
 * in draw order, most of them hidden, parked at negative x, or faded to zero alpha. Each touch
 * handler's modifier listener slides the next item in with a MoveXModifier, so the shared fields
 * form one chain from the stove switch to the next arrow. A separate exit dialog is built last and
 * only slides in when appearDialog is called.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import com.bravevel.soup.maker.kids.cooking.manager.ResourceManager;
import com.bravevel.soup.maker.kids.cooking.manager.SceneManager;
import com.bravevel.soup.maker.kids.cooking.tp_file.bakingSoup;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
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
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * The many anonymous touch handlers and modifier listeners below share these fields. Most are
 * assigned once in createBakingSoup and read later from those callbacks, so all must be built
 * before any touch arrives.
 */
public class BakingSoup extends Scene {
	private TiledTextureRegion OilAnimationRegion,FlameAnimationRegion,SpoonAnimatedRegion,saladRegion,gajarRegion,tamatarRegion;
	Sprite bg,stove,fry_Pan,oil_bottle,oil,soup,soup_final,soup_packet,on_btn,off_btn,on_btn_text;
	private AnimatedSprite soup_AnimatedSprite;
	/**
	 * Stirring counter. It starts at 0.1 and gains 0.01 per qualifying spoon move, and the soup
	 * counts as done once it passes 1.5, about 141 moves later.
	 */
	float soupProgress = 0.1f;
	Sprite salad_bowl;
	Sprite egg,egg_in_plate;
	private AnimatedSprite egg_AnimatedSprite;
	private TiledTextureRegion eggRegion;
	private AnimatedSprite oil_AnimatedSprite,flame_AnimatedSprite,spoon_AnimtedSprite,
	salad_AnimatedSprite,gajar_AnimatedSprite,tamatar_AnimatedSprite;
	Sprite next_arrow;
	Sprite salad_in_plate,gajar_bowl,gajar_in_plate,tamatar_in_plate;
	Sprite tamatar_bowl;
	AnimatedSprite transImg,yesButton,noButton,dialog;
	TiledTextureRegion dialogueRegion;
	private TiledTextureRegion SoupAnimationRegion;
	private TextureRegion bgRegion;
	private AnimatedSprite soupDropAnimation;
	private TiledTextureRegion soupDropRegion;

	/**
	 * Call this once before the scene is shown. The call order fixes the draw order, since each
	 * helper attaches its sprites in turn: the background goes first and the dialog overlay last,
	 * so the overlay covers everything. Some handlers use sprites built by later helpers (the soup
	 * packet uses soupDropAnimation and salad_bowl); that works because handlers only run after
	 * this method returns.
	 */
	public void createBakingSoup() {
		ResourceManager.getInstance().activity.admobInterstial();

		setOnAreaTouchTraversalFrontToBack();
		// Loads the region shared by the overlay, the panel and both buttons; each picks its look
		// by frame index, using indices 0, 2, 3 and 4.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);

		// Binding on action down and move keeps sending move events to the area first touched even
		// if the finger outruns the sprite, which the drag handlers depend on.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();

		Background();
		fry_pan_Sprites();
		// Each block inside only runs when its argument equals its own name; all seven match here,
		// so every animated sprite is created, hidden.
		Animation("oil", "flame","spoon" ,"salad","gajar","tamatar","egg");
		oil();
		Animations("soupDrop");
		bowl_Salad();
		bowl_Gajar();
		bowl_Tamatar();
		egg_gridients();
		Animation("soup");
		final_soup();
		dialog();
	}

	/**
	 * Draws the background and builds the next arrow, which stays invisible and untouchable until
	 * stirring completes.
	 */
	public void Background() {
		// The region is loaded at 483 wide but the sprite below draws it at 480 by 800.
		bgRegion = ResourceManager.getInstance().getSimpleRegion(483, 800,
				"gfx/scene_BakingSoup/bg.png");
		bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager
				.getInstance().vbom);
		attachChild(bg);
		next_arrow = new Sprite(-200, 160,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.NEXT_ID], ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) 
				{
					// Hands over to the decorating scene. The spoon lives on the activity's HUD
					// rather than in this scene, so it has to be hidden here; unregistering the
					// arrow stops a second tap from repeating the hand-off.
					SceneManager.getInstance().creatDecorating();
					spoon_AnimtedSprite.setVisible(false);
					unregisterTouchArea(next_arrow);
					// Sound plays unless the stored soundInfo preference is 1; a missing key reads
					// as 0, so sound is on by default. The same check guards the other sounds.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);

		next_arrow.setVisible(false);
		// The loop replaces the -200 start at once, bouncing x between 320 and 360 (0.2 s out, 0.6
		// s back), so the arrow is already in place when it is made visible.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(.2f, 320, 360,
						EaseBounceInOut.getInstance()),
						new MoveXModifier(.6f, 360, 320))));
	}

	/**
	 * First ingredient. The bowl waits at x -200 until the soup packet's exit slides it to 190;
	 * its touch area is registered now but cannot be reached before then.
	 */
	private void bowl_Salad() 
	{
		salad_bowl = new Sprite(-200, 130,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.SALAD_BOWL_ID], ResourceManager.getInstance().vbom) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (touchEvent.isActionMove()) 
				{
					// Centres the sprite under the finger: for a sprite 130 wide, a touch at x 300
					// puts its left edge at 235. The other drag handlers do the same.
					this.setPosition(touchEvent.getX() - this.getWidth() / 2, touchEvent.getY() - this.getHeight() / 2);

					// The drop fires as soon as the finger passes y 230, not on release.
					// Unregistering first stops later move events from starting the fade again.
					if (touchEvent.getY() > 230) 
					{
						unregisterTouchArea(salad_bowl);
						salad_bowl.setVisible(false);
						salad_AnimatedSprite.setVisible(true);

						// Fades the plate layer from 0 to 0.7 over 1.5 s while the pouring
						// animation plays; when it ends the animation is hidden and the gajar bowl
						// slides in to x 200.
						salad_in_plate.registerEntityModifier(new AlphaModifier(1.5f, 0f, 0.7f,
								new IEntityModifierListener() 
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
							{
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
							{
								salad_AnimatedSprite.setVisible(false);
								gajar_bowl.registerEntityModifier(new MoveXModifier(.3f, gajar_bowl.getX(), 200, EaseBounceOut.getInstance()));
							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(salad_bowl);
		registerTouchArea(salad_bowl);

		salad_in_plate = new Sprite(150, 407,130,100,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.SALAD_IN_PLATE_ID], ResourceManager.getInstance().vbom);
		attachChild(salad_in_plate);
		// A near-zero-length fade to 0 hides the layer while keeping it attached; the drop handler
		// later fades it back in from 0.
		salad_in_plate.registerEntityModifier(new AlphaModifier(0.00001f,1,0));

	}//end salad_bowl

	/**
	 * Same drag-and-drop pattern as the salad bowl, one step later in the chain; when its fade
	 * finishes the tamatar bowl slides to x 190.
	 */
	private void bowl_Gajar() 
	{
		gajar_bowl = new Sprite(-200, 130,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.GAJAR_BOWL_ID], ResourceManager.getInstance().vbom) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (touchEvent.isActionMove()) 
				{
					this.setPosition(touchEvent.getX() - this.getWidth() / 2,touchEvent.getY() - this.getHeight() / 2);

					if (touchEvent.getY() > 230) 
					{
						unregisterTouchArea(gajar_bowl);
						gajar_bowl.setVisible(false);
						gajar_AnimatedSprite.setVisible(true);

						// Same 1.5 s fade to 0.7 as the salad, drawn at (170, 410) so it overlaps
						// the salad layer slightly to the right.
						gajar_in_plate.registerEntityModifier(new AlphaModifier(1.5f, 0f, 0.7f,
								new IEntityModifierListener() 
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
							{
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
							{
								gajar_AnimatedSprite.setVisible(false);
								tamatar_bowl.registerEntityModifier(new MoveXModifier(.3f, tamatar_bowl.getX(), 190, EaseBounceOut.getInstance()));

							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(gajar_bowl);
		registerTouchArea(gajar_bowl);

		gajar_in_plate = new Sprite(170, 410,130,100,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.GAJAR_IN_PLATE_ID], ResourceManager.getInstance().vbom);
		attachChild(gajar_in_plate);
		gajar_in_plate.registerEntityModifier(new AlphaModifier(0.00001f,1,0));

	}//end gajar_bowl

	/**
	 * Third ingredient; when its fade finishes the egg slides in to x 220, with no easing unlike
	 * the bowls.
	 */
	private void bowl_Tamatar(){

		tamatar_bowl = new Sprite(-200, 130,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.TAMATAR_BOWL_ID], ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionMove()) {
					this.setPosition(touchEvent.getX() - this.getWidth() / 2,touchEvent.getY() - this.getHeight() / 2);

					if (touchEvent.getY() > 230) {
						unregisterTouchArea(tamatar_bowl);
						tamatar_bowl.setVisible(false);
						tamatar_AnimatedSprite.setVisible(true);

						tamatar_in_plate.registerEntityModifier(new AlphaModifier(1.5f, 0f, 0.7f,
								new IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {

							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
								tamatar_AnimatedSprite.setVisible(false);
								egg.registerEntityModifier(new MoveXModifier(.3f, egg.getX(), 220));

							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(tamatar_bowl);
		registerTouchArea(tamatar_bowl);

		tamatar_in_plate = new Sprite(200, 410,130,100,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.TAMATAR_IN_PLATE_ID], ResourceManager.getInstance().vbom);
		attachChild(tamatar_in_plate);
		tamatar_in_plate.registerEntityModifier(new AlphaModifier(0.00001f,1,0));

	}//end tamatar_bowl

	/**
	 * Last ingredient before stirring. The egg drops at a lower line (y 330) than the bowls, and
	 * when its fade finishes the spoon appears and becomes touchable.
	 */
	public void egg_gridients() {

		egg_in_plate = new Sprite(150, 420,100,70,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.EGG_IN_PLATE_ID], ResourceManager.getInstance().vbom);
		attachChild(egg_in_plate);
		// Hidden the same way as the plate layers, but later faded all the way to 1 rather than
		// 0.7.
		egg_in_plate.registerEntityModifier(new AlphaModifier(0.0001f,1,0));

		egg = new Sprite(-200, 160,100,70,
				ResourceManager.getInstance().bakingSoupRegion[bakingSoup.EGG_ID], ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (touchEvent.isActionMove()) {
					this.setPosition(touchEvent.getX() - this.getWidth() / 2,
							touchEvent.getY() - this.getHeight() / 2);

					if (touchEvent.getY() > 330) {
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
						{
						SoundClass.getInstance().eggCrash_sound.play();
						}

						unregisterTouchArea(egg);
						egg.setVisible(false);
						// The crack animation loops at 200 ms per frame and shows only for the 1 s
						// fade of egg_in_plate.
						egg_AnimatedSprite.setVisible(true);

						egg_in_plate.registerEntityModifier(new AlphaModifier(1.0f, 0f, 1.0f,
								new IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								egg_AnimatedSprite.setVisible(false);
								spoon_AnimtedSprite.setVisible(true);
								// At the back of the list, so an open exit dialog still takes the touch first.
								getTouchAreas().add(0, spoon_AnimtedSprite);
							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(egg);
		registerTouchArea(egg);

	}//end egg

	/**
	 * Builds the stove, pan, oil bottle, soup packet and stove switch. At first only the switch
	 * and the packet are registered; the bottle becomes touchable when the switch is tapped.
	 */
	private void fry_pan_Sprites() {
		stove = new Sprite(80, 440,340,223,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.STOVE_ID], ResourceManager.getInstance().vbom);
		attachChild(stove);

		fry_Pan = new Sprite(45, 381,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.PAN_ID], ResourceManager.getInstance().vbom);
		attachChild(fry_Pan);

		// Starts at x -150 and unregistered; the switch handler registers it and slides it in to x
		// 200.
		oil_bottle = new Sprite(-150, 115,110,130,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.OIL_BOTTLE_ID], ResourceManager.getInstance().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionMove()) {
					this.setPosition(touchEvent.getX() - this.getWidth() / 2,touchEvent.getY() - this.getHeight() / 2);
					// Pouring starts once the finger passes y 350. The bottle hides and
					// unregisters at once, while the oil keeps fading in.
					if (touchEvent.getY() > 350) {

						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
						{
						SoundClass.getInstance().oil_sound.play();
						}
						
						oil_AnimatedSprite.setVisible(true);

						// Oil fades from 0 to 1 over 4 s; afterwards the pouring animation slides
						// off to x -300 and the soup packet bounces in to x 220.
						oil.registerEntityModifier(new AlphaModifier(4.0f, 0, 1.0f,
								new IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								oil_AnimatedSprite.registerEntityModifier(new MoveXModifier(0.4f,oil_AnimatedSprite.getX(),-300));
								soup_packet.registerEntityModifier(new MoveXModifier(1f,soup_packet.getX(),220,EaseBounceInOut.getInstance()));
							}
						}));

						oil_bottle.setVisible(false);
						unregisterTouchArea(oil_bottle);

					}
				}
				return true;
			}
		};
		attachChild(oil_bottle);
		oil_bottle.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.4f, 1f, .9f),
						new ScaleModifier(.4f, .9f, 1f))));

		// Registered from the start but stays at x -150 until the oil finishes.
		soup_packet = new Sprite(-150,75,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.SOUP_PACKET_ID], ResourceManager.getInstance().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {

					// Clearing stops the pulse loop and any unfinished slide-in, so the tilt
					// starts from wherever the packet is. Unregistering stops a second tap from
					// restarting the sequence.
					soup_packet.clearEntityModifiers();
					unregisterTouchArea(soup_packet);
					// Rotates to -120 degrees over 0.3 s; then the packet jumps to (250, 165) and
					// the drops, the soup fade and the water sound start together.
					soup_packet.registerEntityModifier(new RotationModifier(0.3f, 0, -120,new IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {

						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
							soup_packet.setPosition(250, 165);

							soupDropAnimation.setVisible(true);
							// The soup layer fades in to half opacity over 4 s while the drops
							// animate.
							soup.registerEntityModifier(new AlphaModifier(4.0f, 0f,0.5f));
							if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1){
							SoundClass.getInstance().water_sound.play();
							}
							// After a 3 s delay the packet flies to x 900. The listener belongs to
							// the move, not the sequence, so its start callback fires when the
							// delay ends and hides the drops then; its finish slides the salad
							// bowl in to x 190.
							soup_packet.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(3), new MoveXModifier(0.3f, soup_packet.getX(), 900,
									new IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
								{
									soupDropAnimation.setVisible(false);
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
								{
									salad_bowl.registerEntityModifier(new MoveXModifier(0.3f, salad_bowl.getX(), 190, EaseBounceOut.getInstance()));
								}
							})));
						}
					}));
				}

				return true;
			}
		};
		attachChild(soup_packet);
		registerTouchArea(soup_packet);

		soup_packet.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.4f, 1f, .9f),
						new ScaleModifier(.4f, .9f, 1f))));

		// Stove switch, the first step. on_btn and off_btn share (215, 595), and a tap swaps them,
		// hides the on_btn_text hint, lights the flame and brings in the oil bottle. It
		// unregisters itself, so the step runs only once.
		on_btn = new Sprite(215, 595,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.OVEN_CLOSE_H_ID], ResourceManager.getInstance().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {
					unregisterTouchArea(on_btn);
					on_btn.setVisible(false);
					off_btn.setVisible(true);
					on_btn_text.setVisible(false);
					flame_AnimatedSprite.setVisible(true);
					registerTouchArea(oil_bottle);
					oil_bottle.registerEntityModifier(new MoveXModifier(1f,-150,200,EaseBounceInOut.getInstance()));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
					SoundClass.getInstance().fire_sound.play();
					}
				}

				return true;
			}
		};
		attachChild(on_btn);
		registerTouchArea(on_btn);

		// Pulses between scale 1 and 1.1 every 0.6 s to draw the first tap.
		on_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.3f, 1f, 1.1f),
						new ScaleModifier(.3f, 1.1f, 1f))));

		off_btn = new Sprite(215, 595,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.OVEN_OPEN_H_ID], ResourceManager.getInstance().vbom);
		attachChild(off_btn);

		off_btn.setVisible(false);

		on_btn_text = new Sprite(85,180,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.ON_TEXT_ID], ResourceManager.getInstance().vbom);
		attachChild(on_btn_text);


	}

	/**
	 * Builds the oil and soup layers at the same pan position, both faded to 0; the oil bottle and
	 * soup packet handlers fade them in.
	 */
	private void oil() {
		oil = new Sprite(115, 430,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.OIL_ID], ResourceManager.getInstance().vbom);
		attachChild(oil);
		oil.registerEntityModifier(new AlphaModifier(0.001f,1,0));

		soup = new Sprite(115, 430,240,70,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.SOUP_IN_CATTLE_ID], ResourceManager.getInstance().vbom);
		attachChild(soup);
		soup.registerEntityModifier(new AlphaModifier(0.001f,1,0));

	}

	/**
	 * Finished soup layer, hidden by alpha rather than visibility. The spoon handler shows it at
	 * 0.7 whenever the spoon is dragged back above y 340, and at 1 once stirring completes.
	 */
	private void final_soup() {
		soup_final = new Sprite(115, 418,260,85,ResourceManager.getInstance().bakingSoupRegion[bakingSoup.SOUP_IN_FINAL_ID], ResourceManager.getInstance().vbom);
		attachChild(soup_final);

		soup_final.setAlpha(0);
	}

	/**
	 * Loads, attaches and hides each looping animation until its step. The frame arrays give
	 * per-frame durations in milliseconds, so the oil alternates 100 and 200 ms frames.
	 */
	private void Animation(String oil, String flame,String spoon, String salad,String gajar,String tamatar,String egg) {
		if (oil.equals("oil")) {
			OilAnimationRegion = ResourceManager.getInstance().getTiledRegion(
					2048, 2048, "gfx/scene_BakingSoup/Oil_Animation.png", 2, 1);
			oil_AnimatedSprite = new AnimatedSprite(130, 240,
					OilAnimationRegion, ResourceManager.getInstance().vbom);

			long[] frameDuration = new long[] { 100, 200 };
			oil_AnimatedSprite.animate(frameDuration, true);

			attachChild(oil_AnimatedSprite);
			oil_AnimatedSprite.setVisible(false);
		}
		if (flame.equals("flame")) {
			FlameAnimationRegion = ResourceManager.getInstance()
					.getTiledRegion(1024, 1024,
							"gfx/scene_BakingSoup/Flame_Animation.png", 3, 1);
			flame_AnimatedSprite = new AnimatedSprite(210,580,
					FlameAnimationRegion, ResourceManager.getInstance().vbom);

			long[] frameDuration = new long[] { 100, 200, 300 };
			flame_AnimatedSprite.animate(frameDuration, true);

			attachChild(flame_AnimatedSprite);
			flame_AnimatedSprite.setVisible(false);
		}
		// The spoon is attached to the activity's HUD instead of this scene, which is why the next
		// arrow has to hide it when leaving.
		if (spoon.equals("spoon")) {
			SpoonAnimatedRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_BakingSoup/SpoonAnimation.png", 2, 1);
			spoon_AnimtedSprite = new AnimatedSprite(100, 200,
					SpoonAnimatedRegion, ResourceManager.getInstance().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent touchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (touchEvent.isActionMove()) {
						this.setPosition(touchEvent.getX() - this.getWidth() / 2,touchEvent.getY() - this.getHeight() / 2);

						if (touchEvent.getY() > 340) {
							// Past y 340 the spoon shows frame 1 and is held at y 335, with x kept
							// between 95 and 253 by the checks below.
							this.animate(new long[]{200,},new int[]{1});
							// Keep the spoon inside the pan
							if (spoon_AnimtedSprite.getY() > 340)
								spoon_AnimtedSprite.setPosition(this.getX(), 335);

							if (spoon_AnimtedSprite.getX() < 93)
								spoon_AnimtedSprite.setPosition(95, this.getY());

							if (spoon_AnimtedSprite.getX() > 253)
								spoon_AnimtedSprite.setPosition(253, this.getY());

							soup_AnimatedSprite.setVisible(true);
							
							// Each move event past the line adds 0.01; from the 0.1 start,
							// progress passes 1.5 after about 141 such events.
							soupProgress += 0.01f;
							
							// Stores the whole-number part of progress under "value": 0 until
							// progress reaches 1 (about 90 events), then 1. The editor commits on
							// every qualifying move.
							ResourceManager.getInstance().activity.getEditor().putInt("value", (int) soupProgress);
							ResourceManager.getInstance().activity.getEditor().commit();
							
							
							Debug.e("a ="+soupProgress);
							
							// Completion: shows the finished soup, dims each ingredient layer from
							// 1 to 0.3 in 0.1 s, parks the stirring animation off-screen at (2000,
							// 2000), swaps the spoon's touch area for the next arrow's, and pauses
							// the fire sound.
							if(soupProgress>1.5)
							{
								soup_final.setAlpha(1);
								salad_in_plate.registerEntityModifier(new AlphaModifier(0.1f, 1,0.3f));
								gajar_in_plate.registerEntityModifier(new AlphaModifier(0.1f, 1,0.3f));
								tamatar_in_plate.registerEntityModifier(new AlphaModifier(0.1f,1,0.3f));
								egg_in_plate.registerEntityModifier(new AlphaModifier(0.1f,1,0.3f));
								soup_AnimatedSprite.setPosition(2000,2000);
								next_arrow.setVisible(true);
								unregisterTouchArea(spoon_AnimtedSprite);
								next_arrow.setVisible(true);
								registerTouchArea(next_arrow);
								SoundClass.getInstance().fire_sound.pause();

							}
						}
						
						// Above the line the spoon shows frame 0 (new int[1] holds a single 0),
						// the stirring animation hides and the finished soup shows at 0.7. At
						// exactly y 340 neither branch runs and the frame is left unchanged.
						if(touchEvent.getY()<340)
						{
							this.animate(new long[]{200,},new int[1]);
							soup_AnimatedSprite.setVisible(false);
							soup_final.setAlpha(0.7f);
					
						}
					}
					return true;
				}
			};
			// Plays the frames once at 100 ms each and stops; the spoon then stays hidden until
			// the egg step.
			spoon_AnimtedSprite.animate(100, false);
			ResourceManager.getInstance().activity.hud.attachChild(spoon_AnimtedSprite);
			spoon_AnimtedSprite.setVisible(false);
		}
		if (salad.equals("salad")) {
			saladRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_BakingSoup/saladAnimation.png", 4, 1);
			salad_AnimatedSprite = new AnimatedSprite(160, 230,saladRegion, ResourceManager.getInstance().vbom);

			long[] frameDuration = new long[] { 350,700,1050,1400 };
			salad_AnimatedSprite.animate(frameDuration, true);

			attachChild(salad_AnimatedSprite);
			salad_AnimatedSprite.setVisible(false);
		}
		if (gajar.equals("gajar")) {
			gajarRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_BakingSoup/gajarAnimation.png", 4, 1);
			gajar_AnimatedSprite = new AnimatedSprite(160, 230,gajarRegion, ResourceManager.getInstance().vbom);

			long[] frameDuration = new long[] { 350,700,1050,1400 };
			gajar_AnimatedSprite.animate(frameDuration, true);

			attachChild(gajar_AnimatedSprite);
			gajar_AnimatedSprite.setVisible(false);
		}

		if (tamatar.equals("tamatar")) {
			tamatarRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_BakingSoup/tamatarAnimation.png", 4, 1);
			tamatar_AnimatedSprite = new AnimatedSprite(160, 230,tamatarRegion, ResourceManager.getInstance().vbom);

			long[] frameDuration = new long[] { 350,700,1050,1400 };
			tamatar_AnimatedSprite.animate(frameDuration, true);

			attachChild(tamatar_AnimatedSprite);
			tamatar_AnimatedSprite.setVisible(false);
		}
		if (egg.equals("egg")) {
			eggRegion = ResourceManager.getInstance().getTiledRegion(
					2048, 2048, "gfx/scene_BakingSoup/egg_anim.png", 3, 2);
			// Drawn at a fixed 150 by 130, matching the larger egg_in_plate area rather than the
			// region's own size.
			egg_AnimatedSprite = new AnimatedSprite(160, 360,150,130,eggRegion, ResourceManager.getInstance().vbom);

			egg_AnimatedSprite.animate(200, true);

			attachChild(egg_AnimatedSprite);
			egg_AnimatedSprite.setVisible(false);
		}
	}

	/**
	 * Stirring animation, drawn at 260 by 170 over the pan and shown only while the spoon is past
	 * the stirring line.
	 */
	private void Animation(String soup) 
	{
		if(soup.equals("soup"))
		{
			SoupAnimationRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_BakingSoup/soupAnimation.png", 2, 1);
			soup_AnimatedSprite = new AnimatedSprite(115, 393,260,170,
					SoupAnimationRegion, ResourceManager.getInstance().vbom); 
			soup_AnimatedSprite.animate(100,true);
			attachChild(soup_AnimatedSprite);
			soup_AnimatedSprite.setVisible(false);
		}
	}

	/**
	 * Drops pouring from the packet; shown when the packet finishes tilting and hidden when it
	 * flies off.
	 */
	private void Animations(String soupDrop) 
	{
		if(soupDrop.equals("soupDrop"))
		{
			soupDropRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_BakingSoup/soupDrop_Animation.png", 4, 1);
			soupDropAnimation = new AnimatedSprite(160,310,
					soupDropRegion, ResourceManager.getInstance().vbom); 
			soupDropAnimation.animate(100,true);
			attachChild(soupDropAnimation);
			soupDropAnimation.setVisible(false);
		}
	}

	/**
	 * Slides the overlay from x 481 to 0 over 0.2 s and registers its three touch areas. The move
	 * always starts at 481 whatever the overlay's current x, so it also works after the no button
	 * has pushed it to -481.
	 */
	public void appearDialog()
	{
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 481, 0, EaseBounceIn.getInstance()));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	/**
	 * Builds the exit confirmation at x 481. The panel is a child of the overlay and the buttons
	 * are children of the panel, so sliding the overlay moves all of them; each shows one fixed
	 * tile of the dialogue region.
	 */
	private void dialog() 
	{
		// Full-screen overlay that swallows touches behind the dialog
		transImg = new AnimatedSprite(481, 0, 480, 800,
				dialogueRegion, ResMgr().vbom) {

			public boolean onAreaTouched(TouchEvent touchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (touchEvent.isActionDown()) {

				}
				return true;
			};
			};
		attachChild(transImg);
		// A single one-millisecond frame pinned to tile 4 keeps the overlay on that tile; the
		// panel and buttons pin tiles 2, 3 and 0 the same way.
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		yesButton = new AnimatedSprite(55,155,174,81,dialogueRegion,ResMgr().vbom) {

			public boolean onAreaTouched(TouchEvent touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {
				
						// Ends the whole process at once, without going through the activity's
						// normal finish.
						System.exit(0);

				}
				return true;
			};
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235,155,174,81,dialogueRegion,ResMgr().vbom){

			public boolean onAreaTouched(TouchEvent touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {
					// Slides the whole overlay off to x -481; appearDialog can bring it back in
					// from the right.
					transImg.registerEntityModifier(new MoveXModifier(0.2f,0, -481, EaseBounceIn.getInstance()));
				}
				return true;
			};
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Shorthand for the ResourceManager singleton, used while building the dialog.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
