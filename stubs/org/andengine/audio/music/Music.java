// Stand-in for AndEngine's Music: keeps whether it is playing and its looping. No sound is played:
// there is no audio device, so position and volume change nothing.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	Music() {
	}

	public void play() { this.mPlaying = true; }

	public void pause() { this.mPlaying = false; }

	public boolean isPlaying() { return this.mPlaying; }

	public void seekTo(final int pMilliseconds) { }

	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }

	public boolean isLooping() { return this.mLooping; }

	public void setVolume(final float pVolume) { }
}
