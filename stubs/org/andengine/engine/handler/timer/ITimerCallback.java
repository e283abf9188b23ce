/* Plain stand-in for AndEngine's ITimerCallback: what a TimerHandler calls when its time has passed. No rendering. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
