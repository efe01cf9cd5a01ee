/* Stand-in for the GLES1 AndEngine's FontManager: fonts measure text by themselves, so nothing is kept. */
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
