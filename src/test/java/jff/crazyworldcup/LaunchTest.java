/*
 * Checks the launch from the manifest: portrait orientation, the keep-screen-on flag, a 768 by
 * 1280 camera, both audio managers, and the textures and audio that must be loaded before the
 * splash runs. It then times the splash's two logos and the hand-over to the menu.
 */
package jff.crazyworldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity from the manifest's launcher entry, its splash and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameDriver {

	@Test
	public void launchShowsBothLogosThenTheMainMenu() {
		launch();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(768, activity.getEngine().getCamera().getWidth(), 0);
		assertEquals(1280, activity.getEngine().getCamera().getHeight(), 0);
		assertNotNull(activity.getMusicManager());
		assertNotNull(activity.getSoundManager());
		// The keys are written as literal strings, so a renamed resource key fails here by name.
		for (String key : new String[] { "loading", "loading_char", "mainmenu_bg", "mainmenu_img", "mainmenu_title",
				"mainmenu_start", "start1", "start2", "start3", "start_txt", "start_skip", "btn_replay", "btn_youtube",
				"btn_next", "btn_home", "btn_sound", "result_bg", "btn_bg", "result_grades", "tmp_bg", "tmp_txt" }) {
			assertNotNull(key, ResourceManager.getInstance().getResource(key));
		}
		for (String key : new String[] { "mainmenu_music", "ad_btn", "ad_rs", "ad_rbg" }) {
			assertNotNull(key, ResourceManager.getInstance().getAudio(key));
		}

		Scene splash = scene();
		assertEquals(1, splash.getChildCount());
		Object firstLogo = ((Sprite) splash.getChildByIndex(0)).getTextureRegion();
		// The first logo shows until at least 2.9 s and is replaced by 3.1 s. The splash then
		// stays up through 4.4 s and the menu is current by 4.7 s. GameDriver.mainMenu's 4.6 s
		// wait relies on this timing.
		advance(2.9);
		assertEquals(firstLogo, ((Sprite) splash.getChildByIndex(0)).getTextureRegion());
		advance(0.2);
		assertEquals(1, splash.getChildCount());
		assertNotSame(firstLogo, ((Sprite) splash.getChildByIndex(0)).getTextureRegion());
		advance(1.3);
		assertEquals(splash, scene());
		advance(0.3);
		assertTrue(scene() instanceof MainMenuScene);
	}
}
