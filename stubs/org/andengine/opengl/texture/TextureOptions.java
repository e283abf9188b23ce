/* Plain stand-in for AndEngine's TextureOptions: texture filtering, which nothing uses here. No rendering. */
package org.andengine.opengl.texture;

public final class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
