/* Plain stand-in for AndEngine's ScreenOrientation: the activity's fixed orientation. No rendering. */
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	private final int mActivityInfo;

	ScreenOrientation(int pActivityInfo) {
		mActivityInfo = pActivityInfo;
	}

	public int getActivityInfo() {
		return mActivityInfo;
	}
}
