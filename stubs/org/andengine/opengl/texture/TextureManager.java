/* Plain stand-in for AndEngine's TextureManager: nothing is drawn, so it manages nothing. */
package org.andengine.opengl.texture;

public class TextureManager {
}
