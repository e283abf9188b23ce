/*
 * Plain stand-in for AndEngine's AnimatedSprite, with no rendering: plays all its tiles, or the
 * listed frames, each for its duration in milliseconds, once or in a loop. A listener may start a
 * new animation from inside onAnimationFinished.
 */
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationRunning;
	private int mCurrentFrame;
	private float mFrameMillisElapsed;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		int[] frames = new int[durations.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = i;
		}
		animate(durations, frames, pLoop);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
		animate(pFrameDurations, pFrames, pLoop, null);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop, IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mAnimationRunning = true;
		mCurrentFrame = 0;
		mFrameMillisElapsed = 0;
		setCurrentTileIndex(pFrames[0]);
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 0);
		}
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			mFrameMillisElapsed += pSecondsElapsed * 1000;
		}
		while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurations[mCurrentFrame]) {
			mFrameMillisElapsed -= mFrameDurations[mCurrentFrame];
			IAnimationListener listener = mAnimationListener;
			int oldFrame = mCurrentFrame;
			if (mCurrentFrame + 1 < mFrames.length || mLoop) {
				mCurrentFrame = (mCurrentFrame + 1) % mFrames.length;
				setCurrentTileIndex(mFrames[mCurrentFrame]);
				if (listener != null && mCurrentFrame == 0) {
					listener.onAnimationLoopFinished(this, -1, -1);
				}
				if (listener != null) {
					listener.onAnimationFrameChanged(this, oldFrame, mCurrentFrame);
				}
			} else {
				mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
