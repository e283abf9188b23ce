/*
 * A three-tile sprite that toggles sound for the whole game. Pressing it shows tile 1. Releasing
 * it flips the music flag in GameManager, then sets the sound and music master volumes to 1 with
 * tile 0, or to 0 with tile 2. Touches reach it only after it is registered as a touch area.
 */
package jff.crazyworldcup.common;

import jff.crazyworldcup.GameManager;
import jff.crazyworldcup.ResourceManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class SoundButton extends TiledSprite {
	BaseGameActivity mEngine;
	public SoundButton(BaseGameActivity pEngine) {
		// Uses the default position 646, 1156.
		this( pEngine, 646, 1156);
	}
	
	public SoundButton(BaseGameActivity pEngine, final float pX,
			final float pY) {
		// The "btn_sound" resource must be a tiled region, or this cast fails.
		super(pX, pY, (ITiledTextureRegion) ResourceManager
				.getInstance().getResource("btn_sound"), pEngine
				.getVertexBufferObjectManager());
		mEngine = pEngine;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			this.setCurrentTileIndex(1);
		} else if (pSceneTouchEvent.isActionUp()) {
			GameManager.getInstance().changeMusicEnabled();
			// The flag is read after toggling, so the new state picks the volumes.
			if( GameManager.getInstance().isMusicEnabled()) {
				mEngine.getEngine().getSoundManager().setMasterVolume(1);
				mEngine.getEngine().getMusicManager().setMasterVolume(1);
				this.setCurrentTileIndex(0);
			} else {
				mEngine.getEngine().getSoundManager().setMasterVolume(0);
				mEngine.getEngine().getMusicManager().setMasterVolume(0);
				this.setCurrentTileIndex(2);
			}
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
