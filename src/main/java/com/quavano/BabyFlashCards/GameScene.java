/*
 * Runs a flash-card session: it loads the card and category lists from assets, reads which
 * categories are enabled from the "category" preferences, and shows one CardScene at a time as its
 * child scene. A shared counter indexes the parallel card arrays; addCard and delCard move it
 * forward or back, wrapping around and skipping cards of disabled categories. loadNextCard and
 * loadPreviousCard slide the current card out, then build and slide in the card at the new
 * counter, while setCard shows the first one without animation. An optional auto-play handler
 * advances the cards after a fixed count of updates.
 */
package com.quavano.BabyFlashCards;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quavano.android.andengine.SceneTransition.AfterTransition;
import com.quavano.android.andengine.SceneTransition.SceneTransition;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;

public class GameScene extends Scene {

	BabyFlashCardsActivity activity;
	public CardScene card;
	GameScene me = this;
	String[] cardLabel, cardPath, cardVoicePath,cardCategory;
	int counter = -1;
	GraphicFilesDB gf;
	boolean quest = false;
	
	CategoryDB categoryDB;
	String[] categoryName,categoryLabel;
	SharedPreferences categorySetting;
	boolean[] category;

	public GameScene(BabyFlashCardsActivity mActivity) {
		activity = mActivity;
		onLoadResource();
		loadFirstCard();
	}
	
	IUpdateHandler autoPlay;
	public GameScene(BabyFlashCardsActivity mActivity, boolean Quest, boolean autoPlay) {
		activity = mActivity;
		quest = Quest;
		onLoadResource();
		loadFirstCard();
		Log.d("Baby Flash Card","autoPlay: "+autoPlay);
		if(autoPlay){
			autoPlay();
		}
	}
	
	public float getCardX(){
		return card.getX();
	}
	
	public void setCardPosition(float x){
		card.setPosition(x, 0);
	}
	
	private void onLoadResource() {

		// read Category
		categoryDB = new CategoryDB();
		// CategoryDB parses inside setInputData, so the label and name arrays are ready right
		// after this call.
		categoryDB.setInputData(readText.readTXT(activity, "category_list_en.txt"));
		categoryLabel = categoryDB.getCategoryLabel();
		categoryName = categoryDB.getCategoryName();
		categorySetting = activity.getSharedPreferences("category", Context.MODE_PRIVATE);	
		if(categoryLabel != null){
			category = new boolean[categoryLabel.length]; 
		    for(int i = 0; i<categoryLabel.length;i++){
		    	// Categories default to enabled; the key is the category label, while matching
		    	// against cards later uses the category name at the same index.
		    	category[i] = categorySetting.getBoolean(categoryLabel[i], true);
		    }
		}//end if

		// read card_list
		gf = new GraphicFilesDB();
		gf.setInputData(readText.readTXT(activity, "card_list_en.txt"));
		counter = gf.TOTAL_TEXTURES;
		// getPaths must run before the other getters: it triggers the parse that fills the label,
		// voice and category arrays.
		cardPath = gf.getPaths();
		cardLabel = gf.getCardLabels();
		cardVoicePath = gf.getCardVoicePath();
		cardCategory = gf.getCardCategory();
	}
	
	/**
	 * Steps the counter forward, wrapping from getLength() back to 0, and repeats while the landed
	 * card's category name belongs to a disabled category. Example: with 255 cards and counter
	 * 254, the step gives 255, which wraps to 0; if card 0's category is disabled it continues to
	 * 1.
	 */
	public void addCard(){
		boolean check = false;
		do{
			check = false;
			counter++;
			if(counter >= gf.getLength()){
				counter = 0;
			} else if(counter <0){
				counter = gf.getLength()-1;
			}
			for(int j = 0;j<category.length;j++){
				if(cardCategory[counter].equals(categoryName[j]) && category[j] == false){
					
					check = true;		   
				}
			}
			
		}while(check);
		
	}
	
	/**
	 * Mirror of addCard moving backwards: from 0 the step gives -1, which wraps to getLength()-1.
	 */
	public void delCard(){
		boolean check = false;
		do{
			check = false;
			counter--;
			if(counter >= gf.getLength()){
				counter = 0;
			} else if(counter<0){
				counter = gf.getLength()-1;
			}
			for(int j = 0;j<category.length;j++){
				if(cardCategory[counter].equals(categoryName[j]) && category[j] == false){
					check = true;		   
				}
			}
			
		}while(check);
		
	}

	public void loadFirstCard() {
		// Starting from -1 makes the first addCard land on 0, or on the first enabled card after
		// it.
		counter=-1;
		addCard();

		setCard(counter);
	}

