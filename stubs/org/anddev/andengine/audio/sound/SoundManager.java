/* Stand-in for the GLES1 AndEngine's SoundManager: keeps the sounds made for it. */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		mSounds.add(pSound);
	}

	public void releaseAll() {
		for (final Sound sound : mSounds) {
			sound.release();
		}
		mSounds.clear();
	}
}
