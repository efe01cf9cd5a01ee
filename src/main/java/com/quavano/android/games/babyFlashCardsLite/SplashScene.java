/*
 * Shows the loading image as a splash screen. After 300 update calls it plays the scroll sound and
 * makes the activity's menu scene the engine's scene. onLoadResource must run before
 * setBackground, because it creates the sprite that setBackground attaches.
 */
package com.quavano.android.games.babyFlashCardsLite;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class SplashScene extends Scene {

	Scene me=this;
	Sprite background;
	
	BabyFlashCardsActivity activity;
	
	SoundEffect sound;
	
	public SplashScene(BabyFlashCardsActivity activity) {
		Log.d("Baby Flash Card","Load Scene: Splash Scene");
		
		this.activity=activity;

		onLoadResource();
		setBackground();
		changeScene();
		
		sound=new SoundEffect(activity);
		
	}
	protected void setBackground() {
		this.attachChild(background);
	}
	
	protected void onLoadResource() {
		Texture backgroundTexture=new Texture(512,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The region is cut from the texture, and the texture is then loaded into the texture
		// manager so the sprite can be drawn.
		TextureRegion backgroundRegion=TextureRegionFactory.createFromAsset(backgroundTexture,activity,"loading.png",0,0);
		activity.getEngine().getTextureManager().loadTexture(backgroundTexture);
		background=new Sprite(0,0,backgroundRegion);
	}
	
	private void changeScene() {
		
		// The timer counts update calls, not seconds, so the splash length depends on the frame
		// rate. Unregistering the handler makes the switch happen only once.
		registerUpdateHandler(new IUpdateHandler() {
			int timer=0;
			@Override
			public void onUpdate(float pSecondsElapsed) {
				timer++;
				if(timer>300) {
					sound.scrollSound();
					activity.getEngine().setScene(activity.menuScene);
					SplashScene.this.detachChild(me);
					unregisterUpdateHandler(this);
				}
			}
			@Override
			public void reset() {
			}
		});
	}
}
