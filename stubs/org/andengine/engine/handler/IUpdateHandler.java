/* Plain stand-in for AndEngine's IUpdateHandler: called on every update of what it is registered on. No rendering. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
