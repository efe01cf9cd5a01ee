/* Stand-in for the GLES1 AndEngine's TextureManager: a loaded texture reaches the hardware on the next update. */
package org.anddev.andengine.opengl.texture;

import java.util.LinkedHashSet;

public class TextureManager {
	private final LinkedHashSet<Texture> mTexturesToBeLoaded = new LinkedHashSet<Texture>();

	public void loadTexture(final Texture pTexture) {
		mTexturesToBeLoaded.add(pTexture);
	}

	public void unloadTexture(final Texture pTexture) {
		mTexturesToBeLoaded.remove(pTexture);
		pTexture.setLoadedToHardware(false);
	}

	/** Called by the engine at the start of each update. */
	public void updateTextures() {
		for (final Texture texture : mTexturesToBeLoaded) {
			texture.setLoadedToHardware(true);
		}
		mTexturesToBeLoaded.clear();
	}
}
