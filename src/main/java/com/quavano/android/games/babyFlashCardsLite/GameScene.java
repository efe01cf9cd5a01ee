package com.quavano.android.games.babyFlashCardsLite;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavano.BabyFlashCards.CategoryDB;
import com.quavano.BabyFlashCards.GraphicFilesDB;
import com.quavano.android.andengine.SceneTransition.AfterTransition;
import com.quavano.android.andengine.SceneTransition.SceneTransition;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Shows the cards one at a time, skipping cards whose category is switched off, and wraps at both
 * ends.
 */
public class GameScene extends Scene {

	BabyFlashCardsActivity activity;
	CardScene card;
	GraphicFilesDB graphicFilesDB;
	String[] cardPath;
	String[] cardLabel;
	String[] cardCategory;
	int counter=-1;
	boolean quest;
	
	String[] categoryName;
	boolean[] category;
	
	IUpdateHandler autoPlay;
	
	public GameScene(BabyFlashCardsActivity activity,boolean quest,boolean autoPlay) {
		this.activity=activity;
		this.quest=quest;
		onLoadResource();
		loadFirstCard();
		if(autoPlay) {
			autoPlay();
		}
	}
	
	private void onLoadResource() {
		CategoryDB categoryDB=new CategoryDB();
		categoryDB.setInputData(readText.readTXT(activity, "category_list_en.txt"));
		// Preferences are keyed by each category's label, while cards name its first field.
		String[] categoryLabel=categoryDB.getCategoryLabel();
		categoryName=categoryDB.getCategoryName();
		SharedPreferences categorySetting=activity.getSharedPreferences("category", Context.MODE_PRIVATE);
		category=new boolean[categoryLabel.length];
		for(int i=0;i<categoryLabel.length;i++) {
			category[i]=categorySetting.getBoolean(categoryLabel[i], true);
		}
		
		graphicFilesDB=new GraphicFilesDB();
		graphicFilesDB.setInputData(readText.readTXT(activity, "card_list_en.txt"));
		// getPaths parses the list, so it comes before the other getters.
		cardPath=graphicFilesDB.getPaths();
		cardLabel=graphicFilesDB.getCardLabels();
		cardCategory=graphicFilesDB.getCardCategory();
	}
	
	/**
	 * Steps one card forward (+1) or back (-1), wrapping, until the card's category is on.
	 */
	private void stepCard(int step) {
		boolean skip;
		do {
			counter=(counter+step+graphicFilesDB.getLength())%graphicFilesDB.getLength();
			skip=false;
			for(int j=0;j<category.length;j++) {
				if(cardCategory[counter].equals(categoryName[j])&&!category[j]) {
					skip=true;
				}
			}
		} while(skip);
	}
	
	private void loadFirstCard() {
		// counter starts at -1, so the first enabled card from index 0 is taken
		stepCard(1);
		card=new CardScene(activity,this,cardLabel[counter],cardPath[counter],quest);
		// the card is shown once all its textures are loaded to hardware
		activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(card.isLoadedToHardware()) {
					setChildScene(card,true,true,true);
					activity.getEngine().unregisterUpdateHandler(this);
				}
			}
			@Override
			public void reset() {
			}
		});
	}
	
	public void loadNextCard() {
		stepCard(1);
		SceneTransition.setTransitionLeftOut(activity, card, new AfterTransition() {
			@Override
			public void run() {
				slideCardIn(320f);
			}
		});
	}
	
	public void loadPreviousCard() {
		stepCard(-1);
		SceneTransition.setTransitionRightOut(activity, card, new AfterTransition() {
			@Override
			public void run() {
				slideCardIn(-320f);
			}
		});
	}
	
	/**
	 * The new card starts one screen width to the side it slides in from.
	 */
	private void slideCardIn(float x) {
		card.unloadTexture();
		card=new CardScene(activity,this,cardLabel[counter],cardPath[counter],quest);
		card.setPosition(x,0);
		setChildScene(card,true,true,true);
		if(x>0) {
			SceneTransition.setTransitionRightIn(activity, card, new AfterTransition());
		} else {
			SceneTransition.setTransitionLeftIn(activity, card, new AfterTransition());
		}
	}
	
	/**
	 * Counts updates, not seconds: the next card comes every 150 updates.
	 */
	private void autoPlay() {
		autoPlay=new IUpdateHandler() {
			int timer=0;
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(timer==150) {
					loadNextCard();
					timer=0;
				}
				timer++;
			}
			@Override
			public void reset() {
			}
		};
		activity.getEngine().registerUpdateHandler(autoPlay);
	}
	
	/**
	 * Called by the card's home button after the menu is set.
	 */
	public void onDestroy() {
		card.unloadTexture();
		activity.getEngine().unregisterUpdateHandler(autoPlay);
	}
}
