/*
 * Builds the main menu: a background, buttons for play, quest, settings and more apps, and a
 * parental lock that is dragged downward. While the lock is in place, only the lock, play and
 * quest take touches. Dragging the lock far enough registers the settings and more-apps buttons
 * for 150 engine updates, after which lock() removes them again. Play and quest start a GameScene
 * only when at least one category in the "category" preferences is on. Both read autoRun from the
 * "system" preferences.
 */
package com.quavano.android.games.babyFlashCardsLite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.quavano.BabyFlashCards.CategoryDB;

import com.quavano.android.andengine.SceneTransition.AfterTransition;
import com.quavano.android.andengine.SceneTransition.SceneTransition;
import com.quavano.android.andengine.entity.factory.OnAreaTouchHandler;
import com.quavano.android.andengine.entity.factory.SpriteFactory;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class MenuScene extends Scene {

	/**
	 * Lets anonymous handlers call this scene's methods, as the quest button does.
	 */
	MenuScene me=this;

	BabyFlashCardsActivity activity;

	Sprite moreAppsButton;
	Sprite settingButton;
	Sprite lock;

	boolean clicked=false;
	/**
	 * Screen y where the current drag on the lock began.
	 */
	float mousePosition=0;

	SoundEffect sound;
	
	public MenuScene(BabyFlashCardsActivity activity) {
		Log.d("Baby Flash Card","Load Scene: Menu Scene");
		
		this.activity=activity;

		onLoadBackground();
		sound=new SoundEffect(activity);

	}
	
	private void onLoadBackground() {
		this.setBackground(new ColorBackground(0f, 0f, 0f,0f));

		attachChild(SpriteFactory.getSprite(activity, 512, 512, "Interface/bg_menu_lite.png", 0, 0));
		settingButton=SpriteFactory.getSprite(activity, 64, 64, "Interface/btn_setting.png",230,380,50,50, this, new OnAreaTouchHandler() {
			@Override
			public boolean onAreaTouched(ITouchArea touchArea,
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) {
					Log.d("Testing", "setting button down");
					sound.clickSound();
	
					// The shared settings scene starts at y=480 and is attached to this menu while
					// it slides up. Once the slide ends, it is detached and made the engine's
					// scene.
					SettingScene setting=activity.setting;
					setting.setPosition(0, 480);
					MenuScene.this.attachChild(setting);
					SceneTransition.setTransitionUpIn(activity, setting,new AfterTransition() {
						@Override
						public void run() {
							MenuScene.this.detachChild(setting);
							activity.getEngine().setScene(setting);
						}
					});
				}
				return false;
			}			
		});
		attachChild(settingButton);
		
		Sprite playButton=SpriteFactory.getSprite(activity, 256, 64, "Interface/btn_play.png", 20,275,this, new OnAreaTouchHandler() {
			@Override
			public boolean onAreaTouched(ITouchArea touchArea,
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Like the settings button, only ACTION_DOWN acts, so one tap starts one game.
				if(pSceneTouchEvent.getAction()!=TouchEvent.ACTION_DOWN) return false;
				sound.cardSound();
				play();
				return false;
			}
		});
		attachChild(playButton);
		
		Sprite questButton=SpriteFactory.getSprite(activity, 128, 64, "Interface/btn_quest.png", 193,286, this, new OnAreaTouchHandler() {
			@Override
			public boolean onAreaTouched(ITouchArea touchArea,
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// only ACTION_DOWN acts, as on play
				if(pSceneTouchEvent.getAction()!=TouchEvent.ACTION_DOWN) return false;
				sound.cardSound();
				me.quest();
				return false;
			}
		});
		attachChild(questButton);
		
		moreAppsButton=SpriteFactory.getSprite(activity, 256, 64, "Interface/btn_moreapps.png", 0,380,this, new OnAreaTouchHandler() {
			@Override
			public boolean onAreaTouched(ITouchArea touchArea,
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// only ACTION_DOWN acts, so one tap opens the market once
				if(pSceneTouchEvent.getAction()!=TouchEvent.ACTION_DOWN) return false;
				sound.clickSound();
				Intent intent=new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://market.android.com/search?q=\"baby cortex\""));
				activity.startActivity(intent);
				return false;
			}
		});
		attachChild(moreAppsButton);
		
		// The lock texture has to be loaded into the texture manager before its region can be
		// drawn.
		Texture lockTexture=new Texture(512,256,TextureOptions.BILINEAR);
		activity.getEngine().getTextureManager().loadTexture(lockTexture);
		TextureRegion lockRegion=TextureRegionFactory.createFromAsset(lockTexture, activity, "Interface/menu_parentallock.png", 0, 0);
		// Parental lock: ACTION_DOWN records the grab point on the screen and ACTION_MOVE lets the
		// lock move only downward. For example, dragging 80 px gives mY=415.
		lock=new Sprite(0,335,lockRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) {
					mousePosition=pSceneTouchEvent.getY();
					Log.d("Baby Flash Card","touch d: "+pTouchAreaLocalY);
				} else if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE) {
					// The move only counts while the touch is inside the lock (local y above 0)
					// and below where the drag began. The offset is added to the rest position
					// 335.
					if(pTouchAreaLocalY>0&&pSceneTouchEvent.getY()-mousePosition>0) {
						Log.d("Baby Flash Card","touch move: "+pTouchAreaLocalY);
						mY=pSceneTouchEvent.getY()-mousePosition+335;
					}
				} else if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP||pSceneTouchEvent.getAction()==TouchEvent.ACTION_OUTSIDE) {
					Log.d("Testing","mY: "+mY);
					// A drop beyond y=410, that is a drag of more than 75 px, unlocks the menu and
					// hides the lock. Any shorter drop snaps the lock back to 335.
					if(mY>410) {
						unlock();
						this.setVisible(false);
						// Counts update calls, not seconds, so the unlocked window lasts 150
						// frames whatever the frame rate. The handler then restores the lock and
						// unregisters itself, so it runs only once.
						activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
							int timer=0;
							@Override
							public void onUpdate(float pSecondsElapsed) {
								timer++;
								if(timer>150) {
									lock();
									lock.setPosition(0,335);
									lock.setVisible(true);
									activity.getEngine().unregisterUpdateHandler(this);
								}
							}
							@Override
							public void reset() {
							}
						});
					} else {
						mY=335;
					}
				}
				// Returning true consumes every touch on the lock, including those that do
				// nothing.
				return true;
			}			
		};
		attachChild(lock);
		// The menu starts locked.
		lock();
	}
	
	/**
	 * Re-registers the lock's touch area and takes away the settings and more-apps buttons. unlock
	 * does the reverse.
	 */
	public void lock() {
		Log.d("Baby Flash Card","lock");
		this.registerTouchArea(lock);
		this.unregisterTouchArea(moreAppsButton);
		this.unregisterTouchArea(settingButton);
	}
	
	public void unlock() {
		Log.d("Baby Flash Card","unlock");
		this.unregisterTouchArea(lock);
		this.registerTouchArea(moreAppsButton);
		this.registerTouchArea(settingButton);
	}
	
	/**
	 * Differs from quest only in passing false instead of true as GameScene's second argument.
	 */
	public void play() {
		SharedPreferences systemSetting=activity.getSharedPreferences("system", Context.MODE_PRIVATE);
		boolean autoRun=systemSetting.getBoolean("autoRun", false);

		//check that at least one category is turned on
		if(checkCategory()) {
			activity.getEngine().setScene(new GameScene(activity,false,autoRun));			
		} else {
			ShowMsgDialog("You should turn on at least one category");
		}
	}
	
	public void quest() {
		SharedPreferences systemSetting=activity.getSharedPreferences("system", Context.MODE_PRIVATE);
		boolean autoRun=systemSetting.getBoolean("autoRun", false);
		
		//check that at least one category is turned on
		if(checkCategory()) {
			activity.getEngine().setScene(new GameScene(activity,true,autoRun));
		} else {
			ShowMsgDialog("You should turn on at least one category");
		}
	}
	
	/**
	 * Reads the category list from the asset file. It returns true at the first label whose stored
	 * flag is on, and a label with no stored value counts as on. An empty list returns false.
	 */
	public boolean checkCategory() {
		CategoryDB categoryDB=new CategoryDB();
		categoryDB.setInputData(readText.readTXT(activity, "category_list_en.txt"));
		String[] categoryLabel=categoryDB.getCategoryLabel();
		SharedPreferences categorySetting=activity.getSharedPreferences("category", Context.MODE_PRIVATE);
		
		boolean[] category=new boolean[categoryLabel.length];
		
		if(categorySetting!=null) {
			for(int i=0;i<categoryLabel.length;i++) {
				category[i]=categorySetting.getBoolean(categoryLabel[i], true);
				if(category[i]) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Shows a dialog with one OK button. The button's listener does nothing, so pressing OK only
	 * closes the dialog.
	 */
	private void ShowMsgDialog(String Msg) {
		// set AlertDialog
		AlertDialog.Builder MyAlertDialog= new AlertDialog.Builder(activity);
		MyAlertDialog.setTitle("Wronging");
		MyAlertDialog.setMessage(Msg);
		// the set for the button event of AlertDialog
		DialogInterface.OnClickListener OkClick= new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		};	
		MyAlertDialog.setNeutralButton("OK", OkClick);
		MyAlertDialog.show();
	}
	
	public void onDestroy(){
	}


}
