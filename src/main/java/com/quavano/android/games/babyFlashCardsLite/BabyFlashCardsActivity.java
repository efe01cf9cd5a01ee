package com.quavano.android.games.babyFlashCardsLite;

import org.anddev.andengine.entity.scene.Scene;

/**
 * The Lite edition: the full edition's activity with Lite's own menu, settings and splash.
 */
public class BabyFlashCardsActivity extends com.quavano.BabyFlashCards.BabyFlashCardsActivity {
	public SettingScene setting;
	public MenuScene menuScene;

	@Override
	public void onLoadResources() {
		menuScene=new MenuScene(this);
		setting=new SettingScene(this, menuScene);
	}

	@Override
	public Scene onLoadScene() {
		return new SplashScene(this);
	}
}
