/* Stand-in for the GLES1 AndEngine's RatioResolutionPolicy: nothing is drawn, so it only stands. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
