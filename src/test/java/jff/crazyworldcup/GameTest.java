/*
 * Tests run the real activity through the base class's helpers and read the outcome from three
 * places: sprites found in the scene graph, the audio stubs' play counts and playing flags, and
 * private game fields read by reflection. Timing comes only from advancing Robolectric's clock, so
 * each check is placed just before or just after a timed change of a scene. The base class turns
 * sound on before each test, so play counts rise unless a test turns sound off first.
 */
package jff.crazyworldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting a game, its countdown, kicks and its two ends. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends GameDriver {

	@Test
	public void startShowsTheLoadingSceneThenTheInstructions() throws Exception {
		// mainMenu waits out the menu's intro and slide, so the start button already exists when
		// it is tapped.
		MainMenuScene menu = mainMenu();
		Music music = (Music) audio(ResourceManager.MAINMENU_MUSIC);
		Sound click = (Sound) audio(ResourceManager.AD_BTN);
		// The count is taken before the tap, so the check below looks only at the rise from this
		// tap and not at plays from earlier in the test.
		int clicks = click.getPlayCount();
		long started = System.currentTimeMillis();
		tap(find(menu, ResourceManager.MAINMENU_START));
		assertEquals(clicks + 1, click.getPlayCount());
		assertFalse(music.isPlaying());
		LoadingScene loading = (LoadingScene) scene();
		// One engine update is run directly without advancing the clock, so the loading sprites
		// are seen animating while the loading task is still working.
		activity.getEngine().onUpdate(0.05f);
		assertTrue(((AnimatedSprite) loading.getChildByIndex(0)).isAnimationRunning());
		assertTrue(((AnimatedSprite) loading.getChildByIndex(1)).isAnimationRunning());

		BeckhamGameScene game = waitForGame();
		// waitForGame sleeps in real time, so this checks that the loading scene stays up for at
		// least three seconds of wall-clock time.
		assertTrue(System.currentTimeMillis() - started >= 3000);
		assertEquals(0.5f, child(game, Rectangle.class).getAlpha(), 0);
		assertNotNull(find(game, ResourceManager.GAME1_INTRO));
		// The skip button is absent 1.9 s after the game scene appears and present at 2.1 s. Its
		// alpha then pulses: above 0.9 at 2.9 s and below 0.6 at 3.7 s.
		advance(1.9);
		assertNull(find(game, ResourceManager.START_SKIP));
		advance(0.2);
		Sprite skip = find(game, ResourceManager.START_SKIP);
		advance(0.8);
		assertTrue(skip.getAlpha() > 0.9f);
		advance(0.8);
		assertTrue(skip.getAlpha() < 0.6f);
	}

	@Test
	public void skipCountsDownThenStartsTheGame() throws Exception {
		BeckhamGameScene game = loadGame();
		advance(2.1);
		tap(find(game, ResourceManager.START_SKIP));
		assertNull(find(game, ResourceManager.GAME1_INTRO));
		assertNull(find(game, ResourceManager.START_SKIP));
		// Each digit is looked for 0.1 s into its own second, so 3, 2 and 1 each show for about
		// one second after the skip.
		for (String key : new String[] { ResourceManager.START_3, ResourceManager.START_2, ResourceManager.START_1 }) {
			advance(0.1);
			assertNotNull(key, find(game, key));
			advance(0.9);
		}
		advance(0.1);
		assertNotNull(find(game, ResourceManager.START_TEXT));
		// The referee stays still while the start text is shown. After 0.95 s more, the text and
		// the dimming rectangle are gone and play begins.
		assertFalse(((AnimatedSprite) find(game, ResourceManager.GAME1_REFEREE)).isAnimationRunning());
		advance(0.95);
		assertNull(find(game, ResourceManager.START_TEXT));
		assertNull(child(game, Rectangle.class));
		Music crowd = (Music) audio(ResourceManager.GAME1_AD_CROWD);
		assertTrue(crowd.isPlaying());
		assertTrue(crowd.isLooping());
		assertTrue(((AnimatedSprite) find(game, ResourceManager.GAME1_REFEREE)).isAnimationRunning());
		assertTrue(((AnimatedSprite) find(game, ResourceManager.GAME1_FRONT_PLAYER1)).isAnimationRunning());
		Sprite shouting = find(game, ResourceManager.GAME1_FXXK1);
		assertTrue(shouting.isVisible());
		float x = shouting.getX();
		Text timer = child(game, Text.class);
		// The timer starts at 25 and drops by one for each second of play.
		assertEquals("25", timer.getText());
		advance(1);
		assertEquals("24", timer.getText());
		assertTrue(x != shouting.getX());
	}

	@Test
	public void pressesBeforeTheStartCountNothing() throws Exception {
		BeckhamGameScene game = loadGame();
		// One press is made while the instructions are shown and another 1 s into the countdown.
		// Neither press may play a kick sound or raise success.
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		advance(2.1);
		tap(find(game, ResourceManager.START_SKIP));
		advance(1);
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		assertEquals(0, kicks());
		assertEquals(0, (int) field(game, "success"));
	}

	@Test
	public void kickWhileTheRefereesBackIsTurnedCounts() throws Exception {
		BeckhamGameScene game = playGame();
		// The point 384,1000 is in camera units, inside the 768 by 1280 camera, and every kick in
		// these tests uses it.
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		assertEquals(1, (int) field(game, "success"));
		assertEquals(1, kicks());
		assertEquals(1, ((TiledSprite) find(game, ResourceManager.GAME1_BECKHAM)).getCurrentTileIndex());
		assertTrue(((TiledSprite) find(game, ResourceManager.GAME1_SIMEONE)).getCurrentTileIndex() > 0);
		// A second down with no up in between does not count. An up after 0.3 s lets the next down
		// count, so each kick needs a release before it.
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		assertEquals(1, (int) field(game, "success"));
		advance(0.3);
		touchAt(MotionEvent.ACTION_UP, 384, 1000);
		assertEquals(1, (int) field(game, "success"));
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		assertEquals(2, (int) field(game, "success"));
		assertEquals(2, kicks());
	}

	@Test
	public void withSoundOffTheGameCountsKicksSilently() throws Exception {
		// The base class has already turned sound on, so this call turns it off before the game
		// loads.
		GameManager.getInstance().changeMusicEnabled();
		BeckhamGameScene game = playGame();
		assertFalse(((Music) audio(ResourceManager.GAME1_AD_CROWD)).isPlaying());
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		assertEquals(1, (int) field(game, "success"));
		assertEquals(0, kicks());
	}

	@Test
	public void kickWhileTheRefereeFacesThePitchEndsTheGame() throws Exception {
		BeckhamGameScene game = playGame();
		TiledSprite referee = (TiledSprite) find(game, ResourceManager.GAME1_REFEREE);
		// The loop waits at most 100 steps of 0.05 s, that is 5 s, for the referee's tile to reach
		// 3 or less. The tests treat that state as the referee facing the pitch.
		for (int i = 0; i < 100 && referee.getCurrentTileIndex() > 3; i++) {
			advance(0.05);
		}
		assertTrue(referee.getCurrentTileIndex() <= 3);
		Sound whistle = (Sound) audio(ResourceManager.GAME1_AD_WHISTLE);
		int whistles = whistle.getPlayCount();
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		assertEquals(0, (int) field(game, "success"));
		assertEnded(game, whistles);
	}

	@Test
	public void timeUpEndsTheGameThenTheResultFollows() throws Exception {
		BeckhamGameScene game = playGame();
		Sound whistle = (Sound) audio(ResourceManager.GAME1_AD_WHISTLE);
		int whistles = whistle.getPlayCount();
		Text timer = child(game, Text.class);
		// At 24.6 s into play the timer is still attached and the crowd still plays. By 25.0 s the
		// timer has been removed and the game has ended.
		advance(24.6);
		assertSame(game, timer.getParent());
		assertTrue(((Music) audio(ResourceManager.GAME1_AD_CROWD)).isPlaying());
		advance(0.4);
		assertNull(timer.getParent());
		assertEnded(game, whistles);
	}

	/**
	 * After the game ends, the game scene stays up for 2.1 s while the end picture fades. By 2.6 s
	 * the result scene has taken over and the picture's alpha is 0.
	 */
	private void assertEnded(BeckhamGameScene game, int whistles) {
		assertFalse(((AnimatedSprite) find(game, ResourceManager.GAME1_REFEREE)).isAnimationRunning());
		assertFalse(((Music) audio(ResourceManager.GAME1_AD_CROWD)).isPlaying());
		assertEquals(whistles + 1, ((Sound) audio(ResourceManager.GAME1_AD_WHISTLE)).getPlayCount());
		assertNotNull(child(game, Rectangle.class));
		Sprite endPicture = find(game, ResourceManager.GAME1_ENDGAME);
		assertNotNull(endPicture);
		advance(2.1);
		assertSame(game, scene());
		assertTrue(endPicture.getAlpha() < 1);
		advance(0.5);
		assertTrue(scene() instanceof ResultScene);
		assertEquals(0, endPicture.getAlpha(), 0);
	}

	private static Object audio(String key) {
		return ResourceManager.getInstance().getAudio(key);
	}

	/**
	 * The three kick sounds are added together because a kick may play any one of them.
	 */
	private static int kicks() {
		return ((Sound) audio(ResourceManager.GAME1_AD_KICK1)).getPlayCount()
				+ ((Sound) audio(ResourceManager.GAME1_AD_KICK2)).getPlayCount()
				+ ((Sound) audio(ResourceManager.GAME1_AD_KICK3)).getPlayCount();
	}
}
