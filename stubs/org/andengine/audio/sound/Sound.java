/* Plain stand-in for AndEngine's Sound: counts its plays; nothing is sounded. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	private int mPlayCount;

	Sound(Context pContext, String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}

	public void play() {
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
	}
}
