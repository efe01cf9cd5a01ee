/*
 * Builds the settings screen, with an on/off toggle for auto run and one for each category in
 * "category_list_en.txt". The saved states are loaded from SharedPreferences, and saveData writes
 * every toggle back each time one changes. MenuScene slides this scene in from below. The home
 * button makes the parent menu the active scene and slides this scene out as the menu's child.
 */
package com.quavano.android.games.babyFlashCardsLite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import com.quavano.BabyFlashCards.CategoryDB;

import com.quavano.android.andengine.SceneTransition.AfterTransition;
import com.quavano.android.andengine.SceneTransition.SceneTransition;
import com.quavano.android.andengine.entity.factory.OnAreaTouchHandler;
import com.quavano.android.andengine.entity.factory.SpriteFactory;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SettingScene extends Scene {
	
	SettingScene me=this;
	
	BabyFlashCardsActivity activity;
	/**
	 * Menu scene that the home button returns to.
	 */
	MenuScene parent; 
	
	CategoryDB categoryDB;
	String[] categoryLabel;
	/**
	 * fontTexture, font, textSprite and categoryTexture each hold one entry per category, by
	 * category index.
	 */
	Texture[] fontTexture;
	Font[] font;
	Text[] textSprite;
	Texture[] categoryTexture;

	SoundEffect sound;
	
	// system setting
	boolean autoRun;
	boolean quickTouch;
	
	boolean cardTheme;
	boolean randomOrder;
	/**
	 * Parallel to categoryLabel: true means the category is on.
	 */
	boolean[] category;

	SharedPreferences systemSetting;
	SharedPreferences categorySetting;
	
	public SettingScene(BabyFlashCardsActivity activity,MenuScene parent) {
		Log.d("Baby Flash Card","SettingScene");
		
		this.activity=activity;
		this.parent=parent;
		
		// onLoadResource must run first, because onLoadBackground sizes its arrays from
		// categoryLabel and category.
		onLoadResource();
		onLoadBackground();
		sound=new SoundEffect(activity);

	}

	/**
	 * A category with no stored value defaults to on, and autoRun defaults to off.
	 */
	public void onLoadResource() {
		systemSetting=activity.getSharedPreferences("system", Context.MODE_PRIVATE);
		autoRun=systemSetting.getBoolean("autoRun", false);
		Log.d("Baby Flash Card","Share Preferences[auto run]: "+autoRun);
		
		// Load category
		categoryDB=new CategoryDB();
		categoryDB.setInputData(readText.readTXT(activity, "category_list_en.txt"));
		categoryLabel=categoryDB.getCategoryLabel();
		categorySetting=activity.getSharedPreferences("category", Context.MODE_PRIVATE);
		if(categoryLabel!=null) {
			category=new boolean[categoryLabel.length];
			for(int i=0;i<categoryLabel.length;i++) {
				category[i]=categorySetting.getBoolean(categoryLabel[i], true);
				Log.d("Baby Flash Card","Share Preferences["+i+"]: "+category[i]);
			}
		} else {
			Log.d("Baby Flash Card","category database null");
		}
	}

	public void onLoadBackground() {
		this.setBackgroundEnabled(false);
		this.setBackground(new ColorBackground(255,255f,255f,0f));
		attachChild(SpriteFactory.getSprite(activity, 512, 512, "Interface/bg_settings2.png", 0, 0));
		attachChild(SpriteFactory.getSprite(activity, 512, 512, "Interface/bg_settings3.png", 0, 0,320,480));
		attachChild(SpriteFactory.getTextSprite(activity, 40, 75, "Auto", 15f, Color.BLACK));

		Texture autoTexture=new Texture(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getEngine().getTextureManager().loadTexture(autoTexture);
		// The region holds two tiles side by side. Tile 0 shows off and tile 1 shows on, which is
		// how the handlers read the state back.
		TiledTextureRegion autoTextureRegion=TextureRegionFactory.createTiledFromAsset(autoTexture,activity,"Interface/setting_onoff.png",0,0,2,1);
		TiledSprite autoSprite=new TiledSprite(240,70,autoTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The state flips on ACTION_UP, so one tap toggles once, and both preferences
				// files are saved at once.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP) {
					sound.clickSound();
					if(this.getCurrentTileIndex()==0) {
						this.setCurrentTileIndex(1);
						autoRun=true;
					} else {
						this.setCurrentTileIndex(0);
						autoRun=false;
					}
					me.saveData();
				}
				return true;
			}
		};
		// The starting tile comes from the stored autoRun value.
		if(autoRun==true) {
			autoSprite.setCurrentTileIndex(1);
		} else {
			autoSprite.setCurrentTileIndex(0);
		}
		registerTouchArea(autoSprite);
		attachChild(autoSprite);
		
		TiledSprite[] categorySprite=new TiledSprite[categoryLabel.length];
		TiledTextureRegion[] textureRegion=new TiledTextureRegion[categoryLabel.length];
		categoryTexture=new Texture[categoryLabel.length];
		fontTexture=new Texture[categoryLabel.length];
		font=new Font[category.length];
		textSprite=new Text[categoryLabel.length];
		
		if(category!=null) {
			for(int i=0;i<category.length;i++) {
				final int number=i; //captured by the touch handler below
				
				// Each category gets its own 256x32 font texture and its own font. Rows sit 28 px
				// apart from y=100, so category i=2 is drawn at y=156.
				fontTexture[i]=new Texture(256, 32,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				activity.getEngine().getTextureManager().loadTexture(fontTexture[i]);
				font[i]=new Font(fontTexture[i],Typeface.create(Typeface.DEFAULT, Typeface.BOLD),15,true,Color.BLACK);
				activity.getEngine().getFontManager().loadFont(font[i]);
				textSprite[i]=new Text(40,(28*i)+100,font[i],categoryLabel[i]);
				attachChild(textSprite[i]);
				
				categoryTexture[i]=new Texture(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				activity.getEngine().getTextureManager().loadTexture(categoryTexture[i]);
				textureRegion[i]=TextureRegionFactory.createTiledFromAsset(categoryTexture[i],activity,"Interface/setting_onoff.png",0,0,2,1);
				// The toggle sits at x=240 on the same row as its label. Its handler flips
				// category[number] and saves.
				categorySprite[i]=new TiledSprite(240,(28*i)+100,textureRegion[i]){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP) {
							sound.clickSound();
							if(this.getCurrentTileIndex()==0) {
								this.setCurrentTileIndex(1);
								category[number]=true;
							} else {
								this.setCurrentTileIndex(0);
								category[number]=false;
							}
							me.saveData();							
						}
						return true;
					}					
				};
				if(category[i]==true) {
					categorySprite[i].setCurrentTileIndex(1);
				} else {
					categorySprite[i].setCurrentTileIndex(0);
				}
				registerTouchArea(categorySprite[i]);
				attachChild(categorySprite[i]);
			}
		}
		
		// The handler does not check the action, so any touch event on the button runs this
		// sequence. The parent becomes the engine's scene first. This scene is then attached to
		// the parent so it stays visible while it slides down, and it is detached when the slide
		// ends.
		Sprite homeButton=SpriteFactory.getSprite(activity, 128, 128, "Interface/btn_home.png",265,5,this,new OnAreaTouchHandler() {
			@Override
			public boolean onAreaTouched(ITouchArea touchArea,
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				Log.d("Testing", "setting home button press down");
				sound.clickSound();
				activity.getEngine().setScene(SettingScene.this.parent);
				SettingScene.this.parent.attachChild(me);
				SceneTransition.setTransitionDownOut(activity, me, new AfterTransition() {
					@Override
					public void run() {
						SettingScene.this.parent.detachChild(me);
					}
				});
				return true;
			}
			
		});
		
		attachChild(homeButton);
	}
	
	/**
	 * Returns true only when every category texture and font texture has been uploaded. The
	 * auto-run texture is not checked. With no categories the result is true.
	 */
	public boolean isLoadedToHardware() {
		Log.d("Baby Flash Card","------------------Setting Scene(isloadedtohardware)-----------------");
		for(int i=0;i<categoryTexture.length;i++) {
			if(categoryTexture[i].isLoadedToHardware()==false||fontTexture[i].isLoadedToHardware()==false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Writes all category flags and autoRun to their two preference files and commits each file.
	 */
	public void saveData() {
		SharedPreferences.Editor categoryEdit=categorySetting.edit();
		for(int i=0;i<categoryLabel.length;i++) {
			Log.d("Baby Flash Card","Share Preferences["+i+"](save): "+category[i]);
			categoryEdit.putBoolean(categoryLabel[i], category[i]);
		}
		categoryEdit.commit();
		
		SharedPreferences.Editor systemEdit=systemSetting.edit();
		systemEdit.putBoolean("autoRun", autoRun);
		Log.d("Baby Flash Card","Share Preferences[auto run](save): "+autoRun);
		systemEdit.commit();
	}
	
	public void onDestroy() {
		saveData();
	}
}
