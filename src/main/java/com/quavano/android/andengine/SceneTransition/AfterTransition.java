/*
 * No-op callback that SceneTransition runs after a scene move; subclasses override run.
 */
package com.quavano.android.andengine.SceneTransition;

/**
 * 场景切换动画结束后的回调，子类重写 run
 */
public class AfterTransition implements AfterTransitionMethod{
	@Override
    public void run() {
    }
}
