/*
 * Plain stand-in for AndEngine's Scene, with no rendering. A touch goes to the topmost (last
 * registered) touch area that contains it, in that area's local coordinates; with binding on
 * action down, that pointer's later events go to the area that took the press. A touch that no
 * area takes goes to the scene touch listener.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final Map<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Background mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		ITouchArea area = mTouchAreaBindings.get(pSceneTouchEvent.getPointerID());
		for (int i = mTouchAreas.size() - 1; area == null && i >= 0; i--) {
			if (mTouchAreas.get(i).contains(x, y)) {
				area = mTouchAreas.get(i);
			}
		}
		if (pSceneTouchEvent.isActionUp()) {
			mTouchAreaBindings.remove(pSceneTouchEvent.getPointerID());
		} else if (pSceneTouchEvent.isActionDown() && area != null && mTouchAreaBindingOnActionDownEnabled) {
			mTouchAreaBindings.put(pSceneTouchEvent.getPointerID(), area);
		}
		if (area != null && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
			return true;
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public Background getBackground() {
		return mBackground;
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public boolean isBackgroundEnabled() {
		return mBackgroundEnabled;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}
}
