/*
 * Package-private contract for a single no-argument run callback, implemented by AfterTransition.
 */
package com.quavano.android.andengine.SceneTransition;

interface AfterTransitionMethod {
	public void run ();
}
