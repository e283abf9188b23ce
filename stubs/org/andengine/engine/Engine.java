/*
 * Plain stand-in for AndEngine's Engine, with no rendering: a loop on the main Looper that updates
 * about 60 times a second of SystemClock.uptimeMillis() time, and that hands touches on the
 * content view, scaled from the view's size to the camera's, to the current scene.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 1000 / 60;

	private final Camera mCamera;
	private final MusicManager mMusicManager;
	private final SoundManager mSoundManager;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	/**
	 * This stub posts its updates on the main Looper every 16 ms, unlike AndEngine, which runs
	 * updates on its own update thread. Robolectric's clock therefore drives them.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMillis) / 1000f);
			mLastTickMillis = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
		mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		List<Runnable> runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
			return false;
		}
		float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
		float y = pEvent.getY() * mCamera.getHeight() / pView.getHeight();
		mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y, pEvent.getPointerId(0)));
		return true;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	/**
	 * When the audio options leave music out, this stub returns null, unlike AndEngine, which
	 * throws an IllegalStateException.
	 */
	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	/**
	 * When the audio options leave sound out, this stub returns null, unlike AndEngine, which
	 * throws an IllegalStateException.
	 */
	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
