/*
 * Builds a white-background scene with a caption and a touchable "BACK" text, all created in init,
 * which must be called after construction because the constructor only stores the activity. init
 * creates and loads one 32-pixel black font that both texts share. Releasing a touch on BACK
 * detaches that text, unloads the font and switches the engine to a new MainMenuScene.
 */
package jff.crazyworldcup;

import android.graphics.Typeface;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;

public class SubMenuScene extends Scene {

	private BaseGameActivity mEngine;
	public SubMenuScene( BaseGameActivity engine, Camera camera ) {
		mEngine = engine;
	}

	public void init() {
		Font mFont = FontFactory.create(mEngine.getFontManager(),
				mEngine.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true,
				Color.BLACK_ARGB_PACKED_INT);
		mFont.load();
		Text tmp = new Text(234.0f, 200.0f, mFont, "I'm Sub Menu!!!!", mEngine.getVertexBufferObjectManager());
		attachChild(tmp);
		Text startMenu = new Text(300.0f, 500.0f, mFont, "BACK", mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// The main menu is built from the activity's own engine camera, not from a
					// camera kept by this scene.
					MainMenuScene mainMenu = new MainMenuScene( mEngine, mEngine.getEngine().getCamera());
					detachSelf();
					mFont.unload();
					mEngine.getEngine().setScene(mainMenu);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		attachChild(startMenu);
		registerTouchArea(startMenu);
		// Binding on action down routes the later up event to BACK even if the finger drifts off
		// it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setBackground(new Background(255.0f, 255.0f, 255.0f));
		setBackgroundEnabled(true);
	}

}
