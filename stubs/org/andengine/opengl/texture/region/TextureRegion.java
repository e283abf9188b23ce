/* Plain stand-in for AndEngine's TextureRegion: one picture's size, with no pixels. */
package org.andengine.opengl.texture.region;

public class TextureRegion extends BaseTextureRegion {
	public TextureRegion(float pWidth, float pHeight) {
		super(pWidth, pHeight);
	}
}
