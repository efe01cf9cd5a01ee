/* Stand-in for the GLES1 AndEngine's Texture: only whether it is loaded to the (absent) hardware. */
package org.anddev.andengine.opengl.texture;

public class Texture {
	private boolean mLoadedToHardware;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}

	public void setLoadedToHardware(final boolean pLoadedToHardware) {
		mLoadedToHardware = pLoadedToHardware;
	}
}
