/*
 * Builds and runs the main menu's intro sequence and its start control. The constructor calls
 * init, which starts a 2 s background fade. When that fade finishes, a callback attaches the art
 * image and title and starts their animations. When the image's slide finishes, a second callback
 * attaches the blinking start sprite and a sound button and registers both for touch. The start
 * sprite, its blink loop, the menu music and the confirm sound are kept in fields because the
 * touch handler reads them later, and releasing a touch on the start sprite hands control to a
 * loading scene.
 */
package jff.crazyworldcup;

import jff.crazyworldcup.common.SoundButton;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

@SuppressWarnings("unused")
public class MainMenuScene extends BaseScene implements
		MenuScene.IOnMenuItemClickListener {

	/**
	 * Created at the end of init but attached only in the slide callback, which runs at least 3 s
	 * later, so the field is already set when that callback reads it.
	 */
	private Sprite startMenu;
	private Music music;
	/**
	 * Kept so the start sprite's touch handler can unregister the blink loop before leaving the
	 * scene.
	 */
	private LoopEntityModifier looper;
	private Sound btnConfirm;

	public final int MENU_START = 0;
	public final int MENU_OPTION = 1;
	public final int MENU_EXIT = 2;

	public MainMenuScene(BaseGameActivity mEngine, Camera camera) {
		super(mEngine, camera);
		init();
	}

	@Override
	public void init() {
		TextureRegion mainBgTextureRegion = (TextureRegion) ResourceManager
				.getInstance().getResource(ResourceManager.MAINMENU_BG);
		Sprite bgImg = new Sprite(0, 0, mainBgTextureRegion,
				mEngine.getVertexBufferObjectManager());
		bgImg.setAlpha(0.1f);

		// Fades the background from 0.1 to full alpha over 2 s; the next stage of the intro is
		// built only inside this callback.
		AlphaModifier alphaEffect = new AlphaModifier(2, 0.1f, 1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {

				TextureRegion imgRegion = (TextureRegion) ResourceManager
						.getInstance().getResource(
								ResourceManager.MAINMENU_IMG);
				// Starts with its top edge at the camera's bottom, so the image stays off-screen
				// until the slide moves it.
				Sprite img = new Sprite(0, GameManager.CAMERA_HEIGHT, imgRegion,
						mEngine.getVertexBufferObjectManager());

				// Centers horizontally; for example, a camera width of 720 and an image width of
				// 400 give x = 160.
				float x = (GameManager.CAMERA_WIDTH - img.getWidth()) / 2;

				MainMenuScene.this.attachChild(img);

				// Slide the image up from below the screen, then show the start menu
				MoveModifier moveEffect = new MoveModifier(1, x, x, GameManager.CAMERA_HEIGHT, GameManager.CAMERA_HEIGHT
						- img.getHeight() + 30) {

					// Runs once the 1 s slide ends; the start sprite becomes touchable only here,
					// because it is attached and registered here and not in init.
					@Override
					protected void onModifierFinished(IEntity pItem) {

						MainMenuScene.this.attachChild(startMenu);
						MainMenuScene.this.registerTouchArea(startMenu);
						// With binding on, a touch that goes down on a registered area keeps
						// sending its move and up events to that area even after leaving it.
						MainMenuScene.this.setTouchAreaBindingOnActionDownEnabled(true);

						SoundButton soundBtn = new SoundButton(mEngine);

						MainMenuScene.this.attachChild(soundBtn);
						MainMenuScene.this.registerTouchArea(soundBtn);

						super.onModifierFinished(pItem);
					}
				};

				// The slide ends with the top edge at CAMERA_HEIGHT - height + 30, so the bottom
				// 30 px stay below the screen; for example, camera height 1280 and image height
				// 500 end with the top edge at 810.
				img.registerEntityModifier(moveEffect);

				Sprite title = new Sprite(0, 20, ResourceManager.getInstance()
						.getResource(ResourceManager.MAINMENU_TITLE),
						mEngine.getVertexBufferObjectManager());

				title.setX((GameManager.CAMERA_WIDTH - title.getWidth()) / 2);
				// Starts invisible and fades to full alpha over 1 s, running alongside the 1 s
				// slide.
				title.setAlpha(0);
				MainMenuScene.this.attachChild(title);
				AlphaModifier titleAlphaEffect = new AlphaModifier(1, 0, 1);
				title.registerEntityModifier(titleAlphaEffect);
				super.onModifierFinished(pItem);
			}
		};
		bgImg.registerEntityModifier(alphaEffect);
		attachChild(bgImg);

		TextureRegion startTextureRegion = (TextureRegion) ResourceManager
				.getInstance().getResource(ResourceManager.MAINMENU_START);

		startMenu = new Sprite(0, 500, startTextureRegion,
				mEngine.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Acts on release: it stops the blink, leaving the sprite at whatever alpha the
				// loop had reached, and plays the confirm sound.
				if (pSceneTouchEvent.isActionUp()) {

					MainMenuScene.this.startMenu
							.unregisterEntityModifier(MainMenuScene.this.looper);
					MainMenuScene.this.btnConfirm.play();

					// The scene switch is posted to the activity's UI thread; the music is paused
					// and rewound to 0 so a later play starts from the beginning.
					MainMenuScene.this.mEngine.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							
							BeckhamGameLoadingTask loadingTask = new BeckhamGameLoadingTask();
							LoadingScene loading = new LoadingScene(
									MainMenuScene.this.mEngine,
									MainMenuScene.this.camera,loadingTask);
							MainMenuScene.this.music.pause();
							MainMenuScene.this.music.seekTo(0);
							MainMenuScene.this.mEngine.getEngine().setScene(
									loading);
							loading.start();
						}
					});					
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Centered the same way as the image; y stays fixed at 500.
		startMenu.setX((GameManager.CAMERA_WIDTH - startMenu.getWidth()) / 2);

		AlphaModifier alphaShowEffect = new AlphaModifier(1, 0.1f, 1);
		AlphaModifier alphaHideEffect = new AlphaModifier(1, 1, 0.1f);

		SequenceEntityModifier mixedEffect = new SequenceEntityModifier(
				alphaShowEffect, alphaHideEffect);

		// One pass is a 1 s fade from 0.1 to 1 followed by a 1 s fade back, so the sprite blinks
		// with a 2 s period and does not stop on its own.
		looper = new LoopEntityModifier(mixedEffect);

		startMenu.registerEntityModifier(looper);

		music = (Music) ResourceManager.getInstance().getAudio(
				ResourceManager.MAINMENU_MUSIC);
		// Loops until the start handler pauses it; playback begins as soon as the scene is
		// constructed, before the intro finishes.
		this.music.setLooping(true);

		this.music.play();

		this.btnConfirm = (Sound) ResourceManager.getInstance().getAudio(
				ResourceManager.AD_BTN);
	}

	/**
	 * Returns true for the three menu IDs and false for any other; of these, only the exit ID has
	 * an effect, finishing the activity.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean result = true;
		switch (pMenuItem.getID()) {
		case MENU_START: {
			break;
		}
		case MENU_EXIT: {
			mEngine.finish();
			break;
		}
		case MENU_OPTION: {
			break;
		}
		default:
			result = false;
			break;
		}
		return result;
	}
}
