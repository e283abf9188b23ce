/*
 * Displays two looping animated sprites while an AsyncTask supplied by the caller does background
 * work. The constructor builds and positions both sprites from the "loading" and "loading_char"
 * tiled regions in ResourceManager. start hands this scene to the task as its single argument, and
 * the task can call end to stop the spinner's animation.
 */
package jff.crazyworldcup;

import android.os.AsyncTask;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class LoadingScene extends BaseScene {
	
	private AsyncTask<LoadingScene, Void, Scene> loadingTask;
	private AnimatedSprite loadingSprite;
	private AnimatedSprite loadingCharSprite;
	
	public LoadingScene(BaseGameActivity pMainactivity, Camera pCamera, AsyncTask<LoadingScene, Void, Scene> task) {
		super(pMainactivity, pCamera);
		loadingTask = task;
		init();
	}

	@Override
	protected void init() {
		ResourceManager resource = ResourceManager.getInstance();

		loadingSprite = new AnimatedSprite(0, 0, (TiledTextureRegion)resource.getResource("loading"), mEngine.getVertexBufferObjectManager());
		// Centres the spinner; for a 200×200 frame, tempX = (768 − 200) / 2 = 284 and tempY =
		// (1280 − 200) / 2 = 540.
		float tempX = (GameManager.CAMERA_WIDTH - loadingSprite.getWidth()) / 2;
		float tempY = (GameManager.CAMERA_HEIGHT - loadingSprite.getHeight()) / 2;
		loadingSprite.setX(tempX);
		loadingSprite.setY(tempY);
		
		loadingCharSprite = new AnimatedSprite(0, 0, (TiledTextureRegion)resource.getResource("loading_char"), mEngine.getVertexBufferObjectManager());
		loadingCharSprite.setX((GameManager.CAMERA_WIDTH - loadingCharSprite.getWidth()) / 2);
		// Stacks the character 10 px above the spinner. With tempY = 540 and a 120 px tall
		// character, y = 540 − 120 − 10 = 410.
		loadingCharSprite.setY(tempY - loadingCharSprite.getHeight() - 10);
		
		attachChild(loadingSprite);
		attachChild(loadingCharSprite);
		
		// The animations are started on the engine's update thread rather than the calling thread.
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Frame durations are in milliseconds and both loop (true): 250 ms per spinner
				// frame and 100 ms per character frame.
				loadingSprite.animate(250, true);
				loadingCharSprite.animate(100, true);
			}
		});
	}
	
	public void start() {
		// An AsyncTask instance runs at most once, so start must be called only once per task
		// passed to the constructor.
		loadingTask.execute(this);
	}
	
	public void end() {
		// Only the spinner stops here; the character sprite keeps animating.
		loadingSprite.stopAnimation();
	}

}
