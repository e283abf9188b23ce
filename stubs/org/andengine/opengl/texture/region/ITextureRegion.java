/* Plain stand-in for AndEngine's ITextureRegion: the size of a picture. No rendering. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
