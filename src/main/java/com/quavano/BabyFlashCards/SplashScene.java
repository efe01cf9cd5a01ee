/*
 * Shows a loading image as soon as it is built and, after a fixed count of engine updates, plays
 * the scroll sound and makes the activity's menu scene current. onLoadResource must run before
 * setBackground, since it creates the sprite that setBackground attaches.
 */
package com.quavano.BabyFlashCards;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class SplashScene extends Scene {
	BabyFlashCardsActivity activity;
	SoundEffect sound;
	Sprite background;
    Scene me = this;

	public SplashScene(final BabyFlashCardsActivity activity) {
		Log.d("Baby Flash Card", "Load Scene: Splash Scene");
		this.activity = activity;
		this.onLoadResource();
		this.setBackground();
		this.changeScene();
		sound = new SoundEffect(activity);
	}

	protected void setBackground() {
		this.attachChild(background);
	}
	protected void onLoadResource() {
		final Texture backgroundTexture = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final TextureRegion backgroundRegion = TextureRegionFactory
				.createFromAsset(backgroundTexture, activity, "loading.png",
								0, 0);
		activity.getEngine().getTextureManager().loadTexture(backgroundTexture);
		background = new Sprite(0, 0, backgroundRegion);
	}

	// Switches to the menu after 300 update ticks
	private void changeScene() {
		this.registerUpdateHandler(new IUpdateHandler() {
			int timer = 0;

			public void reset() {
			}

			public void onUpdate(float pSecondsElapsed) {
				timer++;
				// timer > 300 fires on the 301st update; the handler then unregisters itself so
				// the switch and the sound happen once. sound is set at the end of the
				// constructor, well before that update.
				if (timer > 300) {
					sound.scrollSound();
					activity.getEngine().setScene(activity.menuScene);
					me.detachChild(me);
					me.unregisterUpdateHandler(this);
				}
			}
		});
	}
}
