/*
 * Loads the click, card and scroll sound effects from assets once, through the activity's engine
 * sound manager, and plays each on request. If loading throws, the error is printed and the
 * failing sound and any after it stay null.
 */
package com.quavano.BabyFlashCards;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SoundEffect {
	Sound click;
	Sound card;
	Sound scroll;
	public SoundEffect(BaseGameActivity activity){
		try {
			click = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity,"Sfx/click.wav");
			card = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity,"Sfx/card.wav");
			scroll = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity,"Sfx/scroll.wav");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	public void cardSound(){
		card.play();
	}
	public void clickSound(){
		click.play();
	}
	public void scrollSound(){
		scroll.play();
	}
}
