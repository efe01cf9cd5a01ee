/*
 * Builds the settings screen: an on/off switch for auto-run and one on/off switch per category
 * read from the category list asset. onLoadResource loads the stored values into autoRun and
 * category, onLoadBackground draws switches that start from them, and every tap on a switch flips
 * its tile and field and calls saveData to write all values back at once. The home button returns
 * the engine to the parent menu and slides this scene down out of view while it is attached to
 * that menu.
 */
package com.quavano.BabyFlashCards;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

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

public class SettingScene extends Scene{
	BabyFlashCardsActivity activity;
	SharedPreferences systemSetting;
	SoundEffect sound;
	
    Texture[] categoryTexture;
    Texture[] fontTexture;
    Font[] font ;
    Text[] textSprite; 
    
	boolean autoRun;
	boolean cardTheme;
	boolean quickTouch;
	boolean randomOrder;
	
	/**
	 * Labels from the category list; category holds the on state at the same index, and each label
	 * is also its preference key.
	 */
	String[] categoryLabel;
    boolean[] category;
    
    CategoryDB categoryDB;
    SettingScene me = this;
    SharedPreferences categorySetting;
    /**
     * The menu scene this one returns to; the home button makes it the engine's scene again.
     */
    MenuScene parent;
	public SettingScene(BabyFlashCardsActivity activity, MenuScene parent) {
		Log.d("Baby Flash Card", "SettingScene");
		this.activity = activity;
		this.parent = parent;
		// onLoadResource must run first, because onLoadBackground sizes and fills the switches
		// from categoryLabel and category.
		this.onLoadResource();
		this.onLoadBackground();	
		sound = new SoundEffect(activity);
	}
	
	/**
	 * Each category label is a key in the "category" preferences with true as default, so
	 * categories never saved start switched on; if the list yields no labels, category stays null.
	 */
	public void onLoadResource(){
		
        /*Load system setting*/
        systemSetting = activity.getSharedPreferences("system", Context.MODE_PRIVATE);
    	autoRun = systemSetting.getBoolean("autoRun", false);
    	Log.d("Baby Flash Card", "Share Preferences[auto run]: " + autoRun);
		
		    	
        /*Below codes is to load Category*/
        categoryDB = new CategoryDB();
        categoryDB.setInputData(readText.readTXT(activity, "category_list_en.txt"));
        categoryLabel = categoryDB.getCategoryLabel();
        
        categorySetting = activity.getSharedPreferences("category", Context.MODE_PRIVATE);
        if(categoryLabel != null){
        	category = new boolean[categoryLabel.length];
        	for(int i = 0; i < categoryLabel.length; i++){
            	category[i] = categorySetting.getBoolean(categoryLabel[i], true);        	
            	Log.d("Baby Flash Card", "Share Preferences[" + i + "]: " + category[i]);  	
            }
        }
        else Log.d("Baby Flash Card", "category database null");
	}
	
	public void onLoadBackground() {
		this.setBackgroundEnabled(false);
		this.setBackground(new ColorBackground(255, 255, 255, 0));
		
		this.attachChild(SpriteFactory.getSprite(
        		activity,
        		512, 512,
        		"Interface/bg_settings2.png",
        		0, 0));
		
		this.attachChild(SpriteFactory.getSprite(
        		activity,
        		512, 512,
        		"Interface/bg_settings3.png",
        		0, 0, 320, 480));
		
		this.attachChild(SpriteFactory.getTextSprite(
				activity,
				40, 75,
				"Auto",
				15,
				Color.BLACK));
		
		final Texture autoTexture = new Texture(128, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getEngine().getTextureManager().loadTexture(autoTexture);
		final TiledTextureRegion autoTextureRegion = TextureRegionFactory.createTiledFromAsset(autoTexture, activity,
				"Interface/setting_onoff.png", 0, 0, 2, 1);

    	// Tile 0 shows off and tile 1 on; each release on the switch flips both the tile and
    	// autoRun and saves straight away.
    	final TiledSprite autoSprite = new TiledSprite(240, 70, autoTextureRegion){
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
    				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
    				sound.clickSound();	
    				
    				if(this.getCurrentTileIndex() == 0){
    					this.setCurrentTileIndex(1);
    					autoRun = true;
    				}
    				else {
    					this.setCurrentTileIndex(0);
    					autoRun = false;
    				}
    				me.saveData();
    			} 
    			return true;
    		}
    	};
    	
    	// The starting tile mirrors the loaded value so the switch matches the stored setting.
    	if(autoRun) autoSprite.setCurrentTileIndex(1);
    	else autoSprite.setCurrentTileIndex(0);
    	this.registerTouchArea(autoSprite);
    	this.attachChild(autoSprite);
    	
