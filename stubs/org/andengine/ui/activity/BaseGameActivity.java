/* Plain stand-in for AndEngine's BaseGameActivity: runs the start-up steps and the engine's loop, with no rendering. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface,
		IGameInterface.OnCreateResourcesCallback, IGameInterface.OnCreateSceneCallback,
		IGameInterface.OnPopulateSceneCallback {

	protected Engine mEngine;
	private Scene mCreatedScene;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		EngineOptions options = onCreateEngineOptions();
		mEngine = new Engine(options);
		setRequestedOrientation(options.getScreenOrientation().getActivityInfo());
		if (options.getWakeLockOptions() != null) {
			getWindow().addFlags(options.getWakeLockOptions().getWindowFlag());
		}
		// A blank View only takes the touches; AndEngine's activity shows a render surface that
		// draws the scene.
		View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
		// Runs the steps at once on the calling thread; AndEngine starts them once its drawing
		// surface is created.
		call(() -> onCreateResources(this));
	}

	@Override
	public void onCreateResourcesFinished() {
		call(() -> onCreateScene(this));
	}

	@Override
	public void onCreateSceneFinished(Scene pScene) {
		mCreatedScene = pScene;
		call(() -> onPopulateScene(pScene, this));
	}

	@Override
	public void onPopulateSceneFinished() {
		mEngine.setScene(mCreatedScene);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void call(Step pStep) {
		try {
			pStep.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
