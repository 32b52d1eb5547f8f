/*
 * Plays the cutting and baking scenes through GameTest's touch and time helpers. The tests check
 * which sprites show, which sounds play and when each scene's arrow leads on.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class CookingTest extends GameTest {
	/**
	 * The cutter's tap point in camera coordinates.
	 */
	private static final float CUTTER_X = 200, CUTTER_Y = 400;

	@Test
	public void fourCutsInTurnThenTheArrowLeadsToBaking() {
		CuttingVegetables cutting = playToCutting();
		Entity[][] vegetables = { { cutting.salad, cutting.salad_pieces }, { cutting.piyaz, cutting.piyaz_pieces },
				{ cutting.tamatar, cutting.tamatar_pieces }, { cutting.gajar, cutting.gajar_pieces } };
		for (int cut = 1; cut <= 4; cut++) {
			advance(1.7f);
			// Pausing first means the later isPlaying check proves that this cut started the sound
			// again.
			SoundClass.getInstance().vegetableCuttingSound.pause();
			tap(CUTTER_X, CUTTER_Y);
			// The second tap lands while the cutter is away, so the count must still rise by only
			// one per round.
			tap(CUTTER_X, CUTTER_Y);
			assertEquals("a tap while the cutter is away cuts nothing", cut, cutting.count);
			advance(0.4f);
			assertFalse(vegetables[cut - 1][0].isVisible());
			assertTrue(vegetables[cut - 1][1].isVisible());
			assertTrue(SoundClass.getInstance().vegetableCuttingSound.isPlaying());
			// The arrow stays hidden until the fourth cut.
			assertEquals(cut == 4, cutting.next_arrow.isVisible());
		}
		tap(380, 730);
		assertTrue(scene() instanceof BakingSoup);
	}

	@Test
	public void cuttingIsSilentWhenSoundIsOff() {
		// Value 1 is the menu's "sound off" setting.
		setSoundInfo(1);
		playToCutting();
		advance(1.5f);
		tap(CUTTER_X, CUTTER_Y);
		advance(0.4f);
		assertFalse(SoundClass.getInstance().vegetableCuttingSound.isPlaying());
	}

	@Test
	public void soupIsCookedStepByStepThenTheArrowLeadsToDecorating() {
		BakingSoup baking = playToBaking();
		pourOil();
		int moves = cookToTheEnd(baking);
		assertTrue("the soup is done after about 140 moves, not " + moves, moves >= 135 && moves <= 145);
		// Progress starts at 0.1 and gains 0.01 per counted move, so 140 moves gives 1.5; the
		// three extra moves in cookToTheEnd must not add to it.
		assertEquals("moves after the arrow shows stir no more", 0.1f + moves * 0.01f, baking.soupProgress, 0.005f);
		assertTrue(baking.next_arrow.isVisible());
		assertEquals(1, baking.soup_final.getAlpha(), 0);
		assertEquals(1, ((AnimatedSprite) stirringSpoon()).getCurrentTileIndex());
		assertFalse(SoundClass.getInstance().fire_sound.isPlaying());
		tap(390, 200);
		assertTrue(scene() instanceof DecoratingScene);
		assertFalse(stirringSpoon().isVisible());
	}

	@Test
	public void theStoveShowsItsFlameAndADragAboveTheLinePoursNothing() {
		BakingSoup baking = playToBaking();
		assertTrue(baking.off_btn.isVisible());
		assertTrue(SoundClass.getInstance().fire_sound.isPlaying());
		// The flame is found by its exact position among the scene's children.
		assertTrue(childAt(baking, 210, 580).isVisible());

		// This drag ends above the pouring line, so the bottle stays, no oil sound starts and the
		// packet stays at -150 even after 6 seconds.
		drag(255, 180, 255, 340);
		assertTrue(baking.oil_bottle.isVisible());
		assertFalse(SoundClass.getInstance().oil_sound.isPlaying());
		advance(6);
		assertEquals(-150, baking.soup_packet.getX(), 0);

		// Carrying the bottle on down to y 400 pours, and 5.2 seconds later the bottle is gone and
		// the packet has moved in to x 220.
		drag(255, 340, 255, 400);
		advance(5.2f);
		assertFalse(baking.oil_bottle.isVisible());
		assertEquals(220, baking.soup_packet.getX(), 0);
	}

	private Entity stirringSpoon() {
		// The spoon is taken to be the HUD's first child.
		return activity.hud.getChildByIndex(0);
	}

	/**
	 * Matches positions exactly as floats and fails the test when no child sits at that point.
	 */
	private static Entity childAt(Entity parent, float x, float y) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			if (child.getX() == x && child.getY() == y) {
				return child;
			}
		}
		throw new AssertionError("nothing at " + x + ", " + y);
	}
}
