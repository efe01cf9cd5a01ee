/*
 * Package-private contract for handling a touch on a scene touch area, given local coordinates.
 */
package com.quavano.android.andengine.entity.factory;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

interface OnAreaTouchListener {
	public boolean onAreaTouched(Scene.ITouchArea pTouchArea,
			TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY);
}
