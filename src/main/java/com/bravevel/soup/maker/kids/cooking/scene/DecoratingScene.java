/*
 * Builds and runs an interactive decorating screen on an AndEngine Scene. The player picks one of
 * four backgrounds and one of four cups, adds extras and drinks beside a soup, drags them around,
 * then moves on to save, share or eat the result. createDecorating must be called once to build
 * everything, and it creates the sprites in a fixed order because draw order follows attach order
 * and later touch handlers read fields set by earlier builders. Category buttons slide item
 * holders in from the left, and icon handlers store a choice in the shared field selected, which
 * the main-screen builders read to decide which sprite to attach. The next arrow freezes
 * decorating and calls eating_sprites, whose buttons capture the screen to external storage, open
 * a share chooser, open a store page, or capture a cropped image and hand off to the activity's
 * eating view. A yes/no dialog on the HUD, shown by appearDialog, either returns to the menu or
 * ends the process.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.bravevel.soup.maker.kids.cooking.manager.ResourceManager;
import com.bravevel.soup.maker.kids.cooking.manager.SceneManager;
import com.bravevel.soup.maker.kids.cooking.tp_file.Decoration_tp;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Sprites attached directly to the scene draw in attach order, so the stack from the bottom up is
 * the base background, then the four alternative backgrounds, then cups and soup, then the
 * category buttons. Holders, the next arrow, the basket and the dialog go on the activity's HUD,
 * which draws above the scene.
 */
public class DecoratingScene extends Scene {

	/**
	 * Every dialog sprite shares dialogueRegion, and each one shows a different frame of it.
	 */
	TiledTextureRegion dialogueRegion, decorationRegion;
	/**
	 * transImg is the full-screen layer that slides in, and dialog is the panel on it. yesButton
	 * and noButton are children of the panel, so their coordinates are relative to it.
	 */
	AnimatedSprite transImg, noButton, yesButton, dialog;

	/**
	 * These sprites are built once by the builder methods and kept as fields because touch
	 * handlers in other sprites read or move them. For example, a category button slides all four
	 * item holders, and each cup icon toggles all four cup_ sprites.
	 */
	Sprite bg, bg1, bg2, bg3, bg4, btn_bg, btn_plate, btn_extra, btn_drink,
			basket, next_arrow, item_holder_bg, bg_icon_1, bg_icon_2,
			bg_icon_3, bg_icon_4, item_holder_cup, cup_icon_1, cup_icon_2,
			cup_icon_3, cup_icon_4, item_holder_extra, extra_icon_1,
			extra_icon_2, extra_icon_3, extra_icon_4, item_holder_drinks,
			drink_icon_1, drink_icon_2, drink_icon_3, drink_icon_4, cup_1,
			cup_2, cup_3, cup_4, soup, save_btn, save_btn2, mail_btn,
			mail_btn2, eating_btn, more_btn, more_btn2;
	/**
	 * An extra or drink icon writes a choice code here just before calling extra_on_main_Screen or
	 * drinks_on_main_Screen, and those methods attach only the sprite whose code matches. The
	 * field stays null until the first icon tap.
	 */
	String selected;
	/**
	 * Holds the soup plus every extra attached to the plate. The next arrow unregisters their
	 * touch areas, and the eating capture hides them once its image is written.
	 */
	ArrayList<Sprite> eating_element_ArrayList = new ArrayList<Sprite>();
	/**
	 * Holds the four item holders, which the next arrow moves far off screen.
	 */
	ArrayList<Sprite> all_ItemHolder_ArrayList = new ArrayList<Sprite>();
	/**
	 * Holds the four category buttons, which the next arrow moves off screen along with the
	 * holders.
	 */
	ArrayList<Sprite> all_Buttons_ArrayList = new ArrayList<Sprite>();
	/**
	 * Holds every drink attached so far. The next arrow unregisters their touch areas so they can
	 * no longer be dragged, but leaves them visible.
	 */
	ArrayList<Sprite> all_Drinks_ArrayList = new ArrayList<Sprite>();
	/**
	 * Set to 1 when the eat button is pressed.
	 */
	int eatCount;

	/**
	 * Entry point that builds the whole scene; call it once before the scene is shown. Touch-area
	 * binding on action down and on action move lets a sprite that caught the touch keep receiving
	 * later MOVE events when the finger leaves its bounds. The draggable extras and drinks depend
	 * on this.
	 */
	public void createDecorating() {

		ResourceManager.getInstance().activity.admobInterstial();

		// dialog() later pins the sprites built from this tiled region to frames 0, 1, 3 and 4:
		// the no button, the panel, the yes button and the backdrop.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);

		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

		// The builder order matters. The backgrounds and cups must be attached before
		// Item_Container so the category buttons draw above them. dialog() runs last so its HUD
		// layer covers the holders, arrow and basket already on the HUD.
		Background();
		bg_icons();
		cup_icon();
		extra_icon();
		drink_icon();
		cup_on_main_Screen();
		Item_Container();
		dialog();
	}

