/* Plain stand-in for AndEngine's BaseTextureRegion: a picture's size, with no pixels. */
package org.andengine.opengl.texture.region;

public abstract class BaseTextureRegion implements ITextureRegion {
	private final float mWidth;
	private final float mHeight;

	protected BaseTextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
