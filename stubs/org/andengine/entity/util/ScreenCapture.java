// Stand-in for AndEngine's ScreenCapture: on the tick after capture() it writes a PNG of the asked
// size to the given path and calls back. There is no renderer, so the picture is plain white.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	private int mCaptureWidth, mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mCallback;

	public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight,
			final String pFilePath, final IScreenCaptureCallback pCallback) {
		this.mCaptureWidth = pCaptureWidth;
		this.mCaptureHeight = pCaptureHeight;
		this.mFilePath = pFilePath;
		this.mCallback = pCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final IScreenCaptureCallback callback = this.mCallback;
		if (callback == null) {
			return;
		}
		this.mCallback = null;
		final Bitmap picture = Bitmap.createBitmap(this.mCaptureWidth, this.mCaptureHeight, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.WHITE);
		try (FileOutputStream out = new FileOutputStream(this.mFilePath)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (final IOException e) {
			callback.onScreenCaptureFailed(this.mFilePath, e);
			return;
		}
		callback.onScreenCaptured(this.mFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
