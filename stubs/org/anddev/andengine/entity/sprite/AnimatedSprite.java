/* Stand-in for the GLES1 AndEngine's AnimatedSprite: once animated, shows each tile in turn and loops. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	private long mFrameDuration;
	private float mFrameTime;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	/** Shows each tile for the given number of milliseconds. */
	public void animate(final long pFrameDurationEach) {
		mFrameDuration = pFrameDurationEach;
		mFrameTime = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDuration > 0) {
			mFrameTime += pSecondsElapsed * 1000;
			for (; mFrameTime >= mFrameDuration; mFrameTime -= mFrameDuration) {
				setCurrentTileIndex((getCurrentTileIndex() + 1) % getTileCount());
			}
		}
	}
}
