/*
 * Menu scene that shows one line of black text on a white background. The constructor only stores
 * the activity, so init must be called afterwards to create and load a 32 px font and attach the
 * text and background.
 */
package jff.crazyworldcup;

import android.graphics.Typeface;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;

public class OptionScene extends MenuScene {

	private BaseGameActivity mEngine;

	public OptionScene(BaseGameActivity mEngine, Camera camera) {
		super(camera);
		this.mEngine = mEngine;
	}

	public void init() {
		Font mFont = FontFactory.create(this.mEngine.getFontManager(),
				this.mEngine.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true,
				Color.BLACK_ARGB_PACKED_INT);

		// Loads the font's 256x256 texture so its glyphs can be drawn by the Text below.
		mFont.load();

		Text tmp = new Text(234, 200, mFont, "I'm Option Scene!!!!",
				this.mEngine.getVertexBufferObjectManager());

		this.attachChild(tmp);

		this.setBackground(new Background(255, 255, 255));
		this.setBackgroundEnabled(true);
	}
}
