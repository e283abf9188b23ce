/* Plain stand-in for AndEngine's Music: keeps its playing and looping state; nothing is sounded. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;

	Music(Context pContext, String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	/** Nothing is sounded, so there is no position to move. */
	public void seekTo(int pMilliseconds) {
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
