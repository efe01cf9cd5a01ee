/* Stand-in for the GLES1 AndEngine's SoundFactory: a sound from an asset that must exist. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		final Sound sound = new Sound(pAssetPath);
		pSoundManager.add(sound);
		return sound;
	}

	/** Keeps no asset base path or state between calls, so there is nothing to reset. */
	public static void reset() {
	}
}
