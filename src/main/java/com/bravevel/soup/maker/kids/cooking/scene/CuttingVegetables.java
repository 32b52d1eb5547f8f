/*
 * Runs the vegetable-cutting step: a background, a cutter, four vegetables that slide in one at a
 * time, a pointing hand, a next arrow and an exit dialog. create_CuttingVegetables must run once
 * before the scene is used; it loads the dialog tiles, stores the instance in a static field and
 * attaches the sprites. Progress is driven by chained modifier listeners. Each finished slide
 * re-enables the cutter, each cutter tap runs one cut, and after the fourth cut the arrow hands
 * over to the soup scene through SceneManager. appearDialog slides a full-screen dialog over
 * everything, and its buttons either end the process or slide it away.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import com.bravevel.soup.maker.kids.cooking.manager.ResourceManager;
import com.bravevel.soup.maker.kids.cooking.manager.SceneManager;
import com.bravevel.soup.maker.kids.cooking.tp_file.cuttingVegetables_tp;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceInOut;

public class CuttingVegetables extends Scene{
	/**
	 * Set in create_CuttingVegetables, so getInstance returns null until that runs and then the
	 * most recently built scene.
	 */
	public static CuttingVegetables instance;
	/**
	 * Shorthand used only by the dialog code; the rest of the class calls
	 * ResourceManager.getInstance() directly.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	/**
	 * Shared by all four dialog sprites, which differ only in the tile each one shows.
	 */
	TiledTextureRegion dialogueRegion;
	AnimatedSprite transImg,dialog,yesButton,noButton;
	private TextureRegion bgRegion;
	Sprite Bg, next_arrow, vegetable_cutter,window, salad, salad_pieces, piyaz, piyaz_pieces, 
	tamatar, tamatar_pieces, gajar, gajar_pieces,cutter, bowl,hand;
	
	// number of cutter taps so far; each tap cuts the next vegetable
	int count = 0;
	/**
	 * The dialog region must be loaded before dialog() reads it. Sprites are attached in this
	 * order, background first and dialog last, so the dialog draws above everything else.
	 */
	public void create_CuttingVegetables()
	{
		ResourceManager.getInstance().activity.admobInterstial();
		// Touch areas registered later are tested first. Every handler here returns true, so the
		// first hit consumes the touch, and the overlay registered last takes priority. The cutter and
		// the arrow, enabled when a slide ends, go to the back of the list, so an open dialog still
		// comes first.
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		instance = this;
		Bg();
		otherSprites();
		dialog();
		
	}
	public static CuttingVegetables getInstance(){
		return instance;
	}
	private void Bg() {
		
		bgRegion = ResourceManager.getInstance().getSimpleRegion(483, 802, "gfx/scene_CuttingVegetables/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager
				.getInstance().vbom);
		attachChild(Bg);
		// Hidden until the fourth cut lands. Its handler acts only on the press, not on move or
		// release.
		next_arrow = new Sprite(350, 690, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.NEXT_ID], ResourceManager
				.getInstance().vbom){
					@Override
					public boolean onAreaTouched(TouchEvent e, float x,
							float y) {
						if (e.isActionDown()) {

							// Builds the soup scene and makes it the engine's scene. Unregistering
							// the arrow next means another press here cannot build a second one.
							SceneManager.getInstance().createBakingSoupScene();
							unregisterTouchArea(next_arrow);
							
							// Sound plays unless the stored soundInfo value is 1. A missing key
							// reads as 0, so sound is on by default; every cut below uses the same
							// check.
							if (ResourceManager
									.getInstance().activity.getSharedPreferences().getInt(
											"soundInfo", 0) != 1) {
								SoundClass.getInstance().next.play();
								
							}
						}
						return true;
					}
				};
				attachChild(next_arrow);
				next_arrow.setVisible(false);
				// The loop overrides the constructor X. The arrow bounces from 320 to 360 in 0.2 s
				// and drifts back in 0.6 s, a 0.8 s cycle.
				next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new MoveXModifier(0.2f,320,360,EaseBounceInOut.getInstance()),
						new MoveXModifier(0.6f,360,320))));
	}
	
	private void otherSprites() {
		
		
		vegetable_cutter = new Sprite(50, 170, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.VEGITABLE_CUTTER_ID], ResourceManager
				.getInstance().vbom);
		attachChild(vegetable_cutter);
		
		window = new Sprite(98,290,270,340,ResourceManager.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.WINDOW_ID],ResourceManager.getInstance().vbom);
		attachChild(window);
		// A 0.001 s modifier turns the window to -90 degrees, so it appears already rotated.
		window.registerEntityModifier(new RotationModifier(0.001f,0.0f,-90.0f));
		
		// All four vegetables start off screen at x -200. Only the salad starts its slide here;
		// each later one is started by the listener of the previous cut.
		salad = new Sprite(-200, 470, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.SALAD_ID], ResourceManager
				.getInstance().vbom);
		attachChild(salad);
		salad.registerEntityModifier(new MoveXModifier(0.5f, -200, 140,new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// The cutter only becomes tappable once the salad has stopped at x 140, and the
				// hand hint appears at the same moment.
				getTouchAreas().add(0, cutter);
				hand.setVisible(true);
			}
		}));
		// Each pieces sprite waits hidden near where its vegetable stops, and is swapped in at the
		// moment of the cut.
		salad_pieces = new Sprite(130, 510, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.SALAD_PIECES_ID], ResourceManager
				.getInstance().vbom);
		attachChild(salad_pieces);
		salad_pieces.setVisible(false);

		piyaz = new Sprite(-200, 500, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.PIYAZ_ID], ResourceManager
				.getInstance().vbom);
		attachChild(piyaz);

		piyaz_pieces = new Sprite(130, 510, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.PIYAZ_PIECES_ID], ResourceManager
				.getInstance().vbom);
		attachChild(piyaz_pieces);
		piyaz_pieces.setVisible(false);

		tamatar = new Sprite(-200, 470, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.TAMATAR_ID], ResourceManager
				.getInstance().vbom);
		attachChild(tamatar);

		tamatar_pieces = new Sprite(120, 510, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.TAMATAR_PIECES_ID], ResourceManager
				.getInstance().vbom);
		attachChild(tamatar_pieces);
		tamatar_pieces.setVisible(false);

		gajar = new Sprite(-200, 510, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.GAJAR_ID], ResourceManager
				.getInstance().vbom);
		attachChild(gajar);

		gajar_pieces = new Sprite(110, 510, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.GAJAR_PIECES_ID], ResourceManager
				.getInstance().vbom);
		attachChild(gajar_pieces);
		gajar_pieces.setVisible(false);
		
		// One cut works like this: the cutter drops from its Y to 470 in 0.3 s. On landing, the
		// vegetable is swapped for its pieces and the cutter rises back to 370 in 0.5 s. The
		// pieces wait 0.2 s and then fall to y 1000 over 1 s, after which the next vegetable
		// slides in.
		cutter = new Sprite(70, 370, ResourceManager
				.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.CUTTER_ID], ResourceManager
				.getInstance().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {

					// Each branch unregisters the cutter before animating, so taps during a cut
					// cannot advance count. Only a slide-in listener adds it back, and after the
					// fourth tap nothing re-adds it, so count stays between 1 and 4.
					count++;
					if (count == 1) {
						// First tap cuts the salad. Once its pieces have fallen, piyaz slides from
						// -200 to 150 in 0.5 s, and its listener re-enables the cutter.
						unregisterTouchArea(cutter);
						hand.setVisible(false);
						// The drop target is absolute, and the rise returns to 370, the cutter's
						// start Y, so every cut begins from the same height.
						cutter.registerEntityModifier(new MoveYModifier(0.3f,
								cutter.getY(), 470,
								new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										if (ResourceManager
												.getInstance().activity.getSharedPreferences().getInt(
														"soundInfo", 0) != 1) {
											SoundClass.getInstance().vegetableCuttingSound
													.play();
										}
										salad.setVisible(false);
										salad_pieces.setVisible(true);

										// The rise and the pieces' sequence start in the same
										// frame, so the cutter lifts while the pieces hold for 0.2
										// s before falling.
										cutter.registerEntityModifier(new MoveYModifier(
												0.5f, cutter.getY(), 370));
										salad_pieces
												.registerEntityModifier(new SequenceEntityModifier(
														new DelayModifier(0.2f),
														new MoveYModifier(
																1.0f,
																salad_pieces
																		.getY(),
																1000,new IEntityModifier.IEntityModifierListener() {
																	
																	@Override
																	public void onModifierStarted(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																		
																		
																	}
																	
																	@Override
																	public void onModifierFinished(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																	
																		piyaz
																		.registerEntityModifier(new MoveXModifier(
																				0.5f,
																				-200,
																				150,
																				new IEntityModifier.IEntityModifierListener() {
																					
																					@Override
																					public void onModifierStarted(
																							IModifier<IEntity> pModifier,
																							IEntity pItem) {
																						
																						
																					}
																					
																					@Override
																					public void onModifierFinished(
																							IModifier<IEntity> pModifier,
																							IEntity pItem) {
																					getTouchAreas().add(0, cutter);
																					hand.setVisible(true);
																						
																					}
																				}));
																		
																	
																	}
																})));
									}
								}));

					}
					// Second tap cuts piyaz and, once its pieces have fallen, brings in tamatar to
					// x 150.
					if (count == 2) {
						unregisterTouchArea(cutter);
						hand.setVisible(false);
						cutter.registerEntityModifier(new MoveYModifier(0.3f,
								cutter.getY(), 470,
								new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										if (ResourceManager
												.getInstance().activity.getSharedPreferences().getInt(
														"soundInfo", 0) != 1) {
											SoundClass.getInstance().vegetableCuttingSound
													.play();
										}
										piyaz.setVisible(false);
										piyaz_pieces.setVisible(true);

										cutter.registerEntityModifier(new MoveYModifier(
												0.5f, cutter.getY(), 370));
										piyaz_pieces
												.registerEntityModifier(new SequenceEntityModifier(
														new DelayModifier(0.2f),
														new MoveYModifier(
																1.0f,
																piyaz_pieces
																		.getY(),
																1000,new IEntityModifier.IEntityModifierListener() {
																	
																	@Override
																	public void onModifierStarted(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																		
																		
																	}
																	
																	@Override
																	public void onModifierFinished(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																		tamatar.registerEntityModifier(
																				new MoveXModifier(
																						0.5f,
																						-200,
																						150,
																						new IEntityModifier.IEntityModifierListener() {
																							
																							@Override
																							public void onModifierStarted(
																									IModifier<IEntity> pModifier,
																									IEntity pItem) {
																								
																								
																							}
																							
																							@Override
																							public void onModifierFinished(
																									IModifier<IEntity> pModifier,
																									IEntity pItem) {
																								getTouchAreas().add(0, cutter);
																								hand.setVisible(true);
																								
																							}
																						}));
																	}
																})));
									}
								}));

					}
					// Third tap cuts tamatar and brings in gajar, which stops at x 120 rather than
					// 150.
					if (count == 3) {
						unregisterTouchArea(cutter);
						hand.setVisible(false);
						cutter.registerEntityModifier(new MoveYModifier(0.3f,
								cutter.getY(), 470,
								new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										if (ResourceManager
												.getInstance().activity.getSharedPreferences().getInt(
														"soundInfo", 0) != 1) {
											SoundClass.getInstance().vegetableCuttingSound
													.play();
										}
										tamatar.setVisible(false);
										tamatar_pieces.setVisible(true);

										cutter.registerEntityModifier(new MoveYModifier(
												0.5f, cutter.getY(), 370));
										tamatar_pieces
												.registerEntityModifier(new SequenceEntityModifier(
														new DelayModifier(0.2f),
														new MoveYModifier(
																1.0f,
																tamatar_pieces
																		.getY(),
																1000,new IEntityModifier.IEntityModifierListener() {
																	
																	@Override
																	public void onModifierStarted(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																		
																		
																	}
																	
																	@Override
																	public void onModifierFinished(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																		
																		gajar.registerEntityModifier(
																				new MoveXModifier(
																						0.5f,
																						-200,
																						120,
																						new IEntityModifier.IEntityModifierListener() {
																							
																							@Override
																							public void onModifierStarted(
																									IModifier<IEntity> pModifier,
																									IEntity pItem) {
																								
																								
																							}
																							
																							@Override
																							public void onModifierFinished(
																									IModifier<IEntity> pModifier,
																									IEntity pItem) {
																								getTouchAreas().add(0, cutter);
																								hand.setVisible(true);
																								
																							}
																						}));
																	}
																})));
									}
								}));

					}
					// Fourth tap cuts gajar. No vegetable follows and the cutter is not re-added,
					// so the cutting ends here.
					if (count == 4) {
						unregisterTouchArea(cutter);
						hand.setVisible(false);
						cutter.registerEntityModifier(new MoveYModifier(0.3f,
								cutter.getY(), 470,
								new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										if (ResourceManager
												.getInstance().activity.getSharedPreferences().getInt(
														"soundInfo", 0) != 1) {
											SoundClass.getInstance().vegetableCuttingSound
													.play();
										}
										gajar.setVisible(false);
										gajar_pieces.setVisible(true);

										cutter.registerEntityModifier(new MoveYModifier(
												0.5f, cutter.getY(), 370));
										// This fall has no listener because nothing waits on it.
										// The arrow below is enabled as soon as the cut lands,
										// while the pieces are still falling.
										gajar_pieces
												.registerEntityModifier(new SequenceEntityModifier(
														new DelayModifier(0.2f),
														new MoveYModifier(
																1.0f,
																gajar_pieces
																		.getY(),
																1000)));

										next_arrow.setVisible(true);
										getTouchAreas().add(0, next_arrow);
									}
								}));

					}
				}
				
				return true;
			}
		};
		
		attachChild(cutter);
		
		// The hint is shown whenever the cutter waits for a tap and hidden as soon as it is
		// tapped. Its loop overrides the constructor Y, moving between 210 and 250 in a 0.8 s
		// cycle.
		hand = new Sprite(350,140,ResourceManager.getInstance().cuttingVegetableRegion[cuttingVegetables_tp.HAND_SIGN_ID],ResourceManager.getInstance().vbom);
		attachChild(hand);
		hand.setVisible(false);
		hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveYModifier(0.2f,210,250),
				new MoveYModifier(0.6f,250,210))));
	}

	/**
	 * Reachable from other code through getInstance(). It slides the overlay in from x 481 to 0 in
	 * 0.2 s. Because the modifier always starts from 481, the dialog enters from the right even
	 * after "no" has moved it to -481. Registering the three areas here, after create, puts them
	 * at the end of the touch list, ahead of the cutter and the arrow.
	 */
	public void appearDialog(){
		// Stops any modifier still running on the panel before the overlay moves.
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f,481,0,EaseBounceIn.getInstance()));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	
private void dialog() {
	
	// A full 480x800 frame parked just past the right edge. Its handler does nothing on press but
	// returns true, so while it is on screen it absorbs touches meant for the sprites beneath.
	transImg = new AnimatedSprite(481, 0, 480, 800, dialogueRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent e, float x, float y) {
			if(e.isActionDown()){
				
			}
			return true;
		}
	};	
	attachChild(transImg);	
	// A single 1 ms frame pins the sprite to tile 4 of the dialog region. The panel and the
	// buttons use the same approach with tiles 2, 3 and 0.
	transImg.animate(new long[] { 1}, new int[] {4});


	// The panel is a child of the overlay and the buttons are children of the panel, so they all
	// move with the overlay and their coordinates are relative to their parent.
	dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
	transImg.attachChild(dialog);
	dialog.animate(new long[] { 1 }, new int[] { 2 });
	
	yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent e, float x, float y) {
			if(e.isActionDown()){
				// "Yes" ends the whole process at once through System.exit(0).
				System.exit(0);
			}
			return true;
		}
		};	
	dialog.attachChild(yesButton);
	yesButton.animate(new long[] { 1 }, new int[] { 3 });
	
	noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent e, float x, float y) {
			if(e.isActionDown()){
				// "No" slides the overlay from 0 off the left edge to -481 in 0.2 s, and
				// appearDialog brings it back from the right.
				transImg.registerEntityModifier(new MoveXModifier(0.2f,0,-481,EaseBounceIn.getInstance()));
			}
			return true;
		}
		};	
	dialog.attachChild(noButton);
	noButton.animate(new long[] { 1 }, new int[] { 0 });
	
}

}
