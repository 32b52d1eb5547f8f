// Stand-in for AndEngine's AnimatedSprite: steps through the tiles of a tiled region, each frame held
// for its milliseconds of engine time, once or in a loop.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private long mTotalMillis;
	private float mAnimationMillis;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion,
				pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] durations = new long[this.mTiledTextureRegion.getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, pLoop);
	}

	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		final int[] frames = new int[pFrameDurations.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = i;
		}
		this.animate(pFrameDurations, frames, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		this.animate(pFrameDurations, pFrames, true);
	}

	private void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		// This stub does not compare the lengths of the durations and frames, unlike AndEngine,
		// which throws IllegalArgumentException when their counts differ.
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoop = pLoop;
		this.mTotalMillis = 0;
		for (final long duration : pFrameDurations) {
			this.mTotalMillis += duration;
		}
		this.mAnimationMillis = 0;
		this.mCurrentTileIndex = pFrames[0];
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mTotalMillis == 0) {
			return;
		}
		this.mAnimationMillis += pSecondsElapsed * 1000;
		float time = this.mLoop ? this.mAnimationMillis % this.mTotalMillis
				: Math.min(this.mAnimationMillis, this.mTotalMillis - 1);
		for (int i = 0; i < this.mFrames.length; i++) {
			time -= this.mFrameDurations[i];
			if (time < 0) {
				this.mCurrentTileIndex = this.mFrames[i];
				return;
			}
		}
	}
}
