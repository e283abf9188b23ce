/* Plain stand-in for AndEngine's TouchEvent: a touch in camera coordinates. No rendering. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Holds a touch's action, position and pointer ID, all fixed at construction.
 */
public class TouchEvent {
	private final int mAction;
	private final float mX;
	private final float mY;
	private final int mPointerID;

	public TouchEvent(int pAction, float pX, float pY, int pPointerID) {
		mAction = pAction;
		mX = pX;
		mY = pY;
		mPointerID = pPointerID;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mPointerID;
	}
}
