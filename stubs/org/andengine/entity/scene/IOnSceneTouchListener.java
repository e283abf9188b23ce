/* Plain stand-in for AndEngine's IOnSceneTouchListener: gets the touches that no touch area took. No rendering. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
