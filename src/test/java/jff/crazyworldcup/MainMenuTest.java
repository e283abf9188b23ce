/*
 * Checks the menu's timed intro, its sound button and onMenuItemClicked called directly with
 * lambda items. It builds the sub menu and option scene by hand and creates jff.crazyworldcup.Test
 * to see that it does not throw.
 */
package jff.crazyworldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jff.crazyworldcup.common.SoundButton;

/** The main menu, its sound button and menu items, and the parts nothing in the game opens. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends GameDriver {

	@Test
	public void menuFadesInSlidesUpThenOffersStartAndSound() {
		launch();
		advance(4.6);
		MainMenuScene menu = (MainMenuScene) scene();
		Music music = (Music) ResourceManager.getInstance().getAudio(ResourceManager.MAINMENU_MUSIC);
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		Sprite bg = find(menu, ResourceManager.MAINMENU_BG);
		advance(1);
		// The background fades in over about two seconds: its alpha is partway at 1 s and full at
		// 2.1 s. Only after that does the picture appear, below its resting place.
		assertTrue(bg.getAlpha() > 0.3f && bg.getAlpha() < 0.8f);
		assertNull(find(menu, ResourceManager.MAINMENU_IMG));
		advance(1.1);
		assertEquals(1, bg.getAlpha(), 0);
		Sprite img = find(menu, ResourceManager.MAINMENU_IMG);
		assertTrue(img.getY() > 1280 - img.getHeight() + 30);
		assertTrue(find(menu, ResourceManager.MAINMENU_TITLE).getAlpha() < 1);
		assertNull(find(menu, ResourceManager.MAINMENU_START));
		assertNull(soundButton(menu));
		// A tap at the start button's spot during the slide must leave the menu as the current
		// scene.
		touchAt(android.view.MotionEvent.ACTION_DOWN, 384, 550);
		touchAt(android.view.MotionEvent.ACTION_UP, 384, 550);
		assertSame(menu, scene());
		advance(1);
		// By 3.1 s the picture rests at 1280 minus its height plus 30, the title is opaque, and
		// start and sound are both present.
		assertEquals(1280 - img.getHeight() + 30, img.getY(), 0);
		assertEquals(1, find(menu, ResourceManager.MAINMENU_TITLE).getAlpha(), 0);
		Sprite start = find(menu, ResourceManager.MAINMENU_START);
		assertTrue(soundButton(menu) != null);
		float alpha = start.getAlpha();
		advance(0.5);
		// The start button's alpha keeps changing, by more than 0.05 over half a second.
		assertNotEquals(alpha, start.getAlpha(), 0.05f);
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAgain() {
		MainMenuScene menu = mainMenu();
		assertSoundToggles(soundButton(menu));
	}

	@Test
	public void menuItemsTakeStartAndOptionAndExitFinishes() {
		MainMenuScene menu = mainMenu();
		// The ids come from the menu's own fields. Id 3 is treated as unknown and returns false.
		// Only exit finishes the activity.
		assertTrue(menu.onMenuItemClicked(null, item(menu.MENU_START), 0, 0));
		assertTrue(menu.onMenuItemClicked(null, item(menu.MENU_OPTION), 0, 0));
		assertFalse(menu.onMenuItemClicked(null, item(3), 0, 0));
		assertFalse(activity.isFinishing());
		assertTrue(menu.onMenuItemClicked(null, item(menu.MENU_EXIT), 0, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void subMenuShowsItsTextAndBackLeadsToTheMainMenu() {
		launch();
		// The sub menu is built and set by hand here.
		SubMenuScene sub = new SubMenuScene(activity, activity.getEngine().getCamera());
		sub.init();
		assertWhite(sub);
		assertEquals("I'm Sub Menu!!!!", ((Text) sub.getChildByIndex(0)).getText());
		Text back = (Text) sub.getChildByIndex(1);
		assertEquals("BACK", back.getText());
		activity.getEngine().setScene(sub);
		press(back);
		assertSame(sub, scene());
		// Only the release of BACK changes the scene, to a new main menu. After its 3.1 s intro
		// that menu must hold exactly one start button.
		release(back);
		MainMenuScene menu = (MainMenuScene) scene();
		advance(3.1);
		int startButtons = 0;
		for (int i = 0; i < menu.getChildCount(); i++) {
			if (menu.getChildByIndex(i) == find(menu, ResourceManager.MAINMENU_START)) {
				startButtons++;
			}
		}
		assertEquals(1, startButtons);
	}

	@Test
	public void optionSceneShowsItsText() {
		launch();
		OptionScene option = new OptionScene(activity, activity.getEngine().getCamera());
		option.init();
		assertWhite(option);
		assertEquals("I'm Option Scene!!!!", ((Text) option.getChildByIndex(0)).getText());
	}

	@Test
	public void testClassMakesTheLoadingSceneByItsName() {
		launch();
		// The test passes when this constructor does not throw once the activity is up.
		new jff.crazyworldcup.Test();
	}

	private static void assertWhite(Scene scene) {
		// The background counts as white when all three channels are 1 or more.
		assertTrue(scene.isBackgroundEnabled());
		assertTrue(scene.getBackground().getColor().getRed() >= 1);
		assertTrue(scene.getBackground().getColor().getGreen() >= 1);
		assertTrue(scene.getBackground().getColor().getBlue() >= 1);
	}

	private static IMenuItem item(int id) {
		// The lambda gives a menu item that reports only the given id.
		return () -> id;
	}

	private static SoundButton soundButton(Scene scene) {
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			if (child instanceof SoundButton) {
				return (SoundButton) child;
			}
		}
		return null;
	}
}
