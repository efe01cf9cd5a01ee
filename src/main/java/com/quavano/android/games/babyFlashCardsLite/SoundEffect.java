/*
 * Loads three sound effects from assets into one SoundManager and plays them on request. If
 * loading fails, the exception is printed and the sounds not yet loaded stay null. onDestroy
 * resets the factory and releases the manager and each sound.
 */
package com.quavano.android.games.babyFlashCardsLite;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SoundEffect {
	SoundManager soundManger=new SoundManager();
	Sound click;
	Sound card;
	Sound scroll;
	
	public SoundEffect(BaseGameActivity activity) {
		try{
			click=SoundFactory.createSoundFromAsset(soundManger, activity, "Sfx/click.wav");
			card=SoundFactory.createSoundFromAsset(soundManger, activity, "Sfx/card.wav");
			scroll=SoundFactory.createSoundFromAsset(soundManger, activity, "Sfx/scroll.wav");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void cardSound() {
		card.play();
	}
	
	public void clickSound() {
		click.play();
	}
	
	public void scrollSound() {
		scroll.play();
	}
	
	public void onDestroy() {
		SoundFactory.reset();
		soundManger.releaseAll();
		scroll.release();
		click.release();
		card.release();
		
	}
}