	/**
	 * Run once the current card has slid off to the left; counter was already advanced by addCard,
	 * so the replacement is built at x = 320 and slides in from the right.
	 */
	AfterTransition leftOutTransition = new AfterTransition() {

		@Override
		public void run() {
			Log.d("testing", "counter: " + counter);
			card.unloadTexture();
			setCardRight(counter,320);
		}
	};
	public void loadNextCard() {
		addCard();
		SceneTransition.setTransitionLeftOut(activity, card, leftOutTransition);
	}

	/**
	 * Counterpart for going back: the card at the counter set by delCard is placed at x = 320 and
	 * brought in with the left-in transition.
	 */
	AfterTransition rightOutTransition = new AfterTransition() {

		@Override
		public void run() {
			Log.d("testing", "counter: " + counter);
			card.unloadTexture();
			setCardLeft(counter,320);
		}
	};
	public void loadPreviousCard() {
		Log.d("Testing","load Previous Card");
		delCard();
		SceneTransition.setTransitionRightOut(activity, card, rightOutTransition);
	}

	AfterTransition inTransition = new AfterTransition() {
		
		@Override
		public void run() {

		}
	};
	public void setCardLeft(int cardNumber,int y) {
		counter = cardNumber;
		if (me.hasChildScene()) {
			card.unloadTexture();
		}
		if (counter >= gf.getLength()) {
			counter = 0;
		} else if (counter < 0) {
			counter = gf.getLength()-1;
		}
		Log.d("Testing","Testing: " + counter);
		me.detachChildren();
		card = new CardScene(activity, me, cardLabel[counter],
				cardPath[counter],cardVoicePath[counter],quest);
		card.setPosition(y, 0);
		me.setChildScene(card, true, true, true);
		SceneTransition.setTransitionLeftIn(activity, card, inTransition);

			activity.getEngine().registerUpdateHandler(new IUpdateHandler() {

				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(float pSecondsElapsed) {
					activity.getEngine().unregisterUpdateHandler(this);

				}
			});
	}
	public void setCardRight(int cardNumber,int y) {
		if (me.hasChildScene()) {
			card.unloadTexture();
		}
		if (counter >= gf.getLength()) {
			counter = 0;
		} else if (counter < 0) {
			counter = gf.getLength()-1;
		}
		
		Log.d("Testing","Testing: " + counter);
		me.detachChildren();
		card = new CardScene(activity, me, cardLabel[counter],
				cardPath[counter],cardVoicePath[counter],quest);
		card.setPosition(y, 0);
		me.setChildScene(card, true, true, true);
		SceneTransition.setTransitionRightIn(activity, card, inTransition);

			activity.getEngine().registerUpdateHandler(new IUpdateHandler() {

				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(float pSecondsElapsed) {
					activity.getEngine().unregisterUpdateHandler(this);

				}
			});
	}

	/**
	 * Used for the first card: the new card is not attached until a per-update handler sees all
	 * its textures loaded to hardware, and then the handler removes itself.
	 */
	public void setCard(int cardNumber) {
			
		if (me.hasChildScene()) {
			card.unloadTexture();
		}
		if (counter >= gf.getLength()) {
			counter = 0;
		} else if (counter < 0) {
			counter = gf.getLength()-1;
		}
		me.detachChildren();
		card = new CardScene(activity, me, cardLabel[counter],
				cardPath[counter],cardVoicePath[counter],quest);
		card.setPosition(0, 0);
		
			// show the card once all its textures are loaded to hardware
			activity.getEngine().registerUpdateHandler(new IUpdateHandler() {

				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(float pSecondsElapsed) {
					if(card.isLoadedToHardware()){
						me.setChildScene(card, true, true, true);
						activity.getEngine().unregisterUpdateHandler(this);
					}
					

				}
			});
	}
	
	
	
	/**
	 * The timer counts update calls, not seconds: the first advance comes on the 151st update and
	 * each later one 150 updates after, because the reset to 0 is followed by the increment to 1
	 * in the same call.
	 */
	protected void autoPlay() {
		
		autoPlay = new IUpdateHandler() {
			int timer = 0;

			@Override
			public void reset() {
			}

			public void onUpdate(final float pSecondsElapsed) {
				Log.d("Baby Flash Card","autoPlay(timer): "+timer);
				if (timer == 150) {
					loadNextCard();
					timer = 0;
				}
				
				timer++;
				
			}
		};

		activity.getEngine().registerUpdateHandler(autoPlay);
	}
	
	/**
	 * Called when leaving for the menu; frees the current card's textures and unregisters the
	 * auto-play handler.
	 */
	public void onDestroy(){
		card.unloadTexture();
		activity.getEngine().unregisterUpdateHandler(autoPlay);
	}
}
