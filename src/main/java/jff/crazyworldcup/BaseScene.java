/*
 * Base for the game's AndEngine scenes; it keeps the activity and camera given at construction,
 * and subclasses must implement init().
 */
package jff.crazyworldcup;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public abstract class BaseScene extends Scene {
	protected BaseGameActivity mEngine;
	protected Camera camera;

	public BaseScene(BaseGameActivity mEngine, Camera camera) {
		this.mEngine = mEngine;
		this.camera = camera;
	}

	protected abstract void init();

}
