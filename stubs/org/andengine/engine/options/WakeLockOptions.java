/* Plain stand-in for AndEngine's WakeLockOptions: the window flag that keeps the screen on. No rendering. */
package org.andengine.engine.options;

import android.view.WindowManager;

public enum WakeLockOptions {
	SCREEN_ON(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	private final int mWindowFlag;

	WakeLockOptions(int pWindowFlag) {
		mWindowFlag = pWindowFlag;
	}

	public int getWindowFlag() {
		return mWindowFlag;
	}
}
