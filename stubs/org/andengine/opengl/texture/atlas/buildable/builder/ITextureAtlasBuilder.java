/* Plain stand-in for AndEngine's ITextureAtlasBuilder: places sources on an atlas; nothing is drawn here. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
	class TextureAtlasBuilderException extends Exception {
	}
}
