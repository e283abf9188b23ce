/*
 * Shows the outcome of a finished game round and offers buttons to replay, open a video, go to the
 * next stage, return home and toggle sound. On construction the background fades in; when the fade
 * is done, a start jingle plays and showResult cycles the grade sprite through random tiles for 2
 * s before fixing it on the game scene's result. Only then are the buttons attached and faded in,
 * and only after the fade do they become touchable, while the jingle gives way to looping
 * background music. Each button uses tile 1 while pressed, and the scene's own touch listener
 * resets tiles on release.
 */
package jff.crazyworldcup;

import android.content.Intent;
import android.net.Uri;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class ResultScene extends BaseScene implements IOnSceneTouchListener {

	/**
	 * True while the grade is rolling; the timer in showResult clears it, and nothing in this
	 * class sets it back.
	 */
	protected boolean isRandom = true;

	protected Music resultBg;
	protected Music resultStart;
	protected Sound btnClick;

	protected Sprite bg;
	protected TiledSprite resultGrade;

	protected Sprite btnBgReplay;
	protected Sprite btnBgYoutube;

	protected TiledSprite btnReplay;
	protected TiledSprite btnYoutube;
	protected TiledSprite btnSound;
	protected TiledSprite btnNextStage;
	protected TiledSprite btnHome;

	/**
	 * The scene that replay returns to; its getResult value picks the final grade tile.
	 */
	protected BaseGameScene gameScene;

	public ResultScene(BaseGameActivity mEngine, Camera camera,
			BaseGameScene gameScene) {
		super(mEngine, camera);
		this.gameScene = gameScene;
		init();
	}

	@Override
	protected void init() {
		ResourceManager resource = ResourceManager.getInstance();

		bg = new Sprite(0, 0, resource.getResource(ResourceManager.RESULT_BG),
				mEngine.getVertexBufferObjectManager());

		bg.setAlpha(0);
		this.attachChild(bg);
		// This callback uses resultStart, which init assigns at its end, so the field is set well
		// before this 0.3 s fade finishes.
		AlphaModifier bgAlpha = new AlphaModifier(0.3f, 0, 1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				ResultScene.this.resultStart.play();
				showResult();
				super.onModifierFinished(pItem);
			}
		};

		bg.registerEntityModifier(bgAlpha);

		// The four main buttons are stacked at y 505, 645, 785 and 925, 140 px apart, and each is
		// centered after creation; none is attached until the result timer fires.
		btnReplay = new TiledSprite(0, 505, (ITiledTextureRegion) resource
				.getResource(ResourceManager.BTN_REPLAY), mEngine
				.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					this.setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionUp()) {
					ResultScene.this.btnClick.play();
					
					// Background music is paused and rewound before each navigation action, so the
					// next play of the result music starts from zero.
					ResultScene.this.resultBg.pause();
					ResultScene.this.resultBg.seekTo(0);
					
					// Replay button touch
					this.setCurrentTileIndex(0);
					ResultScene.this.mEngine.getEngine().setScene(
							ResultScene.this.gameScene);

					// restart is called after setScene, so the game scene is already current when
					// it resets.
					ResultScene.this.gameScene.restart();

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		btnReplay.setX((GameManager.CAMERA_WIDTH - btnReplay.getWidth()) / 2);

		btnYoutube = new TiledSprite(0, 645, (ITiledTextureRegion) resource
				.getResource(ResourceManager.BTN_YOUTUBE), mEngine
				.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					this.setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionUp()) {
					ResultScene.this.btnClick.play();
					
					ResultScene.this.resultBg.pause();
					ResultScene.this.resultBg.seekTo(0);
					
					this.setCurrentTileIndex(0);

					// Opens the video address through a VIEW intent, which the system routes to an
					// app that handles it.
					String url_video_str = "http://www.youtube.com/watch?v=zWsEuczNj48";
					Intent viewIntent = new Intent("android.intent.action.VIEW",
							Uri.parse(url_video_str));
					ResultScene.this.mEngine.startActivity(viewIntent);
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		btnYoutube.setX((GameManager.CAMERA_WIDTH - btnYoutube.getWidth()) / 2);

		btnNextStage = new TiledSprite(0, 785, (ITiledTextureRegion) resource
				.getResource(ResourceManager.BTN_NEXT), mEngine
				.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					this.setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionUp()) {

					//play audio	
					ResultScene.this.btnClick.play();
					
					ResultScene.this.resultBg.pause();
					ResultScene.this.resultBg.seekTo(0);
					
					this.setCurrentTileIndex(0);
					ComingSoonScene tmp = new ComingSoonScene(mEngine, camera);
					// Only the button sprite is detached here; the result scene is replaced by
					// setting the new scene.
					this.detachSelf();
					ResultScene.this.mEngine.getEngine().setScene(tmp);
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		btnNextStage.setX((GameManager.CAMERA_WIDTH - btnNextStage.getWidth()) / 2);

		btnHome = new TiledSprite(0, 925, (ITiledTextureRegion) resource
				.getResource(ResourceManager.BTN_HOME), mEngine
				.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					this.setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionUp()) {
					
					ResultScene.this.btnClick.play();
					
					ResultScene.this.resultBg.pause();
					ResultScene.this.resultBg.seekTo(0);
					
					this.setCurrentTileIndex(0);
					
					// Constructing the main menu starts its intro and music right away.
					MainMenuScene mainMenuScene = new MainMenuScene(
							ResultScene.this.mEngine, ResultScene.this.camera);

					ResultScene.this.detachSelf();
					ResultScene.this.mEngine.getEngine().setScene(
							mainMenuScene);
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		btnHome.setX((GameManager.CAMERA_WIDTH - btnHome.getWidth()) / 2);

		// Placed at a fixed position rather than centered; tile 2 marks sound as off.
		btnSound = new TiledSprite(646, 1156, (ITiledTextureRegion) resource
				.getResource(ResourceManager.BTN_SOUND), mEngine
				.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					this.setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionUp()) {
					// Flips the shared flag, then sets both the sound and music master volumes to
					// match: volume 1 with tile 0 when enabled, volume 0 with tile 2 when
					// disabled.
					GameManager.getInstance().changeMusicEnabled();
					if (GameManager.getInstance().isMusicEnabled()) {

						ResultScene.this.mEngine.getEngine().getSoundManager()
								.setMasterVolume(1);
						ResultScene.this.mEngine.getEngine().getMusicManager()
								.setMasterVolume(1);

						this.setCurrentTileIndex(0);
					} else {

						ResultScene.this.mEngine.getEngine().getSoundManager()
								.setMasterVolume(0);
						ResultScene.this.mEngine.getEngine().getMusicManager()
								.setMasterVolume(0);

						this.setCurrentTileIndex(2);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Binding keeps a touch's up event on the button it went down on.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setOnSceneTouchListener(this);

		this.btnClick = (Sound) ResourceManager.getInstance().getAudio(
				ResourceManager.AD_BTN);

		this.resultStart = (Music) ResourceManager.getInstance().getAudio(
				ResourceManager.AD_RESULT_START);
		this.resultBg = (Music) ResourceManager.getInstance().getAudio(
				ResourceManager.AD_RESULT_BG);
		// Looping is set here, but playback begins only when the result timer fires.
		this.resultBg.setLooping(true);
	}

	private void showResult() {
		resultGrade = new TiledSprite(0, 300,(ITiledTextureRegion) ResourceManager.getInstance().getResource(
				ResourceManager.RESULT_GRADES),
				mEngine.getVertexBufferObjectManager());
		
		this.attachChild(resultGrade);
		
		resultGrade.setX((GameManager.CAMERA_WIDTH - resultGrade.getWidth()) / 2);
		resultGrade.setScale(0.8f);

		// Runs every frame while isRandom is true, choosing a tile index from 0 to 4 because
		// Math.random() * 5 is truncated; after the timer clears the flag, the handler stays
		// registered but does nothing.
		resultGrade.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (isRandom) {
					int index = (int) (Math.random() * 5);
					resultGrade.setCurrentTileIndex(index);
				}

			}
		});

		// One-shot 2 s timer, since autoReset is false, that ends the roll.
		TimerHandler handler = new TimerHandler(2f, false,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						//Stop random effect
						isRandom = false;

						// Set after isRandom is cleared so the per-frame handler no longer
						// overwrites it; the grade then scales from 0.8 to 1.1 over 0.8 s.
						resultGrade.setCurrentTileIndex(ResultScene.this.gameScene.getResult());
						resultGrade.registerEntityModifier(new ScaleModifier(
								0.8f, 0.8f, 1.1f));

						resultStart.pause();
						resultStart.seekTo(0);
						
						resultBg.play();
						
						attachChild(btnReplay);
						attachChild(btnYoutube);
						attachChild(btnSound);
						attachChild(btnHome);
						attachChild(btnNextStage);

						// Buttons are attached at alpha 0 and then faded in over 0.5 s.
						btnReplay.setAlpha(0);
						btnYoutube.setAlpha(0);
						btnSound.setAlpha(0);
						btnHome.setAlpha(0);
						btnNextStage.setAlpha(0);

						btnReplay.registerEntityModifier(new FadeInModifier(
								0.5f) {
							@Override
							protected void onModifierFinished(IEntity pItem) {
								// All five touch areas are registered in the replay button's
								// finish callback; because every fade lasts 0.5 s, no button is
								// touchable mid-fade.
								registerTouchArea(btnReplay);
								registerTouchArea(btnYoutube);
								registerTouchArea(btnSound);
								registerTouchArea(btnHome);
								registerTouchArea(btnNextStage);
								super.onModifierFinished(pItem);
							}
						});

						btnYoutube.registerEntityModifier(new FadeInModifier(
								0.5f));
						btnHome.registerEntityModifier(new FadeInModifier(0.5f));
						btnNextStage.registerEntityModifier(new FadeInModifier(
								0.5f));
						btnSound.registerEntityModifier(new FadeInModifier(
								0.5f));
					}
				});

		this.registerUpdateHandler(handler);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// On any release in the scene, resets btnReplay and btnYoutube to tile 0 and sets the
		// sound tile to 0 or 2 from the shared flag, undoing a pressed look left when a touch
		// ended elsewhere.
		if (pSceneTouchEvent.isActionUp()) {
			this.btnReplay.setCurrentTileIndex(0);
			this.btnYoutube.setCurrentTileIndex(0);

			if (GameManager.getInstance().isMusicEnabled()) {
				this.btnSound.setCurrentTileIndex(0);
			} else {
				ResultScene.this.mEngine.getEngine().getSoundManager()
						.setMasterVolume(0);
				this.btnSound.setCurrentTileIndex(2);
			}

		}

		return false;
	}

}
