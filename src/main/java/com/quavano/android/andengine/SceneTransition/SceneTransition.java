/*
 * Static helpers that slide an AndEngine scene with a Move modifier and then run a caller-supplied
 * AfterTransition. The horizontal moves span 320 units in 0.1 s, and the vertical moves span 480
 * units in 1 s. Each method first registers the modifier on the scene. It then registers an engine
 * update handler that checks every frame whether the move is done; when it is, the handler runs
 * the callback and unregisters itself. The out-transitions detect the end by comparing the scene's
 * position with the target. The in-transitions ask the modifier whether it has finished.
 */
package com.quavano.android.andengine.SceneTransition;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SceneTransition {
public static void setTransitionLeftOut (final BaseGameActivity activity, final Scene scene, final AfterTransition afterTransition) {
	
	// Slides the scene from x=0 to x=-320 over 0.1 s, starting from 0 whatever the scene's current
	// X is.
	MoveXModifier mym = new MoveXModifier(0.1f, 0.0f, -320f);		//动画类
	
	scene.registerEntityModifier(mym);		//实际进行移动的方法，是一种Entity修改器
	
	//完成后执行回调
	activity.getEngine().registerUpdateHandler(new IUpdateHandler () {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			//动画完毕后执行回调并注销自身
			if(scene.getX()==-320.0f){
				afterTransition.run();
				
				// Unregistering inside onUpdate keeps the callback from firing again on later
				// frames, since the scene stays at -320 after the move.
				activity.getEngine().unregisterUpdateHandler(this);
			}
		}
		
		@Override
		public void reset() {}

	});

}
public static void setTransitionRightOut (final BaseGameActivity activity, final Scene scene, final AfterTransition afterTransition) {
	
	// Mirror of the left-out move: x goes from 0 to 320 over 0.1 s.
	MoveXModifier mym = new MoveXModifier(0.1f, 0.0f, 320f);		//动画类
	
	scene.registerEntityModifier(mym);		//实际进行移动的方法，是一种Entity修改器
	
	//完成后执行回调
	activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			//动画完毕后执行回调并注销自身
			if(scene.getX()==320.0f){
				afterTransition.run();
				
				activity.getEngine().unregisterUpdateHandler(this);
			}
		}
		
		@Override
		public void reset() {}

	});
}
public static void setTransitionRightIn (final BaseGameActivity activity, final Scene scene, final AfterTransition afterTransition) {
	
	// Brings the scene in from x=320 to 0 over 0.1 s.
	MoveXModifier mym = new MoveXModifier(0.1f, 320f, 0.0f);		//动画类
	
	scene.registerEntityModifier(mym);		//实际进行移动的方法，是一种Entity修改器
	
	//完成后执行回调
	activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			//动画完毕后执行回调并注销自身
			if(mym.isFinished()){
				afterTransition.run();
				
				activity.getEngine().unregisterUpdateHandler(this);
			}
		}
		
		@Override
		public void reset() {}

	});
}
public static void setTransitionLeftIn (final BaseGameActivity activity, final Scene scene, final AfterTransition afterTransition) {
	
	MoveXModifier mym = new MoveXModifier(0.1f, -320f, 0.0f);		//动画类
	
	scene.registerEntityModifier(mym);		//实际进行移动的方法，是一种Entity修改器
	
	//完成后执行回调
	activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			//动画完毕后执行回调并注销自身
			if(mym.isFinished()){
				afterTransition.run();
				
				activity.getEngine().unregisterUpdateHandler(this);
			}
		}
		
		@Override
		public void reset() {}

	});
}
public static void setTransitionUpIn (final BaseGameActivity activity, final Scene scene, final AfterTransition afterTransition) {
	
	// Vertical slide from y=480 up to 0 over 1 s, ten times the duration of the horizontal moves.
	MoveYModifier mym = new MoveYModifier(1f, 480f, 0.0f);		//动画类
	
	scene.registerEntityModifier(mym);		//实际进行移动的方法，是一种Entity修改器
	
	//完成后执行回调
	activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			//动画完毕后执行回调并注销自身
			if(mym.isFinished()){
				afterTransition.run();
				
				activity.getEngine().unregisterUpdateHandler(this);
			}
		}
		
		@Override
		public void reset() {}

	});
}
public static void setTransitionDownOut (final BaseGameActivity activity, final Scene scene, final AfterTransition afterTransition) {
	
	// Moves the scene down from y=0 to 480 over 1 s.
	MoveYModifier mym = new MoveYModifier(1f, 0.0f, 480f);		//动画类
	
	scene.registerEntityModifier(mym);		//实际进行移动的方法，是一种Entity修改器
	
	//完成后执行回调
	activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			//动画完毕后执行回调并注销自身
			if(scene.getY()==480.0f){
				afterTransition.run();
				
				activity.getEngine().unregisterUpdateHandler(this);
			}
		}
		
		@Override
		public void reset() {}

	});
}
}
