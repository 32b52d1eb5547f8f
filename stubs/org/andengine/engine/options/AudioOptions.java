// Stand-in for AndEngine's AudioOptions: whether the engine offers music.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic;

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		this.mNeedsMusic = pNeedsMusic;
		return this;
	}

	public boolean needsMusic() {
		return this.mNeedsMusic;
	}
}