		/*Category switches*/
		final TiledSprite[] categorySprite = new TiledSprite[categoryLabel.length];
        final TiledTextureRegion[] textureRegion = new TiledTextureRegion[categoryLabel.length];
        categoryTexture = new Texture[categoryLabel.length];
        fontTexture = new Texture[categoryLabel.length];
        font = new Font[category.length];
        textSprite = new Text[categoryLabel.length]; 
		if(category != null){
			for(int i = 0; i < category.length; i++){
				// number keeps this pass's index for the switch's touch handler, which runs later
				// and writes category[number].
				final int number = i;
				fontTexture[i] = new Texture(256, 32,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				activity.getEngine().getTextureManager().loadTexture(fontTexture[i]);
				// Each label gets its own 256 by 32 font texture, which isLoadedToHardware checks
				// along with the switch texture.
				font[i] = new Font(fontTexture[i],
						Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 15, true, Color.BLACK);
				activity.getEngine().getFontManager().loadFont(font[i]);
				textSprite[i] = new Text(40, i * 28 + 100, font[i], categoryLabel[i]);
			    this.attachChild(textSprite[i]);
			    
				categoryTexture[i] = new Texture(128, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				activity.getEngine().getTextureManager().loadTexture(categoryTexture[i]);
				textureRegion[i] = TextureRegionFactory.createTiledFromAsset(categoryTexture[i], activity,
						"Interface/setting_onoff.png", 0, 0, 2, 1);

		    	categorySprite[i] = new TiledSprite(240, i * 28 + 100, textureRegion[i]){
		    		@Override
		    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		    				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		    			// Same on-release toggle as the auto-run switch, but it flips
		    			// category[number] before saving.
		    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
		    				sound.clickSound();
		    				if(this.getCurrentTileIndex() == 0){
		    					this.setCurrentTileIndex(1);
		    					category[number] = true;
		    				}
		    				else {
		    					this.setCurrentTileIndex(0);
		    					category[number] = false;
		    				}
		    				me.saveData();
		    			} 
		    			return true;
		    		}
		    	};
		    	
		    	if(category[i]) categorySprite[i].setCurrentTileIndex(1);
		    	else categorySprite[i].setCurrentTileIndex(0);
		    	this.registerTouchArea(categorySprite[i]);
		    	this.attachChild(categorySprite[i]);
		    	
			}	
		}
		
		Sprite homeButton =  SpriteFactory.getSprite(
        		activity,
        		128, 128,
        		"Interface/btn_home.png",
        		265, 5,
        		this, new OnAreaTouchHandler(){
					@Override
					public boolean onAreaTouched(ITouchArea touchArea,
							TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						Log.d("Testing", "setting home button press down");
						sound.clickSound();
						// The engine shows the menu first; this scene is then attached to the menu
						// as a child so the downward transition draws it over the menu, and it is
						// detached once the slide finishes.
						activity.getEngine().setScene(parent);
						parent.attachChild(me);
						SceneTransition.setTransitionDownOut(activity, me, new AfterTransition(){
							@Override
							public void run() {
								parent.detachChild(me);
							}
						});
						return true;
					}
        	});
		this.attachChild(homeButton);
	}
	
    	
	/**
	 * True only when every category switch texture and every font texture has reached the GPU;
	 * with no categories the loop is empty and it returns true.
	 */
	public boolean isLoadedToHardware(){
		Log.d("Baby Flash Card", "------------------Setting Scene(isloadedtohardware)-----------------");
    	for(int i = 0; i < categoryTexture.length; i++){
    		if(!categoryTexture[i].isLoadedToHardware() || !fontTexture[i].isLoadedToHardware()) return false;
    	}
    	
    	return true;
	}
	/**
	 * Writes every category flag under its label and then the autoRun flag, each group in its own
	 * commit, so a single toggle rewrites all stored settings.
	 */
	public void saveData( ){
    	/*Below code is to save category*/
		SharedPreferences.Editor edit = categorySetting.edit( );
		
    	for(int i = 0; i < categoryLabel.length; i++){
    		Log.d("Baby Flash Card", "Share Preferences[" + i + "](save): " + category[i]);
    		edit.putBoolean(categoryLabel[i], category[i]);
		}
    	// commit() stores the edits before it returns.
    	edit.commit();
    	
    	/*Below code is to save system setting*/
    	SharedPreferences.Editor edit2 = systemSetting.edit( );
    	edit2.putBoolean("autoRun", autoRun);
    	Log.d("Baby Flash Card", "Share Preferences[auto run](save): " + autoRun);
    	edit2.commit();
	}
	
	/**
	 * Writes the current switch values once more when the scene is torn down.
	 */
	public void onDestroy(){
		saveData();
	}
}
