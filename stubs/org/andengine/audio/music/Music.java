// Stand-in for AndEngine's Music: keeps whether it is playing, its looping, volume and position.
// No sound is played: there is no audio device.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;
	private int mPosition;

	Music() {
	}

	public void play() { this.mPlaying = true; }

	public void pause() { this.mPlaying = false; }

	public boolean isPlaying() { return this.mPlaying; }

	public void seekTo(final int pMilliseconds) { this.mPosition = pMilliseconds; }

	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }

	public boolean isLooping() { return this.mLooping; }

	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
}
