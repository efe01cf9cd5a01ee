/* Stand-in for the GLES1 AndEngine's Sound: the device plays nothing here; play() logs the sound. */
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;
	private boolean mReleased;

	Sound(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		if (!mReleased) {
			Log.d("Sound", "play " + mAssetPath);
		}
	}

	public void release() {
		mReleased = true;
	}
}
