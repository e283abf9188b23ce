/* Plain stand-in for AndEngine's RatioResolutionPolicy: nothing is drawn, so it keeps no surface; the engine scales the whole view to the camera. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