	/**
	 * Creates the base background and the two HUD sprites that stay on top during decorating.
	 * These are the bouncing next arrow, which ends decorating, and the basket, which extras and
	 * drinks are dropped into to remove them. basket must exist before any extra or drink is
	 * created, because their move handlers test collision against it.
	 */
	public void Background() {
		bg = new Sprite(0, 0, 480, 802, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG1_ID], ResourceManager
				.getInstance().vbom);
		attachChild(bg);

		next_arrow = new Sprite(370, 690, ResourceManager.getInstance().decorating_Region[Decoration_tp.NEXT_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// On the first press the eating buttons are built, then decorating is locked. The
				// arrow unregisters itself so that eating_sprites cannot run again and create a
				// second set of buttons.
				if (event.isActionDown()) {
					eating_sprites();
					unregisterTouchArea(next_arrow);
					next_arrow.setVisible(false);
					basket.setVisible(false);
					// Sound plays unless the stored soundInfo preference equals 1. A missing key
					// reads as 0, so sound is on by default. seekTo(0) restarts the clip if it is
					// still playing from an earlier tap.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != (1)) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}

					// Plate items and drinks stop reacting to drags but stay attached and visible,
					// so they still appear in the saved or eaten picture.
					for (int i = 0; i < eating_element_ArrayList.size(); i++) {
						unregisterTouchArea(eating_element_ArrayList.get(i));
					}
					for (int i = 0; i < all_Drinks_ArrayList.size(); i++) {
						unregisterTouchArea(all_Drinks_ArrayList.get(i));
					}
					// Holders and category buttons are parked at (100000, 100000), far outside the
					// screen, instead of being detached. Their touch areas stay registered but sit
					// where no touch lands.
					for (int i = 0; i < all_ItemHolder_ArrayList.size(); i++) {
						all_ItemHolder_ArrayList.get(i).setPosition(100000, 100000);
					}
					for (int i = 0; i < all_Buttons_ArrayList.size(); i++) {
						all_Buttons_ArrayList.get(i).setPosition(100000, 100000);
					}
				}

				// Returning true marks the touch as handled, so it is not passed on to touch areas
				// behind the arrow.
				return true;
			}
		};

		// The arrow is drawn on the HUD, but its touch area is registered with this scene.
		ResourceManager.getInstance().activity.hud.attachChild(next_arrow);
		registerTouchArea(next_arrow);

