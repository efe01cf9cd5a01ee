/*
 * Stand-in for the GLES1 AndEngine's Engine (no registry serves that engine). It draws nothing:
 * while started it runs one update every 1/60 s on the main looper, and hands touches to the scene.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.UpdateHandlerList;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final int UPDATES_PER_SECOND = 60;

	private final Camera mCamera;
	private final SoundManager mSoundManager;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mStartTime;
	private long mUpdates;

	/**
	 * Runs on the main looper with a fixed 1/60 s step, each update timed from start so delays
	 * don't pile up (the third falls at start + 50 ms); AndEngine updates on its own thread and
	 * passes the real time elapsed.
	 */
	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			onUpdate(1f / UPDATES_PER_SECOND);
			mUpdates++;
			mHandler.postAtTime(this, mStartTime + (mUpdates + 1) * 1000 / UPDATES_PER_SECOND);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
		mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mStartTime = SystemClock.uptimeMillis();
			mUpdates = 0;
			mHandler.postAtTime(mUpdateRunnable, mStartTime + 1000 / UPDATES_PER_SECOND);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	public boolean isRunning() {
		return mRunning;
	}

	/** Textures loaded since the last update reach the hardware first, then handlers and scene run. */
	public void onUpdate(final float pSecondsElapsed) {
		mTextureManager.updateTextures();
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** A touch on the screen, taken in camera coordinates. */
	public boolean onTouch(final MotionEvent pMotionEvent) {
		// Only adds the camera origin, with no scaling from surface size to camera size as
		// AndEngine does.
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
				mCamera.getMinX() + pMotionEvent.getX(), mCamera.getMinY() + pMotionEvent.getY()));
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() throws IllegalStateException {
		if (mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, call EngineOptions.setNeedsSound(true)");
		}
		return mSoundManager;
	}
}
