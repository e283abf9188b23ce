package jff.crazyworldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the game as a player would: MainActivity launched under Robolectric, touches on its
 * content view and Robolectric's clock for the engine's loop.
 */
public abstract class GameDriver {
	protected MainActivity activity;

	@Before
	public void soundOn() {
		if (!GameManager.getInstance().isMusicEnabled()) {
			GameManager.getInstance().changeMusicEnabled();
		}
	}

	/** Launches the manifest's launcher activity. */
	protected void launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("jff.crazyworldcup");
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	protected void advance(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** Launches and waits out the splash, the menu's intro and its slide. */
	protected MainMenuScene mainMenu() {
		launch();
		advance(4.6);
		MainMenuScene menu = (MainMenuScene) scene();
		advance(3.1);
		return menu;
	}

	/** Presses start on the menu and waits for the loading task to hand over the game scene. */
	protected BeckhamGameScene loadGame() throws InterruptedException {
		tap(find(mainMenu(), ResourceManager.MAINMENU_START));
		return waitForGame();
	}

	/** Waits in real time for the loading task's thread, running what it posts to the main looper. */
	protected BeckhamGameScene waitForGame() throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		while (scene() instanceof LoadingScene && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return (BeckhamGameScene) scene();
	}

	/** Loads a game, skips its instructions and waits out the countdown. */
	protected BeckhamGameScene playGame() throws InterruptedException {
		BeckhamGameScene game = loadGame();
		advance(2.1);
		tap(find(game, ResourceManager.START_SKIP));
		advance(4.2);
		return game;
	}

	/** The first child of the scene of the given class. */
	protected static <T> T child(Scene scene, Class<T> type) {
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (type.isInstance(scene.getChildByIndex(i))) {
				return type.cast(scene.getChildByIndex(i));
			}
		}
		return null;
	}

	/** The first child of the scene that shows the texture region registered under the key. */
	protected static Sprite find(Scene scene, String key) {
		Object region = ResourceManager.getInstance().getResource(key);
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region) {
				return (Sprite) child;
			}
		}
		return null;
	}

	/** A press shows tile 1; a release turns sound off (tile 2), the next one on again (tile 0). */
	protected void assertSoundToggles(TiledSprite button) {
		press(button);
		assertEquals(1, button.getCurrentTileIndex());
		release(button);
		assertFalse(GameManager.getInstance().isMusicEnabled());
		assertEquals(0, activity.getSoundManager().getMasterVolume(), 0);
		assertEquals(0, activity.getMusicManager().getMasterVolume(), 0);
		assertEquals(2, button.getCurrentTileIndex());
		tap(button);
		assertTrue(GameManager.getInstance().isMusicEnabled());
		assertEquals(1, activity.getSoundManager().getMasterVolume(), 0);
		assertEquals(1, activity.getMusicManager().getMasterVolume(), 0);
		assertEquals(0, button.getCurrentTileIndex());
	}

	protected void tap(RectangularShape shape) {
		press(shape);
		release(shape);
	}

	protected void press(RectangularShape shape) {
		touch(MotionEvent.ACTION_DOWN, shape);
	}

	protected void release(RectangularShape shape) {
		touch(MotionEvent.ACTION_UP, shape);
	}

	/** Touches the middle of the shape, scaled from the camera to the content view. */
	protected void touch(int action, RectangularShape shape) {
		touchAt(action, shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	protected void touchAt(int action, float cameraX, float cameraY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(view.getWidth() > 0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action,
				cameraX * view.getWidth() / GameManager.CAMERA_WIDTH,
				cameraY * view.getHeight() / GameManager.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
