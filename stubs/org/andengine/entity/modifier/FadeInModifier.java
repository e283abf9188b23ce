/* Plain stand-in for AndEngine's FadeInModifier: an alpha change from 0 to 1. No rendering. */
package org.andengine.entity.modifier;

public class FadeInModifier extends AlphaModifier {
	public FadeInModifier(float pDuration) {
		super(pDuration, 0, 1);
	}
}
