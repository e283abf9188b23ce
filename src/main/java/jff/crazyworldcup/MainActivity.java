/*
 * Drives game startup through the engine's lifecycle callbacks. Engine options set a fixed
 * portrait 768×1280 camera with music and sound enabled. onCreateResources loads the texture
 * atlases and audio assets and registers them in ResourceManager under string keys that scenes
 * read back, so registration must finish before any scene is constructed. onCreateScene and
 * onPopulateScene then show two logos in turn before switching to MainMenuScene. An inner
 * AsyncTask can instead build the main menu off the UI thread behind a fixed delay and then make
 * it the current scene.
 */
package jff.crazyworldcup;

import android.os.AsyncTask;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {

	/**
	 * Created in onCreateEngineOptions and passed to every scene built here, so all scenes share
	 * one 768×1280 view.
	 */
	private Camera camera;
	
	/**
	 * Built in initSplashScene and given to the engine as the first scene; the timers in
	 * onPopulateScene later swap logos on it.
	 */
	private Scene splashScene;
	
	private Scene subMenuScene;
	private Scene gameScene;
	private Scene optionScene;
		
	private Scene loadingScene;
	private MainMenuScene mainMenuScene;
		
	/**
	 * Filled in onCreateResources and used by initSplashScene, which runs later in the engine's
	 * callback order.
	 */
	private TextureRegion splash1TextureRegion;
	private TextureRegion splash2TextureRegion;
	
	private Text splashTxt;
	private Sprite splash1;
	private Sprite splash2;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, GameManager.CAMERA_WIDTH, GameManager.CAMERA_HEIGHT);
		// The true argument requests fullscreen. RatioResolutionPolicy keeps the 768:1280 aspect
		// ratio on any screen by scaling and leaving unused borders.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(GameManager.CAMERA_WIDTH, GameManager.CAMERA_HEIGHT), camera);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		// Music and sound must be enabled here, because the music and sound managers used by the
		// factories in onCreateResources depend on these options.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		
		GameManager game = GameManager.getInstance();
		// The singleton receives the activity before resources and scenes are created.
		game.setMainActivity(this);
		
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)throws Exception {
		//Splash Textures
		ResourceManager resource = ResourceManager.getInstance();
		
		// All graphic asset names below resolve relative to the gfx/ assets folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Buildable atlases position their regions automatically, but only when build is called,
		// which must happen before load; both steps come in the try block further down.
		BuildableBitmapTextureAtlas splashTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 770, 1420, TextureOptions.DEFAULT);
		
		splash1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, this, "jff_logo.jpg");
		splash2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, this, "ftf_logo.png");
		
		
		//Loading Textures
		BuildableBitmapTextureAtlas loadingTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 405, 350, TextureOptions.DEFAULT);
		// Tiled regions are cut by columns and then rows. Here 1×4 gives four frames stacked
		// vertically, while bebeto.png's 4×1 gives four frames side by side.
		TiledTextureRegion loadingTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadingTextureAtlas, this, "loading.png", 1, 4);
		TiledTextureRegion loadingCharTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadingTextureAtlas, this, "bebeto.png", 4, 1);
		
		// Scenes fetch regions by exactly these keys, for example LoadingScene reads "loading" and
		// "loading_char", so a renamed key must change where it is read as well.
		resource.addResource("loading", loadingTextureRegion);
		resource.addResource("loading_char", loadingCharTextureRegion);
		
		//MainMenu Textures
		BitmapTextureAtlas mainMenuBgTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 768, 1280, TextureOptions.DEFAULT);
		// A plain atlas needs explicit positions, so the background sits at 0,0 and the atlas is
		// loaded at once without a build step.
		TextureRegion mainMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuBgTextureAtlas, this, "main_bg.jpg", 0, 0);
		
		mainMenuBgTextureAtlas.load();
		
		BuildableBitmapTextureAtlas mainMenuStuffTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 800, 1400);
		TextureRegion mainImgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuStuffTextureAtlas, this, "main_img.png");
		TextureRegion titleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuStuffTextureAtlas, this, "title.png");
		TextureRegion mainStartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuStuffTextureAtlas, this, "game_start.png");
		
		try {
			// The builder arguments mean no border spacing and one pixel of spacing and padding
			// around each source. Because three builds share one try block, a failure in an
			// earlier build skips building and loading the atlases after it.
			mainMenuStuffTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			mainMenuStuffTextureAtlas.load();
			
			loadingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			loadingTextureAtlas.load();
			
			splashTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			splashTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			// Failures are only printed; the regions below are registered regardless.
			e.printStackTrace();
		}
		
		resource.addResource("mainmenu_bg", mainMenuTextureRegion);
		resource.addResource("mainmenu_img", mainImgTextureRegion);
		resource.addResource("mainmenu_title", titleTextureRegion);
		resource.addResource("mainmenu_start", mainStartTextureRegion);
		
		//Common Textures
		BuildableBitmapTextureAtlas commonTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		TextureRegion s1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonTextureAtlas, this, "1.png");
		TextureRegion s2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonTextureAtlas, this, "2.png");
		TextureRegion s3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonTextureAtlas, this, "3.png");
		TextureRegion stxtTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonTextureAtlas, this, "start.png");
		TextureRegion skipTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonTextureAtlas, this, "skip.png");
		
		try {
			commonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			commonTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		
		resource.addResource("start1", s1TextureRegion);
		resource.addResource("start2", s2TextureRegion);
		resource.addResource("start3", s3TextureRegion);
		
		resource.addResource("start_txt", stxtTextureRegion);
		resource.addResource("start_skip", skipTextureRegion);
		
		//Result
		BitmapTextureAtlas resultbgTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
		TextureRegion resultbgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resultbgTextureAtlas, this, "game_over_menu.png", 0, 0);
		resultbgTextureAtlas.load();
		
		BuildableBitmapTextureAtlas btnTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 600, 1600, TextureOptions.DEFAULT);
		// Each button region has two frames in one column; the sound button below has three.
		TiledTextureRegion replayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btnTextureAtlas, this, "replay_button.png", 1, 2);
		TiledTextureRegion youtubeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btnTextureAtlas, this, "tube_button.png", 1, 2);
		TiledTextureRegion nextTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btnTextureAtlas, this, "next_button.png", 1, 2);
		TiledTextureRegion homeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btnTextureAtlas, this, "home_button.png", 1, 2);
		TiledTextureRegion soundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btnTextureAtlas, this, "sound_button.png", 1, 3);
		TextureRegion btnBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnTextureAtlas, this, "tube_button_glow_02.png");
		
		BitmapTextureAtlas gradeTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 200, 800, TextureOptions.DEFAULT);
		// This overload takes an explicit position (0,0) followed by 1 column and 5 rows, giving
		// five grade frames.
		TiledTextureRegion gradeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gradeTextureAtlas, this, "grades.png", 0, 0, 1, 5);
		gradeTextureAtlas.load();
		
		try {
			btnTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			btnTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		
		resource.addResource("btn_replay", replayTextureRegion);
		resource.addResource("btn_youtube", youtubeTextureRegion);
		resource.addResource("btn_next", nextTextureRegion);
		resource.addResource("btn_home", homeTextureRegion);
		resource.addResource("btn_sound", soundTextureRegion);
		
		resource.addResource("result_bg", resultbgTextureRegion);
		resource.addResource("btn_bg", btnBgTextureRegion);
		
		resource.addResource("result_grades", gradeTextureRegion);
		
		// Temp
		BuildableBitmapTextureAtlas tempTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 770, 1660, TextureOptions.DEFAULT);
		// This atlas supplies ComingSoonScene's "tmp_bg" and "tmp_txt" regions.
		TextureRegion tempBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTextureAtlas, this, "blue_bg.png");
		TextureRegion tempTxtTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTextureAtlas, this, "coming_soon.png");
		
		try {
			tempTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			tempTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		
		resource.addResource("tmp_bg", tempBgTextureRegion);
		resource.addResource("tmp_txt", tempTxtTextureRegion);
		
		//Audio
		MusicFactory.setAssetBasePath("sfx/");
		// Music and sound asset names both resolve under the sfx/ folder.
		SoundFactory.setAssetBasePath("sfx/");
		// One exception inside this block skips the registration of every audio asset after the
		// failing one.
		try {
			Music mMusic = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "opening.mp3");
			resource.addAudio("mainmenu_music", mMusic);
			
			// The confirm effect is loaded as a Sound, while the three tracks use Music.
			Sound btnConfirm = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "btn_confirm.mp3");
			resource.addAudio("ad_btn", btnConfirm);
			
			Music resultStart = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "result_snareroll.mp3");
			resource.addAudio("ad_rs", resultStart);
			
			Music resultbg = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "result.mp3");
			resource.addAudio("ad_rbg", resultbg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The engine continues to onCreateScene only after this callback, so every registration
		// above is complete before any scene is built.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The splash regions are already loaded at this point, so the sprites can be built.
		this.initSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// The first timer lives on the splash scene and, after 3 s, swaps the first logo for the
		// second. The nested timer lives on the engine and, 1.5 s later, builds MainMenuScene and
		// makes it current, so the menu appears about 4.5 s after the splash starts.
		pScene.registerUpdateHandler(new TimerHandler(3f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				splash1.detachSelf();
				splashScene.attachChild(splash2);
				mEngine.registerUpdateHandler(new TimerHandler(1.5f, false, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mainMenuScene = new MainMenuScene(MainActivity.this,camera);
						splash2.detachSelf();
						mEngine.setScene(mainMenuScene);
					}
				}));
			}
		}));
		// Population is reported as finished immediately; the timers fire afterward as the engine
		// updates.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	private void initSplashScene() {
		splashScene = new Scene();
		// The RGB components 0,0,0 give a black backdrop behind the logos.
		splashScene.setBackground(new Background(0,0,0));
		
		splash1 = new Sprite(0,0, splash1TextureRegion, getVertexBufferObjectManager());
		// Centres the logo. For example, a 600×400 logo gives x = (768 − 600) / 2 = 84 and y =
		// (1280 − 400) / 2 = 440.
		splash1.setX((GameManager.CAMERA_WIDTH - splash1.getWidth()) / 2);
		splash1.setY((GameManager.CAMERA_HEIGHT - splash1.getHeight()) / 2);
		
		// splash2 is prepared here but only attached by the first timer in onPopulateScene.
		splash2 = new Sprite(0,0, splash2TextureRegion, getVertexBufferObjectManager());
		splash2.setX((GameManager.CAMERA_WIDTH - splash2.getWidth()) / 2);
		splash2.setY((GameManager.CAMERA_HEIGHT - splash2.getHeight()) / 2);
		
		splashScene.attachChild(splash1);
	}
	
	/**
	 * Its type parameters match the task LoadingScene accepts (a LoadingScene input, no progress,
	 * a Scene result), so LoadingScene.start can run it with that scene as params[0].
	 */
	private class LoadingTestTask extends AsyncTask<LoadingScene, Void, Scene> {

		@Override
		protected Scene doInBackground(LoadingScene... params) {
			// Builds the menu on the background thread, then sleeps for LOADING_DURATION (3000
			// ms), so the result arrives no sooner than 3 s after the task starts.
			MainMenuScene mainMenuScene = new MainMenuScene(MainActivity.this, camera);
			
			try {
				Thread.sleep(GameManager.LOADING_DURATION);
			} catch (Exception ex) {}
			
			// Stops the spinner of the scene handed to start, so params[0] must be present and
			// non-null.
			params[0].end();
			
			return mainMenuScene;
		}
		
		@Override
		protected void onPostExecute(Scene result) {
			// onPostExecute runs on the UI thread with the scene returned from doInBackground and
			// makes it the engine's current scene.
			mEngine.setScene(result);
			super.onPostExecute(result);
		}
		
	}
	
}
