/* Stand-in for the GLES1 AndEngine's ColorBackground: a colour that nothing draws here. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
	}
}
