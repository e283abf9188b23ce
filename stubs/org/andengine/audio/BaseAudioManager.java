/* Plain stand-in for AndEngine's BaseAudioManager: keeps the master volume; nothing is sounded. */
package org.andengine.audio;

public abstract class BaseAudioManager {
	private float mMasterVolume = 1;

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
