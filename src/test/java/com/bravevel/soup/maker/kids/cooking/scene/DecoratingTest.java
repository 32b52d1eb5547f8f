/*
 * Plays the decorating scene and its share buttons. These are Save, Mail, Eat and More, slid in by
 * the arrow. Results are checked through the picture saved under external storage, the latest
 * Robolectric toast and the intents the activity started.
 */
package com.bravevel.soup.maker.kids.cooking.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DecoratingTest extends GameTest {
	/**
	 * The two pages that More is expected to open: the store app's page first, the web page as the
	 * fallback.
	 */
	private static final String STORE_PAGE = "market://developer?id=Sample+Studio";
	private static final String WEB_PAGE = "https://play.google.com/store/apps/developer?id=Sample+Studio";

	@Test
	public void backgroundsCupsExtrasAndDrinksAreChosenAndExtrasGoInTheBasket() {
		DecoratingScene decorating = playToDecorating();
		advance(2.5f);
		// The tabs sit along y 120: here backgrounds, then cups at 183, extras at 303 and drinks
		// at 421; each tab's choices get 0.6 seconds to appear before one is tapped.
		tap(57, 120);
		advance(0.6f);
		tap(340, 305);
		assertFalse(decorating.bg1.isVisible());
		assertTrue(decorating.bg2.isVisible());
		assertFalse(decorating.bg3.isVisible() || decorating.bg4.isVisible());

		tap(183, 120);
		advance(0.6f);
		tap(165, 440);
		assertTrue(decorating.cup_3.isVisible());
		assertFalse(decorating.cup_1.isVisible() || decorating.cup_2.isVisible() || decorating.cup_4.isVisible());

		tap(303, 120);
		advance(0.6f);
		tap(155, 300);
		advance(0.6f);
		// Index 1 is the extra chosen with the tap at 155, 300.
		Sprite extra = decorating.eating_element_ArrayList.get(1);
		assertTrue(extra.isVisible());
		// The first drag leaves the extra's x at 155; the second ends at the basket point 70, 755,
		// and 0.6 seconds later the extra is hidden.
		drag(85, 595, 200, 640);
		assertEquals(155, extra.getX(), 0.01);
		drag(200, 640, 70, 755);
		advance(0.6f);
		assertFalse(extra.isVisible());

		tap(421, 120);
		advance(0.6f);
		tap(345, 315);
		assertEquals(1, decorating.all_Drinks_ArrayList.size());
		// The drink is added to the scene itself, not to the HUD.
		assertTrue(decorating.all_Drinks_ArrayList.get(0).getParent() == decorating);
	}

	@Test
	public void saveWritesTheScreenToSampleStudioAndToasts() {
		playToShareButtons();
		tap(85, 115);
		advance(0.7f);
		// Save writes into a SampleStudio folder at the top of external storage.
		File saved = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleStudio.png");
		BitmapFactory.Options size = new BitmapFactory.Options();
		// Reads only the picture's size, which must equal the whole display.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved.getPath(), size);
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		assertEquals(display.widthPixels, size.outWidth);
		assertEquals(display.heightPixels, size.outHeight);
		assertEquals("Image Save in SD Card in SampleStudio Folder", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedCaptureToasts() throws Exception {
		playToShareButtons();
		// A plain file named SampleStudio already standing there keeps the folder from being made,
		// so the capture fails.
		new File(Environment.getExternalStorageDirectory(), "SampleStudio").createNewFile();
		tap(85, 115);
		advance(0.7f);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mailOpensAChooserToSendThePicture() {
		playToShareButtons();
		tap(195, 115);
		advance(0.7f);
		// Mail wraps a send intent for the PNG in a chooser.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(picture.getPath().endsWith("/SampleStudio/SampleStudio.png"));
	}

	@Test
	public void moreOpensTheStorePageOrTheWebPageWhenNoStoreAnswers() {
		playToShareButtons();
		tap(415, 115);
		advance(0.6f);
		assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

		// With activity checks on, Robolectric throws on an intent that nothing resolves. Only the
		// web page is registered, so the store intent fails and More must fall back to the web
		// page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)), browser);
		tap(415, 115);
		advance(0.6f);
		assertEquals(WEB_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backKeyYesClearsTheHudAndReturnsToTheMenu() {
		playToDecorating();
		pressBack();
		// The dialog's yes button; the HUD must come back empty with the menu.
		tap(150, 495);
		advance(0.1f);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(0, activity.hud.getChildCount());
	}
}
