/*
 * Loads one game's textures and sounds off the UI thread, then switches the engine from the
 * loading scene to a new BeckhamGameScene. doInBackground creates and loads texture atlases from
 * gfx/game1/ and stores their regions in ResourceManager under "g1_" keys. It then loads crowd
 * music and kick and whistle sounds from sfx/ under "ad_" keys. It pads the elapsed time up to
 * GameManager.LOADING_DURATION before building the scene. onPostExecute runs on the UI thread: it
 * ends and detaches the current loading scene, sets the new scene and calls showInstruction.
 */
package jff.crazyworldcup;

import android.os.AsyncTask;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class BeckhamGameLoadingTask extends AsyncTask<LoadingScene, Void, Scene> {

	/**
	 * Fetched in doInBackground and read again in onPostExecute, so doInBackground must run first.
	 */
	private BaseGameActivity main;
	private long timestamp;

	@Override
	protected Scene doInBackground(LoadingScene... params) {
		// Start time of the load, used at the end of this method to keep the loading scene up for
		// at least 3 seconds.
		timestamp = System.currentTimeMillis();
		main = GameManager.getInstance().getMainActivity();
		// prepare all resources and then go to the game scene;

		// load all the game's resources here
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game1/");
		// A plain atlas places each image at an explicit position (0, 0 here) and can be loaded at
		// once; the atlas must be at least as large as the image.
		BitmapTextureAtlas introTextureAtlas = new BitmapTextureAtlas(main.getTextureManager(), 768, 1280, TextureOptions.DEFAULT);
		TextureRegion intro = BitmapTextureAtlasTextureRegionFactory.createFromAsset(introTextureAtlas, main, "intro.png", 0, 0);
		introTextureAtlas.load();
		BitmapTextureAtlas bgTextureAtlas = new BitmapTextureAtlas(main.getTextureManager(), 768, 1280, TextureOptions.DEFAULT);
		TextureRegion bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTextureAtlas, main, "bg.jpg", 0, 0);
		bgTextureAtlas.load();

		// Buildable atlases have no positions yet; the builder packs them in the try block below,
		// and each must be built before it is loaded. The referee sheet is cut into 4 × 4 = 16
		// frames.
		BuildableBitmapTextureAtlas refereeTextureAtlas = new BuildableBitmapTextureAtlas(main.getTextureManager(), 900, 1700, TextureOptions.DEFAULT);
		TiledTextureRegion refereeTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(refereeTextureAtlas, main, "referee.png", 4, 4);

		BuildableBitmapTextureAtlas game1TextureAtlas = new BuildableBitmapTextureAtlas(main.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		// Two frames stacked vertically (1 column, 2 rows); the clock image shares this atlas.
		TiledTextureRegion beckhamTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(game1TextureAtlas, main, "beckham.png", 1, 2);
		TextureRegion clockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game1TextureAtlas, main, "clock.png");

		BitmapTextureAtlas endGameTextureAtlas = new BitmapTextureAtlas(main.getTextureManager(), 768, 844, TextureOptions.DEFAULT);
		TextureRegion endGameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(endGameTextureAtlas, main, "endgame_referee.png", 0, 0);
		endGameTextureAtlas.load();

		BitmapTextureAtlas simeoneTextureAtlas = new BitmapTextureAtlas(main.getTextureManager(), 730, 450, TextureOptions.DEFAULT);
		TiledTextureRegion simeoneTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(game1TextureAtlas, main, "simeone.png", 3, 1);
		simeoneTextureAtlas.load();

		BuildableBitmapTextureAtlas frontPlayerTextureAtlas = new BuildableBitmapTextureAtlas(main.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		// Each front player sheet is one row of four frames.
		TiledTextureRegion frontPlayer1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(frontPlayerTextureAtlas, main, "f_player1.png", 4, 1);
		TiledTextureRegion frontPlayer2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(frontPlayerTextureAtlas, main, "f_player2.png", 4, 1);

		BuildableBitmapTextureAtlas backPlayerTextureAtlas = new BuildableBitmapTextureAtlas(main.getTextureManager(), 400, 800, TextureOptions.DEFAULT);
		TextureRegion backPlayer1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backPlayerTextureAtlas, main, "bg_player1.png");
		TiledTextureRegion backPlayer2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(backPlayerTextureAtlas, main, "bg_player2.png", 1, 2);

		BuildableBitmapTextureAtlas fxxkTextureAtlas = new BuildableBitmapTextureAtlas(main.getTextureManager(), 300, 300, TextureOptions.DEFAULT);
		TextureRegion fxxk1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fxxkTextureAtlas, main, "fxxk1.png");
		TextureRegion fxxk2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fxxkTextureAtlas, main, "fxxk2.png");

		try {
			// Packs with no border at the atlas edge and 1 px of spacing and padding around each
			// image. Build must come before load. A builder exception skips building and loading
			// the atlases after the failing one, while their regions are still stored below.
			game1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
			game1TextureAtlas.load();
			refereeTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
			refereeTextureAtlas.load();
			frontPlayerTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
			frontPlayerTextureAtlas.load();
			backPlayerTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
			backPlayerTextureAtlas.load();
			fxxkTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
			fxxkTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		// These keys are how the game scene finds its textures; a region stored under a key is
		// only usable if its atlas was loaded.
		ResourceManager resource = ResourceManager.getInstance();
		resource.addResource("g1_bg", bg);
		resource.addResource("g1_ref", refereeTiledTextureRegion);
		resource.addResource("g1_beckham", beckhamTiledTextureRegion);
		resource.addResource("g1_simeone", simeoneTiledTextureRegion);
		resource.addResource("g1_endgame", endGameRegion);
		resource.addResource("g1_fplayer1", frontPlayer1TextureRegion);
		resource.addResource("g1_fplayer2", frontPlayer2TextureRegion);
		resource.addResource("g1_bg_player1", backPlayer1TextureRegion);
		resource.addResource("g1_bg_player2", backPlayer2TextureRegion);
		resource.addResource("g1_fxxk1", fxxk1TextureRegion);
		resource.addResource("g1_fxxk2", fxxk2TextureRegion);
		resource.addResource("g1_clock", clockRegion);
		resource.addResource("g1_intro", intro);

		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");
		// Any failure is only printed, and it skips every audio entry after the failing file.
		try {
			Music bgCrowd = MusicFactory.createMusicFromAsset(main.getMusicManager(), main, "game1_crowd.mp3");
			resource.addAudio("ad_game_crowd", bgCrowd);
			Sound k1 = SoundFactory.createSoundFromAsset(main.getSoundManager(), main, "game1_kick1.mp3");
			Sound k2 = SoundFactory.createSoundFromAsset(main.getSoundManager(), main, "game1_kick2.mp3");
			Sound k3 = SoundFactory.createSoundFromAsset(main.getSoundManager(), main, "game1_kick3.mp3");
			Sound whistle = SoundFactory.createSoundFromAsset(main.getSoundManager(), main, "game1_whistle.mp3");
			resource.addAudio("ad_game1_k1", k1);
			resource.addAudio("ad_game1_k2", k2);
			resource.addAudio("ad_game1_k3", k3);
			resource.addAudio("ad_game1_whistle", whistle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// keep the loading scene visible for at least 3 seconds, waiting here off the UI thread
		long elapsed = System.currentTimeMillis() - timestamp;
		// For example, with a duration of 3000 ms and a load that took 1200 ms, the thread sleeps
		// 1800 ms; a load of 3000 ms or more does not sleep. An interrupt ends the wait early
		// without a message.
		if (elapsed < GameManager.LOADING_DURATION) {
			try {
				Thread.sleep(GameManager.LOADING_DURATION - elapsed);
			} catch (InterruptedException e) {

			}
		}
		// The scene is only constructed here; it is shown from onPostExecute on the UI thread.
		return new BeckhamGameScene(main, main.getEngine().getCamera());
	}

	@Override
	protected void onPostExecute(Scene result) {
		((LoadingScene) main.getEngine().getScene()).end();
		main.getEngine().getScene().detachSelf();
		main.getEngine().setScene(result);
		((BaseGameScene) result).showInstruction();
		super.onPostExecute(result);
	}

}
