/*
 * Shows a placeholder screen of a full background sprite and a centred text sprite, both read from
 * ResourceManager under the "tmp_bg" and "tmp_txt" keys. It switches to a new MainMenuScene four
 * seconds after construction or on a touch, whichever comes first. The constructor runs init right
 * away, so those resources must be registered before the scene is built.
 */
package jff.crazyworldcup;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class ComingSoonScene extends BaseScene implements IOnSceneTouchListener {

	private Sprite bg;
	private Sprite txt;
	
	public ComingSoonScene(BaseGameActivity pMainactivity, Camera pCamera) {
		super(pMainactivity, pCamera);
		init();
	}

	@Override
	protected void init() {
		ResourceManager resource = ResourceManager.getInstance();
		
		bg = new Sprite(0,0, resource.getResource("tmp_bg"), mEngine.getVertexBufferObjectManager());
		txt = new Sprite(0,0, resource.getResource("tmp_txt"), mEngine.getVertexBufferObjectManager());
		
		txt.setX((GameManager.CAMERA_WIDTH - txt.getWidth()) / 2);
		// The text is centred horizontally and raised 100 px above the vertical centre. For
		// example, a 500×200 region lands at x = (768 − 500) / 2 = 134 and y = (1280 − 200) / 2 −
		// 100 = 440.
		txt.setY((GameManager.CAMERA_HEIGHT - txt.getHeight()) / 2 - 100);
		
		attachChild(bg);
		attachChild(txt);
		
		setTouchAreaBindingOnActionDownEnabled(true);
		setOnSceneTouchListener(this);
		
		// The timer is one-shot (false), so it fires once, four seconds after registration.
		registerUpdateHandler(new TimerHandler(4.0f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				ShowMainMenu();
			}
		}));
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		ShowMainMenu();
		
		// Returning false leaves the touch unconsumed.
		return false;
	}
	
	private void ShowMainMenu() {
		MainMenuScene mainmenu = new MainMenuScene(mEngine, camera);
		
		// The scene detaches itself from any parent before the engine is pointed at the menu.
		detachSelf();
		mEngine.getEngine().setScene(mainmenu);
	}

}
