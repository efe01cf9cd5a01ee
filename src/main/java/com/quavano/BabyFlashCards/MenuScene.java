/*
 * Builds the main menu: a background, play and quest buttons that start a game, and settings and
 * more-apps buttons kept behind a draggable parental lock. The lock sprite and the two guarded
 * buttons trade touch areas through lock() and unlock(), and an engine update handler re-locks
 * after a fixed number of frames. play() and quest() first check the stored category switches,
 * then either swap the engine's scene for a new GameScene or show a dialog. The settings scene is
 * taken from the activity and slid in over this one before it becomes the engine's scene.
 */
package com.quavano.BabyFlashCards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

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
	BabyFlashCardsActivity activity;
	SoundEffect sound;
	
    Sprite imageSprite[];

    MenuScene me = this;

    Sprite settingButton;
    Sprite moreAppsButton;
    Sprite lock;
    
    boolean clicked = false;
    /**
     * Screen Y where the last press on the lock began; the drag distance is measured from it.
     */
    float mousePosition = 0;
    
	public MenuScene(final BabyFlashCardsActivity activity) {
		Log.d("Baby Flash Card", "Load Scene: Menu Scene");
		this.activity = activity;
		// The buttons are built before the SoundEffect exists; their handlers only read sound when
		// touched, after the constructor has finished.
		this.onLoadBackground();
		sound = new SoundEffect(activity);
	}
	
	private void onLoadBackground() {
		this.setBackground(new ColorBackground(0, 0, 0, 0));
		
		this.attachChild(SpriteFactory.getSprite(
        		activity,
        		512, 512,
        		"Interface/bg_menu.png",
        		0, 0));
		
		settingButton = SpriteFactory.getSprite(
        		activity,
        		64, 64,
        		"Interface/btn_setting.png",
        		230, 380, 50, 50,
        		this, new OnAreaTouchHandler(){
					@Override
					public boolean onAreaTouched(ITouchArea touchArea,
							TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// The settings scene starts at y 480 and is attached to this menu so the
						// upward transition shows it sliding over the menu; once the slide ends it
						// is detached before the engine switches to it, so it is not still a child
						// of this scene.
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							Log.d("Testing", "setting button down");
							sound.clickSound();
							final SettingScene setting = activity.setting;
							setting.setPosition(0, 480);
				    		attachChild(setting);
							SceneTransition.setTransitionUpIn(activity, setting, new AfterTransition(){
								@Override
								public void run() {
									detachChild(setting);
									activity.getEngine().setScene(setting);
								}
							});
						}
						return false;
					}
        	}); 
		this.attachChild(settingButton);
		
		Sprite playButton = SpriteFactory.getSprite(
        		activity,
        		256, 64,
        		"Interface/btn_play.png",
        		20, 275,
        		this, new OnAreaTouchHandler(){
					@Override
					public boolean onAreaTouched(ITouchArea touchArea,
							TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Only the press acts, as on the settings button, so one tap starts one game.
						if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) return false;
						sound.cardSound();
						play();
						return false;
					}
        	}); 
		this.attachChild(playButton);
		
		Sprite questButton = SpriteFactory.getSprite(
        		activity,
        		128, 64,
        		"Interface/btn_quest.png",
        		193, 286,
        		this, new OnAreaTouchHandler(){
					@Override
					public boolean onAreaTouched(ITouchArea touchArea,
							TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Only the press acts, as on the settings button, so one tap starts one game.
						if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) return false;
						sound.cardSound();
						me.quest();
						return false;
					}
        	}); 
		this.attachChild(questButton);
        
		moreAppsButton = SpriteFactory.getSprite(
        		activity,
        		256, 64,
        		"Interface/btn_moreapps.png",
        		0, 380,
        		this, new OnAreaTouchHandler(){
					@Override
					public boolean onAreaTouched(ITouchArea touchArea,
							TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Only the press acts, as on the settings button, so one tap opens the market once.
						if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) return false;
						sound.clickSound();
						
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse("https://market.android.com/details?id=com.example.babypiano&feature=search_result"));
						activity.startActivity(i);
						
						return false;
					}
        	}); 
		this.attachChild(moreAppsButton);
		
		Texture texture = new Texture(512, 256, TextureOptions.BILINEAR);
		activity.getEngine().getTextureManager().loadTexture(texture);
		final TextureRegion textureRegion = TextureRegionFactory.createFromAsset(texture, activity, "Interface/menu_parentallock.png",
				0, 0);
		// Parental lock: dragging it far enough down unlocks the buttons for a while
        lock = new Sprite(0, 335, textureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Records where on the screen the finger went down, so moves are measured from
				// that point and not from the sprite, which moves with them.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mousePosition = pSceneTouchEvent.getY();
					Log.d("Baby Flash Card", "touch d: " + pTouchAreaLocalY);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					// Only drags below the press point move the lock, and mY becomes 335 plus that
					// distance, so dragging 100 px down puts it at 435; upward drags leave it
					// where it is.
					if (pTouchAreaLocalY > 0){
						if(pSceneTouchEvent.getY() - mousePosition > 0){
							Log.d("Baby Flash Card", "touch move: " + pTouchAreaLocalY);
							mY = pSceneTouchEvent.getY() - mousePosition + 335;
						}
					}
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
					
					Log.d("Testing", "mY: " + mY);
					// Released more than 75 px below its rest position of 335, the lock opens; any
					// shorter drag snaps it back to 335.
					if(mY > 410){
						unlock();
						this.setVisible(false);
						// Counts engine updates, not seconds: on the 151st update it re-locks,
						// puts the lock back at rest, shows it and removes itself so it runs only
						// once.
						activity.getEngine().registerUpdateHandler(new IUpdateHandler(){
							int timer = 0;
							@Override
							public void reset() { }
							@Override
							public void onUpdate(float pSecondsElapsed) {
								timer++;
								if(timer > 150){
									lock();
									lock.setPosition(0, 335);
									lock.setVisible(true);
									activity.getEngine().unregisterUpdateHandler(this);
								}
							}
						});
					}
					else mY = 335;
				} 
				// Returning true for every action keeps the lock consuming all of its touches,
				// including moves and releases.
				return true;
			}
		};
		this.attachChild(lock);
		this.lock();
	}
	
	/**
	 * Makes the lock the only one of the three that takes touches; unlock() is its exact reverse.
	 * The constructor ends with lock(), so the menu starts locked.
	 */
	public void lock(){
		Log.d("Baby Flash Card", "lock");
		this.registerTouchArea(lock);
		this.unregisterTouchArea(moreAppsButton);
		this.unregisterTouchArea(settingButton);
	}
	public void unlock(){
		Log.d("Baby Flash Card", "unlock");
		this.unregisterTouchArea(lock);
		this.registerTouchArea(moreAppsButton);
		this.registerTouchArea(settingButton);
	}
	
	/**
	 * Reads autoRun from the "system" preferences, false if unset, and starts a normal game;
	 * quest() differs only in passing true as the second GameScene argument.
	 */
	public void play() {
		SharedPreferences systemSetting = activity.getSharedPreferences("system", Context.MODE_PRIVATE);
		boolean autoRun = systemSetting.getBoolean("autoRun", false);
    	if(checkCategory()) activity.getEngine().setScene(new GameScene(activity, false, autoRun));
    	else ShowMsgDialog("You should turn on at least one category");
    }
    
    public void quest() {
    	SharedPreferences systemSetting = activity.getSharedPreferences("system", Context.MODE_PRIVATE);
		boolean autoRun = systemSetting.getBoolean("autoRun", false);
    	if(checkCategory()) activity.getEngine().setScene(new GameScene(activity, true, autoRun));
    	else ShowMsgDialog("You should turn on at least one category");
    }
    
    /**
     * Returns true as soon as one category listed in the asset file is switched on; a label never
     * saved counts as on, so with no stored preferences and at least one label the answer is true.
     * It returns false only when every label is stored as off or the list is empty.
     */
    public boolean checkCategory(){
    	CategoryDB categoryDB = new CategoryDB();
    	categoryDB.setInputData(readText.readTXT(activity, "category_list_en.txt"));
    	String[] categoryLabel = categoryDB.getCategoryLabel();
    	
    	SharedPreferences categorySetting = activity.getSharedPreferences("category", Context.MODE_PRIVATE);
		boolean[] category = new boolean[categoryLabel.length];
		
		if(categorySetting != null){
			for(int i = 0; i < categoryLabel.length; i++){
		    	category[i] = categorySetting.getBoolean(categoryLabel[i], true);
		    	if(category[i] == true) return true;
		    }
		}
		
    	return false;
    }
    
    /**
     * Shows a single-button alert; the OK listener does nothing, so pressing it only closes the
     * dialog.
     */
    private void ShowMsgDialog(String Msg){
		 AlertDialog.Builder MyAlertDialog = new AlertDialog.Builder(activity);

		 MyAlertDialog.setTitle("Wronging");
		 MyAlertDialog.setMessage(Msg);
		 DialogInterface.OnClickListener OkClick = new DialogInterface.OnClickListener()
		    {
		        public void onClick(DialogInterface dialog, int which)
		        {
		 
		        }
		    };
		 MyAlertDialog.setNeutralButton("OK", OkClick);
		 MyAlertDialog.show();
	}

	public void onDestroy(){

	}
}