		// Loops for as long as the arrow exists: a 0.2 s bounce from x 320 to 360, then a 0.6 s
		// glide back to 320. Once the modifier runs it overrides the initial x of 370.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f,
				320, 360, EaseBounceInOut.getInstance()), new MoveXModifier(0.6f, 360, 320))));

		// The basket sits in the lower left at (20, 720). It has no touch area and serves only as
		// the drop target that extras and drinks are tested against.
		basket = new Sprite(20, 720, ResourceManager.getInstance().decorating_Region[Decoration_tp.BASKET_ID], ResourceManager
				.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(basket);

	}

	/**
	 * Builds the four category buttons. Each tap slides that button's holder in from x -500 to x
	 * 30 in 0.5 s and sends the other three from their current x to -500. The tapped category's
	 * holder is the one left on screen.
	 */
	private void Item_Container() {

		// Every category button starts at x -200, off the left edge, and is moved in by the
		// modifiers registered after it is attached.
		btn_bg = new Sprite(-200, 65, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_BG_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					// The tapped holder always starts from -500 rather than its current x. Tapping
					// the same button while its holder is showing replays the slide from off
					// screen.
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, -500, 30));
					item_holder_cup.registerEntityModifier(new MoveXModifier(0.5f, item_holder_cup.getX(), -500));
					item_holder_drinks.registerEntityModifier(new MoveXModifier(0.5f, item_holder_drinks.getX(), -500));
					item_holder_extra.registerEntityModifier(new MoveXModifier(0.5f, item_holder_extra.getX(), -500));
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != (1)) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(btn_bg);
		registerTouchArea(btn_bg);
		all_Buttons_ArrayList.add(btn_bg);

		// Entry is staggered: the buttons wait 1, 1.3, 1.6 and 1.9 s, then bounce in over 0.5 s to
		// x 2, 128, 248 and 366, left to right. The start x comes from getX() while it is still
		// -200.
		btn_bg.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),
				new MoveXModifier(0.5f, btn_bg.getX(), 2, EaseBounceOut.getInstance())));
		// A second, independent modifier rocks the button between 20 and -20 degrees, one full
		// swing each second, and repeats without end.
		btn_bg.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(.5f, 20,
				-20), new RotationModifier(.5f, -20, 20))));

		btn_plate = new Sprite(-200, 65, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_SAUCEPLATE_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					item_holder_cup.registerEntityModifier(new MoveXModifier(0.5f, -500, 30));
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -500));
					item_holder_extra.registerEntityModifier(new MoveXModifier(0.5f, item_holder_extra.getX(), -500));
					item_holder_drinks
							.registerEntityModifier(new MoveXModifier(0.5f, item_holder_drinks.getX(), -500));
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != (1)) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(btn_plate);
		registerTouchArea(btn_plate);
		all_Buttons_ArrayList.add(btn_plate);

		btn_plate.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f),
				new MoveXModifier(0.5f, btn_plate.getX(), 128, EaseBounceOut.getInstance())));
		btn_plate.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(.5f,
				20, -20), new RotationModifier(.5f, -20, 20))));

		btn_extra = new Sprite(-200, 65, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_EXTRA_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					item_holder_extra.registerEntityModifier(new MoveXModifier(0.5f, -500, 30));
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -500));
					item_holder_cup
							.registerEntityModifier(new MoveXModifier(0.5f, item_holder_cup.getX(), -500));
					item_holder_drinks
							.registerEntityModifier(new MoveXModifier(0.5f, item_holder_drinks.getX(), -500));
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != (1)) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(btn_extra);
		registerTouchArea(btn_extra);
		all_Buttons_ArrayList.add(btn_extra);

		btn_extra.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f),
				new MoveXModifier(0.5f, btn_extra.getX(), 248, EaseBounceOut.getInstance())));
		btn_extra.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(.5f,
				20, -20), new RotationModifier(.5f, -20, 20))));

		btn_drink = new Sprite(-200, 65, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_DRINK_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {

					item_holder_drinks.registerEntityModifier(new MoveXModifier(0.5f, -500, 30));
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -500));
					item_holder_cup
							.registerEntityModifier(new MoveXModifier(0.5f, item_holder_cup.getX(), -500));
					item_holder_extra.registerEntityModifier(new MoveXModifier(0.5f, item_holder_extra.getX(), -500));
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != (1)) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(btn_drink);
		registerTouchArea(btn_drink);
		all_Buttons_ArrayList.add(btn_drink);

		btn_drink.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f),
				new MoveXModifier(0.5f, btn_drink.getX(), 366, EaseBounceOut.getInstance())));
		btn_drink.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(.5f,
				20, -20), new RotationModifier(.5f, -20, 20))));

	}

	/**
	 * Creates four full-screen alternative backgrounds, all hidden and layered above the base
	 * background, plus a holder with four thumbnail icons. Picking an icon shows one background
	 * and hides the other three, so exactly one alternative is visible after any pick. From the
	 * first pick on, the base background is covered.
	 */
	private void bg_icons() {
		bg1 = new Sprite(0, 0, 480, 800, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG1_ID], ResourceManager
				.getInstance().vbom);
		attachChild(bg1);
		bg1.setVisible(false);

		bg2 = new Sprite(0, 0, 480, 800, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG2_ID], ResourceManager
				.getInstance().vbom);
		attachChild(bg2);
		bg2.setVisible(false);

		bg3 = new Sprite(0, 0, 480, 800, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG3_ID], ResourceManager
				.getInstance().vbom);
		attachChild(bg3);
		bg3.setVisible(false);

		bg4 = new Sprite(0, 0, 480, 800, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG4_ID], ResourceManager
				.getInstance().vbom);
		attachChild(bg4);
		bg4.setVisible(false);

		// The holder starts at x -500, off screen. Its icons are its children, so they move with
		// it and their coordinates are relative to it.
		item_holder_bg = new Sprite(-500, 210, ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEMHOLDER_ID], ResourceManager
				.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_bg);
		all_ItemHolder_ArrayList.add(item_holder_bg);

		// The icon reuses the full background's texture, scaled into a 100 x 120 thumbnail.
		bg_icon_1 = new Sprite(75, 35, 100, 120, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					// After the four visibility calls, the holder slides from its current x back
					// to -500 in 0.5 s.
					bg1.setVisible(true);
					bg4.setVisible(false);
					bg2.setVisible(false);
					bg3.setVisible(false);
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -500));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_1);
		// Icon touch areas are registered with the scene even though the icons hang off a HUD
		// holder. While the holder sits at -500 the icons are off screen; for example, the icon at
		// local x 260 spans scene x -240 to -140.
		registerTouchArea(bg_icon_1);

		bg_icon_2 = new Sprite(260, 35, 100, 120, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG2_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					bg2.setVisible(true);
					bg1.setVisible(false);
					bg3.setVisible(false);
					bg4.setVisible(false);
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -500));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_2);
		registerTouchArea(bg_icon_2);

		bg_icon_3 = new Sprite(75, 180, 100, 120, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG3_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					bg3.setVisible(true);
					bg1.setVisible(false);
					bg2.setVisible(false);
					bg4.setVisible(false);
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -500));
				}
				return true;
			}
		};

		item_holder_bg.attachChild(bg_icon_3);

		registerTouchArea(bg_icon_3);

		bg_icon_4 = new Sprite(260, 180, 100, 120, ResourceManager.getInstance().decorating_Region[Decoration_tp.BG4_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					bg4.setVisible(true);
					bg1.setVisible(false);
					bg2.setVisible(false);
					bg3.setVisible(false);
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -500));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_4);
		registerTouchArea(bg_icon_4);

	}

	/**
	 * Builds the cup holder with the same pattern: each icon shows its cup_ sprite, hides the
	 * other three, then slides the holder out. The cup_ sprites are created later, in
	 * cup_on_main_Screen, but these handlers only run after createDecorating has finished.
	 */
	private void cup_icon() {

		item_holder_cup = new Sprite(-500, 210, ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEMHOLDER_ID], ResourceManager
				.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_cup);
		all_ItemHolder_ArrayList.add(item_holder_cup);

		cup_icon_1 = new Sprite(75, 60, 120, 100, ResourceManager.getInstance().decorating_Region[Decoration_tp.PLATES1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					// cup_1 to cup_4 overlap exactly, so the toggle changes which cup is seen
					// without moving anything.
					cup_1.setVisible(true);
					cup_2.setVisible(false);
					cup_3.setVisible(false);
					cup_4.setVisible(false);
					item_holder_cup.registerEntityModifier(new MoveXModifier(0.5f, item_holder_cup.getX(), -500));
				}
				return true;
			}
		};

		item_holder_cup.attachChild(cup_icon_1);
		registerTouchArea(cup_icon_1);

		cup_icon_2 = new Sprite(245, 60, 120, 100, ResourceManager.getInstance().decorating_Region[Decoration_tp.PLATES2_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					cup_2.setVisible(true);
					cup_1.setVisible(false);
					cup_3.setVisible(false);
					cup_4.setVisible(false);
					item_holder_cup.registerEntityModifier(new MoveXModifier(0.5f, item_holder_cup.getX(), -500));
				}
				return true;
			}
		};

		item_holder_cup.attachChild(cup_icon_2);
		registerTouchArea(cup_icon_2);

		cup_icon_3 = new Sprite(75, 180, 120, 100, ResourceManager.getInstance().decorating_Region[Decoration_tp.PLATES3_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					cup_3.setVisible(true);
					cup_2.setVisible(false);
					cup_1.setVisible(false);
					cup_4.setVisible(false);
					item_holder_cup.registerEntityModifier(new MoveXModifier(0.5f, item_holder_cup.getX(), -500));
				}
				return true;
			}
		};

		item_holder_cup.attachChild(cup_icon_3);
		registerTouchArea(cup_icon_3);

		cup_icon_4 = new Sprite(245, 180, 120, 100, ResourceManager.getInstance().decorating_Region[Decoration_tp.PLATES4_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					cup_4.setVisible(true);
					cup_2.setVisible(false);
					cup_3.setVisible(false);
					cup_1.setVisible(false);
					item_holder_cup.registerEntityModifier(new MoveXModifier(0.5f, item_holder_cup.getX(), -500));
				}
				return true;
			}
		};

		item_holder_cup.attachChild(cup_icon_4);
		registerTouchArea(cup_icon_4);
	}

	/**
	 * Stacks the four cups at the same spot, (79, 460), with only cup_1 visible, so the plate
	 * starts with the first cup. The soup goes on top, 7 px right and 13 px down, so it sits
	 * inside the cup. The soup is the first entry in eating_element_ArrayList and has no touch
	 * area, so it cannot be dragged.
	 */
	private void cup_on_main_Screen() {

		cup_1 = new Sprite(79, 460, ResourceManager.getInstance().decorating_Region[Decoration_tp.PLATES1_ID], ResourceManager.getInstance().vbom);
		attachChild(cup_1);

		cup_2 = new Sprite(79, 460, ResourceManager.getInstance().decorating_Region[Decoration_tp.PLATES2_ID], ResourceManager.getInstance().vbom);
		attachChild(cup_2);
		cup_2.setVisible(false);

		cup_3 = new Sprite(79, 460, ResourceManager.getInstance().decorating_Region[Decoration_tp.PLATES3_ID], ResourceManager.getInstance().vbom);
		attachChild(cup_3);
		cup_3.setVisible(false);

		cup_4 = new Sprite(79, 460, ResourceManager.getInstance().decorating_Region[Decoration_tp.PLATES4_ID], ResourceManager.getInstance().vbom);
		attachChild(cup_4);
		cup_4.setVisible(false);

		soup = new Sprite(86, 473, ResourceManager.getInstance().decorating_Region[Decoration_tp.SOUP_IN_CUP_ID], ResourceManager.getInstance().vbom);
		attachChild(soup);
		eating_element_ArrayList.add(soup);
	}

	/**
	 * Builds the holder for the extras; unlike the other holders, its icons use their textures'
	 * natural sizes. Each tap records the choice in selected, adds one more copy of that extra to
	 * the plate and slides the holder out. Tapping the same icon again adds another copy.
	 */
	private void extra_icon() {

		item_holder_extra = new Sprite(-500, 210, ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEMHOLDER_ID], ResourceManager
				.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_extra);
		all_ItemHolder_ArrayList.add(item_holder_extra);

		extra_icon_1 = new Sprite(80, 55, ResourceManager.getInstance().decorating_Region[Decoration_tp.EXTRAS1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					// selected must be set before extra_on_main_Screen runs, because that method
					// compares it with equals.
					selected = "extra1";
					extra_on_main_Screen();
					item_holder_extra.registerEntityModifier(new MoveXModifier(0.5f, item_holder_extra.getX(), -500));
				}
				return true;
			}
		};

		item_holder_extra.attachChild(extra_icon_1);
		registerTouchArea(extra_icon_1);

		extra_icon_2 = new Sprite(240, 55, ResourceManager.getInstance().decorating_Region[Decoration_tp.EXTRAS2_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					selected = "extra2";
					extra_on_main_Screen();
					item_holder_extra.registerEntityModifier(new MoveXModifier(0.5f, item_holder_extra.getX(), -500));
				}
				return true;
			}
		};

		item_holder_extra.attachChild(extra_icon_2);
		registerTouchArea(extra_icon_2);

		extra_icon_3 = new Sprite(80, 180, ResourceManager.getInstance().decorating_Region[Decoration_tp.EXTRAS3_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					selected = "extra3";
					extra_on_main_Screen();
					item_holder_extra.registerEntityModifier(new MoveXModifier(0.5f, item_holder_extra.getX(), -500));
				}
				return true;
			}
		};
		item_holder_extra.attachChild(extra_icon_3);
		registerTouchArea(extra_icon_3);

		extra_icon_4 = new Sprite(240, 180, ResourceManager.getInstance().decorating_Region[Decoration_tp.EXTRAS4_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					selected = "extra4";
					extra_on_main_Screen();
					item_holder_extra.registerEntityModifier(new MoveXModifier(0.5f, item_holder_extra.getX(), -500));
				}
				return true;
			}
		};
		item_holder_extra.attachChild(extra_icon_4);
		registerTouchArea(extra_icon_4);
	}

	/**
	 * Creates all four extra sprites but attaches, registers and records only the one matching
	 * selected; the other three are never attached. New extras appear near the bottom left at y
	 * 560, at x 40, 40, 30 or 20 depending on the extra.
	 */
	private void extra_on_main_Screen() {
		final Sprite extra_1 = new Sprite(40, 560, ResourceManager.getInstance().decorating_Region[Decoration_tp.EXTRAS1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only move events drag the sprite: its top-left corner is set so that its center
				// follows the finger. For example, a 100 x 80 sprite touched at (200, 300) is
				// placed at (150, 260).
				if (event.isActionMove()) {
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);

					// Touching the basket spins the extra once around in 0.5 s and hides it when
					// the spin ends. The sprite stays attached and stays in
					// eating_element_ArrayList. Each move event while overlapping registers
					// another spin.
					if (this.collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(0.5f, 0, 360,
								new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										// The unqualified setVisible resolves to the enclosing
										// sprite, because the listener has no such method, so the
										// dragged extra is the one that disappears.
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
		if (selected.equals("extra1")) {
			attachChild(extra_1);
			registerTouchArea(extra_1);
			eating_element_ArrayList.add(extra_1);
		}

		final Sprite extra_2 = new Sprite(40, 560, ResourceManager.getInstance().decorating_Region[Decoration_tp.EXTRAS2_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionMove()) {
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);

					if (this.collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(0.5f, 0, 360,
								new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
							}
						}));
					}
				}
				return true;
			}
		};
		if (selected.equals("extra2")) {
			attachChild(extra_2);
			registerTouchArea(extra_2);
			eating_element_ArrayList.add(extra_2);
		}

		final Sprite extra_3 = new Sprite(30, 560, ResourceManager.getInstance().decorating_Region[Decoration_tp.EXTRAS3_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionMove()) {
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);

					if (this.collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(0.5f, 0, 360,
								new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
							}
						}));
					}
				}
				return true;
			}
		};
		if (selected.equals("extra3")) {
			attachChild(extra_3);
			registerTouchArea(extra_3);
			eating_element_ArrayList.add(extra_3);
		}

		final Sprite extra_4 = new Sprite(20, 560, ResourceManager.getInstance().decorating_Region[Decoration_tp.EXTRAS4_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionMove()) {
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);

					if (this.collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(0.5f, 0, 360,
								new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
							}
						}));
					}
				}
				return true;
			}
		};
		if (selected.equals("extra4")) {
			attachChild(extra_4);
			registerTouchArea(extra_4);
			eating_element_ArrayList.add(extra_4);
		}

	}

	/**
	 * Builds the drink holder like the extras holder. Its icon codes are d1 to d4, and each tap
	 * adds one more drink next to the cup.
	 */
	private void drink_icon() {

		item_holder_drinks = new Sprite(-500, 210, ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEMHOLDER_ID], ResourceManager
				.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_drinks);
		all_ItemHolder_ArrayList.add(item_holder_drinks);

		drink_icon_1 = new Sprite(80, 40, 75, 130, ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					selected = "d1";
					drinks_on_main_Screen();
					item_holder_drinks.registerEntityModifier(new MoveXModifier(0.5f, item_holder_drinks.getX(), -500));
				}
				return true;
			}
		};

		item_holder_drinks.attachChild(drink_icon_1);
		registerTouchArea(drink_icon_1);

		drink_icon_2 = new Sprite(250, 40, 130, 130, ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK2_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					selected = "d2";
					drinks_on_main_Screen();
					item_holder_drinks.registerEntityModifier(new MoveXModifier(0.5f, item_holder_drinks.getX(), -500));
				}
				return true;
			}
		};

		item_holder_drinks.attachChild(drink_icon_2);
		registerTouchArea(drink_icon_2);

		drink_icon_3 = new Sprite(60, 180, 130, 100, ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK3_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					selected = "d3";
					drinks_on_main_Screen();
					item_holder_drinks.registerEntityModifier(new MoveXModifier(0.5f, item_holder_drinks.getX(), -500));
				}
				return true;
			}
		};

		item_holder_drinks.attachChild(drink_icon_3);
		registerTouchArea(drink_icon_3);

		drink_icon_4 = new Sprite(245, 180, 130, 100, ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK4_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					selected = "d4";
					drinks_on_main_Screen();
					item_holder_drinks.registerEntityModifier(new MoveXModifier(0.5f, item_holder_drinks.getX(), -500));
				}
				return true;
			}
		};

		item_holder_drinks.attachChild(drink_icon_4);
		registerTouchArea(drink_icon_4);

	}

	/**
	 * Follows the same pattern as extra_on_main_Screen: four sprites are created and only the one
	 * matching selected is attached and registered. It goes into all_Drinks_ArrayList rather than
	 * eating_element_ArrayList, so the eating capture does not hide drinks. Drinks start on the
	 * right: d1 at (330, 460), d2 at (330, 500), and d3 and d4 at (340, 600), scaled to 130 x 100.
	 */
	private void drinks_on_main_Screen() {
		final Sprite drink_1 = new Sprite(330, 460, ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionMove()) {
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);

					// Dropping a drink on the basket spins and hides it, exactly as for an extra.
					if (this.collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(0.5f, 0, 360,
								new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
							}
						}));
					}
				}
				return true;
			}
		};
		if (selected.equals("d1")) {
			attachChild(drink_1);
			registerTouchArea(drink_1);
			all_Drinks_ArrayList.add(drink_1);
		}

		final Sprite drink_2 = new Sprite(330, 500, ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK2_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionMove()) {
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);

					if (this.collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(0.5f, 0, 360,
								new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
							}
						}));
					}
				}
				return true;
			}
		};
		if (selected.equals("d2")) {
			attachChild(drink_2);
			registerTouchArea(drink_2);
			all_Drinks_ArrayList.add(drink_2);
		}

		final Sprite drink_3 = new Sprite(340, 600, 130, 100, ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK3_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionMove()) {
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);

					if (this.collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(0.5f, 0, 360,
								new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
							}
						}));
					}
				}
				return true;
			}
		};
		if (selected.equals("d3")) {
			attachChild(drink_3);
			registerTouchArea(drink_3);
			all_Drinks_ArrayList.add(drink_3);
		}

		final Sprite drink_4 = new Sprite(340, 600, 130, 100, ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK4_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionMove()) {
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);

					if (this.collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(0.5f, 0, 360,
								new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
							}
						}));
					}
				}
				return true;
			}
		};
		if (selected.equals("d4")) {
			attachChild(drink_4);
			registerTouchArea(drink_4);
			all_Drinks_ArrayList.add(drink_4);
		}

	}

	/**
	 * Builds the four end-of-decorating buttons: save, mail, eat and more. Each starts at x -200
	 * and slides in over 1, 1.3, 1.6 and 1.9 s to x 30, 140, 250 and 360, pulsing between scale 1
	 * and 0.9 once a second. Save, mail and more each have a pressed twin placed at the button's
	 * final x, hidden until the button is tapped.
	 */
	private void eating_sprites() {

		save_btn = new Sprite(-200, 60, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_SAVE_1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {

					// The pressed twin shows at once; 0.6 s later the screen capture is requested
					// and the twin is hidden again.
					save_btn2.setVisible(true);
					registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							// The timer unregisters itself on its first call, so each tap requests
							// one capture.
							unregisterUpdateHandler(pTimerHandler);
							capture_image();
							save_btn2.setVisible(false);
						}
					}));

					// The camera sound follows the same soundInfo rule as the other clips and
					// plays on the tap, not when the capture runs.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != (1)) {

						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();

					}

				}
				return true;
			}
		};
		attachChild(save_btn);
		registerTouchArea(save_btn);

		save_btn.registerEntityModifier(new MoveXModifier(1, -200, 30, EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1,
				.9f), new ScaleModifier(.5f, .9f, 1))));
		// The pressed twin sits at x 30, the save button's final x.
		save_btn2 = new Sprite(30, 60, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_SAVE_2_ID], ResourceManager
				.getInstance().vbom);
		attachChild(save_btn2);
		save_btn2.setVisible(false);

		mail_btn = new Sprite(-200, 60, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_MAIL_1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					mail_btn2.setVisible(true);

					registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);

							mail_btn2.setVisible(false);

							// This is the file capture_image writes, so the picture sent is the
							// one from the latest save. Uri.fromFile turns the path into a file
							// URI for the stream extra.
							File fileWithinMyDir = new File(Environment.getExternalStorageDirectory()
									+ "/SampleStudio/SampleStudio.png");

							Intent sendIntent = new Intent();

							sendIntent.setAction(Intent.ACTION_SEND);

							sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileWithinMyDir));

							sendIntent.setType("image/png");

							// Wrapping the intent in a chooser lets the user pick the receiving
							// app each time; the string is the chooser's title.
							ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent,
									"Picture Share"));

						}
					}));
				}
				return true;
			}
		};

		attachChild(mail_btn);

		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 140, EaseBounceInOut.getInstance()));
		registerTouchArea(mail_btn);
		mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1,
				.9f), new ScaleModifier(.5f, .9f, 1))));

		mail_btn2 = new Sprite(140, 60, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_MAIL_2_ID], ResourceManager
				.getInstance().vbom);
		attachChild(mail_btn2);
		mail_btn2.setVisible(false);

		eating_btn = new Sprite(-200, 60, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_EAT_1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Pressing eat unregisters the button at once so it cannot request a second
				// capture. It then requests the cropped capture, shows a toast and parks all seven
				// button sprites at (-1000, -1000), off screen.
				if (event.isActionDown()) {

					eatCount = 1;

					unregisterTouchArea(eating_btn);

					capture_image_Eating();

					// toastOnUIThread is needed because AndEngine delivers touch events on its own
					// thread rather than Android's UI thread.
					ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");

					save_btn.setPosition(-1000, -1000);
					save_btn2.setPosition(-1000, -1000);
					mail_btn.setPosition(-1000, -1000);
					mail_btn2.setPosition(-1000, -1000);
					eating_btn.setPosition(-1000, -1000);
					more_btn.setPosition(-1000, -1000);
					more_btn2.setPosition(-1000, -1000);
				}

				return true;
			}
		};

		attachChild(eating_btn);
		registerTouchArea(eating_btn);

		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 250, EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1,
				.9f), new ScaleModifier(.5f, .9f, 1))));

		more_btn = new Sprite(-200, 60, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_MORE_1_ID], ResourceManager
				.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {

					more_btn2.setVisible(true);

					// Uses the same pressed-twin pattern as save, with a 0.5 s timer, after which
					// a store page is opened.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							more_btn2.setVisible(false);
							// The market URI needs an app that can handle it. When none can,
							// ActivityNotFoundException is caught and the same page is opened as a
							// web URL instead.
							try {
								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
										.parse("market://developer?id=Sample+Studio")));
							} catch (ActivityNotFoundException anfe) {
								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
										.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
							}
						}
					}));
				}
				return true;
			}
		};
		attachChild(more_btn);
		registerTouchArea(more_btn);

		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 360, EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1,
				.9f), new ScaleModifier(.5f, .9f, 1))));

		more_btn2 = new Sprite(360, 60, 110, 110, ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_MORE_2_ID], ResourceManager
				.getInstance().vbom);
		attachChild(more_btn2);
		more_btn2.setVisible(false);
	}

	/**
	 * Captures the top part of the screen, from (0, 0) at full width and two thirds of the height,
	 * into a fixed PNG in a folder on external storage. It then hides every plate item and calls
	 * the activity's show_eating_xml. For example, a 1080 x 1920 display gives a width of 1080 and
	 * a height of 1920 / 1.5 = 1280. The int cast truncates, so a height of 1000 gives 666.
	 */
	public void capture_image_Eating() {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = (int) (dm.heightPixels / 1.5f);
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);

		ScreenCapture snapShot = new ScreenCapture();

		// mkdir creates only the last folder level, and its result is not checked before the
		// capture writes into it.
		File eatingFolder = new File(Environment.getExternalStorageDirectory() + "/EatingFolder");
		if (!eatingFolder.exists())
			eatingFolder.mkdir();
		// ScreenCapture is an entity that grabs pixels while it is drawn, so it must be attached
		// to the scene. Attaching it last makes it the scene's last child.
		attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight, eatingFolder.getAbsolutePath() + "/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {
			@Override
			public void onScreenCaptured(String pFilePath) {
				// Plate items are hidden only after the image is written, so the saved picture
				// still shows the soup and extras while the live scene no longer does.
				for (int i = 0; i < eating_element_ArrayList.size(); i++) {
					eating_element_ArrayList.get(i).setVisible(false);
				}
				ResourceManager.getInstance().activity.show_eating_xml();
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");

			}
		});
	}

	/**
	 * Works like capture_image_Eating but over the full display size, into the PNG that the mail
	 * button later shares, replacing any earlier save at that path. Success and failure are each
	 * reported with a toast.
	 */
	public void capture_image() {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Display metrics are in physical pixels, not the scene coordinates used for sprite
		// positions.
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);

		ScreenCapture snapShot = new ScreenCapture();
		File saveFolder = new File(Environment.getExternalStorageDirectory() + "/SampleStudio");
		if (!saveFolder.exists())
			saveFolder.mkdir();
		attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight, saveFolder.getAbsolutePath() + "/SampleStudio.png",
				new ScreenCapture.IScreenCaptureCallback() {
			@Override
			public void onScreenCaptured(String pFilePath) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in SampleStudio Folder");
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");

			}
		});
	}

	/**
	 * Slides the dialog layer from x 481 to 0 in 0.2 s and only then registers its touch areas, so
	 * the dialog cannot be tapped before it is shown. Front-to-back traversal checks the most
	 * recently registered areas first. The yes and no buttons therefore get touches before
	 * transImg, and transImg, which returns true for every touch, absorbs the rest.
	 */
	public void appearDialog() {
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 481, 0, EaseBounceIn.getInstance()));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		setOnAreaTouchTraversalFrontToBack();
		// Passes View.INVISIBLE to the activity's image-view toggle while the dialog is up.
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}

	/**
	 * Builds the dialog once, parked at x 481, just past the right edge of its 480-wide layer,
	 * with no touch areas registered until appearDialog. Every sprite uses the same tiled region,
	 * and animate with a single 1 ms frame pins each sprite to one frame index.
	 */
	private void dialog() {
		transImg = new AnimatedSprite(481, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// This handler does nothing but still returns true, so touches on the backdrop are
				// swallowed instead of reaching decorating sprites underneath.
				if (event.isActionDown()) {

				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 }); // BG

		// dialog image
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		// The panel is a child of the backdrop and the buttons are children of the panel, so all
		// of them slide with transImg. Yes sits at (55, 155) and no at (235, 155) inside the
		// panel.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					// Clearing the HUD is posted to the update thread so its children are not
					// detached while the engine is walking them. It removes the holders, arrow,
					// basket and this dialog before the menu scene is built.
					ResMgr().engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});
					if (ResMgr().activity.img != null) {
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					SceneManager.getInstance().createMenuScene();
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					// Ends the whole process at once, with no scene or activity teardown.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);

		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Shorthand for the resource manager singleton, used throughout the dialog code.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
