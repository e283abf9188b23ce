/* Plain stand-in for AndEngine's IBitmapTextureAtlasSource: the kind of source an atlas builder places. No rendering. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
