/*
 * Stand-in for the GLES1 AndEngine's Sprite (no registry serves that engine): a rectangle the size
 * of its region, or of the size given, that draws nothing and can take touches.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity implements Scene.ITouchArea {
	private final float mWidth;
	private final float mHeight;
	private final BufferObject mVertexBuffer = new BufferObject();

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public BufferObject getVertexBuffer() {
		return mVertexBuffer;
	}

	/** Whether the sprite, where it is now, covers the scene point. */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float left = getSceneX();
		final float top = getSceneY();
		return pX >= left && pX < left + mWidth && pY >= top && pY < top + mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
