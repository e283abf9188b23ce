/* Plain stand-in for AndEngine's ITiledTextureRegion: a picture cut into tiles; its size is one tile's. No rendering. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
