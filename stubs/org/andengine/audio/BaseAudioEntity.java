/* Plain stand-in for AndEngine's BaseAudioEntity: a sound file of the app's assets; nothing is sounded. */
package org.andengine.audio;

import android.content.Context;

import java.io.IOException;

public abstract class BaseAudioEntity {
	/** Opens the asset, so that a missing file fails with an IOException. */
	protected BaseAudioEntity(Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}
}
