/*
 * Each test but gradeFollowsTheKickCount reaches the result through result(), which ends a game on
 * a caught kick with success 0. The grade therefore settles on D, and each button is tapped only
 * after the fade-in wait in button().
 */
package jff.crazyworldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.HashSet;
import java.util.Set;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result screen, its grade and its five buttons. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest extends GameDriver {
	/**
	 * result() sets this field, so the replay test can check that the very same scene comes back.
	 */
	private BeckhamGameScene game;

	@Test
	public void resultCyclesTheGradeThenSettlesAndOffersTheButtons() throws Exception {
		ResultScene result = result();
		Sprite bg = find(result, ResourceManager.RESULT_BG);
		// The background is still fading when the result appears and is opaque by 0.35 s.
		assertTrue(bg.getAlpha() < 1);
		advance(0.35);
		assertEquals(1, bg.getAlpha(), 0);
		Music sting = (Music) ResourceManager.getInstance().getAudio(ResourceManager.AD_RESULT_START);
		assertTrue(sting.isPlaying());
		TiledSprite grade = (TiledSprite) find(result, ResourceManager.RESULT_GRADES);
		Set<Integer> shown = new HashSet<Integer>();
		// The grade is sampled 30 times at 0.05 s steps, 1.5 s in all. More than one distinct tile
		// shows that the grade cycles before it settles.
		for (int i = 0; i < 30; i++) {
			advance(0.05);
			shown.add(grade.getCurrentTileIndex());
		}
		assertTrue(shown.size() > 1);
		assertNull(find(result, ResourceManager.BTN_REPLAY));
		advance(0.6);
		// The grade settles on D because the caught kick left success at 0. No button exists until
		// the settling.
		assertEquals(GameManager.GRADE_D, grade.getCurrentTileIndex());
		advance(0.5);
		assertEquals(GameManager.GRADE_D, grade.getCurrentTileIndex());
		assertFalse(sting.isPlaying());
		Music music = (Music) ResourceManager.getInstance().getAudio(ResourceManager.AD_RESULT_BG);
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		for (String key : new String[] { ResourceManager.BTN_REPLAY, ResourceManager.BTN_YOUTUBE,
				ResourceManager.BTN_NEXT, ResourceManager.BTN_HOME, ResourceManager.BTN_SOUND }) {
			// All five buttons are fully opaque by about 2.95 s after the result appears.
			assertEquals(key, 1, find(result, key).getAlpha(), 0);
		}
	}

	@Test
	public void buttonsAreTouchableOnlyOnceFadedIn() throws Exception {
		ResultScene result = result();
		// At 2.35 s a press on replay leaves tile 0. At 2.95 s the same press shows tile 1, so
		// touches count only once the buttons have faded in.
		advance(2.35);
		TiledSprite replay = (TiledSprite) find(result, ResourceManager.BTN_REPLAY);
		press(replay);
		assertEquals(0, replay.getCurrentTileIndex());
		advance(0.6);
		press(replay);
		assertEquals(1, replay.getCurrentTileIndex());
	}

	@Test
	public void gradeFollowsTheKickCount() throws Exception {
		BeckhamGameScene game = loadGame();
		// Each row pairs a kick count with its grade. The boundaries are above 60 for S, 51 to 60
		// for A, 31 to 50 for B, 11 to 30 for C, and 10 or fewer for D.
		int[][] grades = { { 61, GameManager.GRADE_S }, { 60, GameManager.GRADE_A }, { 51, GameManager.GRADE_A },
				{ 50, GameManager.GRADE_B }, { 31, GameManager.GRADE_B }, { 30, GameManager.GRADE_C },
				{ 11, GameManager.GRADE_C }, { 10, GameManager.GRADE_D }, { 0, GameManager.GRADE_D } };
		// success is written by reflection, so getResult is tested without playing.
		java.lang.reflect.Field success = BeckhamGameScene.class.getDeclaredField("success");
		success.setAccessible(true);
		for (int[] grade : grades) {
			success.setInt(game, grade[0]);
			assertEquals("kicks " + grade[0], grade[1], game.getResult());
		}
	}

	@Test
	public void replayRestartsTheSameGame() throws Exception {
		tap(button(ResourceManager.BTN_REPLAY));
		assertSame(game, scene());
		assertFalse(((Music) ResourceManager.getInstance().getAudio(ResourceManager.AD_RESULT_BG)).isPlaying());
		// Replay resets the timer to 25 and shows the 3 at once. After 4.2 s the crowd plays and a
		// kick counts again.
		assertEquals(25, (int) field(game, "currentTime"));
		assertNotNull(find(game, ResourceManager.START_3));
		advance(4.2);
		assertTrue(((Music) ResourceManager.getInstance().getAudio(ResourceManager.GAME1_AD_CROWD)).isPlaying());
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		assertEquals(1, (int) field(game, "success"));
	}

	@Test
	public void videoOpensTheVideoAddress() throws Exception {
		tap(button(ResourceManager.BTN_YOUTUBE));
		// Robolectric's shadow records the started view intent instead of opening anything.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.youtube.com/watch?v=zWsEuczNj48", intent.getDataString());
	}

	@Test
	public void nextStageShowsComingSoonUntilATouch() throws Exception {
		tap(button(ResourceManager.BTN_NEXT));
		assertTrue(scene() instanceof ComingSoonScene);
		// Coming soon gives way to the menu on a touch after 1 s. Without a touch it gives way by
		// itself between 3.9 and 4.1 s.
		advance(1);
		touchAt(MotionEvent.ACTION_DOWN, 100, 100);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void comingSoonLeadsToTheMenuAfterFourSeconds() throws Exception {
		tap(button(ResourceManager.BTN_NEXT));
		advance(3.9);
		assertTrue(scene() instanceof ComingSoonScene);
		advance(0.2);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void homeLeadsToANewMainMenu() throws Exception {
		tap(button(ResourceManager.BTN_HOME));
		assertTrue(scene() instanceof MainMenuScene);
		assertTrue(((Music) ResourceManager.getInstance().getAudio(ResourceManager.MAINMENU_MUSIC)).isPlaying());
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAgain() throws Exception {
		assertSoundToggles(button(ResourceManager.BTN_SOUND));
	}

	/** Plays a game until the referee catches a kick, then waits for the result scene. */
	private ResultScene result() throws Exception {
		game = playGame();
		TiledSprite referee = (TiledSprite) find(game, ResourceManager.GAME1_REFEREE);
		// The loop waits for the referee to face the pitch, as in GameTest. The kick then ends the
		// game, and 2.6 s later the result scene is current.
		for (int i = 0; i < 100 && referee.getCurrentTileIndex() > 3; i++) {
			advance(0.05);
		}
		touchAt(MotionEvent.ACTION_DOWN, 384, 1000);
		advance(2.6);
		return (ResultScene) scene();
	}

	/** The result's button under the key, once it is touchable. */
	private TiledSprite button(String key) throws Exception {
		ResultScene result = result();
		// The 2.9 s wait lets the buttons finish fading in, since a press at 2.35 s is still
		// ignored.
		advance(2.9);
		return (TiledSprite) find(result, key);
	}
}
