/*
 * Plain stand-in for AndEngine's UpdateHandlerList, with no rendering: updates a copy of its handlers, so that a
 * handler may add or remove handlers from inside its own call; one removed meanwhile is skipped.
 */
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> {
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(this)) {
			if (contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
	}
}
