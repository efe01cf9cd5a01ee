/*
 * Default touch handler that ignores every area touch by returning false; subclasses override
 * onAreaTouched to react.
 */
package com.quavano.android.andengine.entity.factory;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class OnAreaTouchHandler implements OnAreaTouchListener{
	@Override
	public boolean onAreaTouched(Scene.ITouchArea pTouchArea,
			TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}
}
