/* Plain stand-in for AndEngine's TiledTextureRegion: a picture divided by its columns and rows, with no pixels. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends BaseTextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(float pWidth, float pHeight, int pTileColumns, int pTileRows) {
		super(pWidth / pTileColumns, pHeight / pTileRows);
		mTileCount = pTileColumns * pTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}
}
