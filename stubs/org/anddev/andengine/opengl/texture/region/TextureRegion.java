/* Stand-in for the GLES1 AndEngine's TextureRegion: the size of an image placed inside a texture. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Keeps only the size; AndEngine's region also keeps its texture and position for drawing.
 */
public class TextureRegion {
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pWidth > pTexture.getWidth()
				|| pTexturePositionY + pHeight > pTexture.getHeight()) {
			throw new IllegalArgumentException(pWidth + "x" + pHeight + " at " + pTexturePositionX + ", " + pTexturePositionY
					+ " does not fit its texture");
		}
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
