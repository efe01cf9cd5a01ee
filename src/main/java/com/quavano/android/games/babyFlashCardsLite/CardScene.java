package com.quavano.android.games.babyFlashCardsLite;

import android.graphics.Color;
import android.graphics.Typeface;

import com.quavano.android.andengine.entity.factory.OnAreaTouchHandler;
import com.quavano.android.andengine.entity.factory.SpriteFactory;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * One flash card: its picture under the template, its label, a home and a back button. Swiping or
 * tapping the card moves through the GameScene.
 */
public class CardScene extends Scene {

	BabyFlashCardsActivity activity;
	GameScene parentScene;
	String text;
	String picturePath;
	// in quest mode the label stays hidden until the first tap
	boolean quest;
	
	SoundEffect soundEffect;
	Sprite pictureSprite,background,homeButton,backButton;
	Text textSprite;
	Texture fontTexture,pictureTexture,backgroundTexture,homeButtonTexture,backButtonTexture;
	float mousePosition=0f;
	boolean mouseDown=false;
	
	public CardScene(BabyFlashCardsActivity activity,GameScene parentScene,String text,String picturePath,boolean quest) {
		this.activity=activity;
		this.parentScene=parentScene;
		this.text=text;
		this.picturePath=picturePath;
		this.quest=quest;
		soundEffect=new SoundEffect(activity);
		onLoadResource();
	}
	
	private void onLoadResource() {
		// the picture is attached first, so the template is drawn over it
		pictureTexture=new Texture(512,512,TextureOptions.BILINEAR);
		pictureSprite=SpriteFactory.getSprite(activity, pictureTexture, picturePath, 0, 0);
		attachChild(pictureSprite);
		
		backgroundTexture=new Texture(512,512,TextureOptions.BILINEAR);
		background=SpriteFactory.getSprite(activity, backgroundTexture, "Interface/template_blue.png", 0, 0, this, new OnAreaTouchHandler() {
			@Override
			public boolean onAreaTouched(ITouchArea touchArea,
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				return changeCard(pSceneTouchEvent);
			}
		}, false);
		attachChild(background);
		
		fontTexture=new Texture(512,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getEngine().getTextureManager().loadTexture(fontTexture);
		Font font=new Font(fontTexture,Typeface.create(Typeface.DEFAULT, Typeface.BOLD),45,true,Color.BLACK);
		activity.getEngine().getFontManager().loadFont(font);
		// the label is centred on the 320 px wide screen
		textSprite=new Text(160-font.getStringWidth(text)/2,330,font,text);
		textSprite.setVisible(!quest);
		attachChild(textSprite);
		
		homeButtonTexture=new Texture(128,128,TextureOptions.BILINEAR);
		homeButton=SpriteFactory.getSprite(activity, homeButtonTexture, "Interface/btn_home.png", 265, 5, this, new OnAreaTouchHandler() {
			@Override
			public boolean onAreaTouched(ITouchArea touchArea,
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// only the press acts, as on the back button: a release may land here while the
				// next card slides in under the finger
				if(pSceneTouchEvent.getAction()!=TouchEvent.ACTION_DOWN) return true;
				soundEffect.clickSound();
				// a new Lite menu is shown, then the game frees the card and stops auto-play
				activity.getEngine().setScene(new MenuScene(activity));
				parentScene.onDestroy();
				return true;
			}
		});
		attachChild(homeButton);
		
		backButtonTexture=new Texture(128,128,TextureOptions.BILINEAR);
		backButton=SpriteFactory.getSprite(activity, backButtonTexture, "Interface/btn_return.png", 0, 0, this, new OnAreaTouchHandler() {
			@Override
			public boolean onAreaTouched(ITouchArea touchArea,
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// only the press acts, so one tap goes back one card
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) {
					soundEffect.clickSound();
					parentScene.loadPreviousCard();
				}
				return true;
			}
		});
		attachChild(backButton);
		
		// registered after the buttons, so they take their own touches first
		registerTouchArea(background);
	}
	
	/**
	 * A press records x and the release compares: a move under 5 px is a tap, which shows a hidden
	 * label or else moves on; a move left goes to the next card and a move right to the previous.
	 */
	public boolean changeCard(TouchEvent pSceneTouchEvent) {
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) {
			mousePosition=pSceneTouchEvent.getX();
			mouseDown=true;
		} else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&mouseDown) {
			// a release whose press this card never saw (the press that opened it) does nothing
			mouseDown=false;
			soundEffect.cardSound();
			float distance=pSceneTouchEvent.getX()-mousePosition;
			if(distance<5&&distance>-5) {
				if(textSprite.isVisible()) {
					parentScene.loadNextCard();
				} else {
					textSprite.setVisible(true);
				}
			} else if(distance<0) {
				parentScene.loadNextCard();
			} else {
				parentScene.loadPreviousCard();
			}
		}
		return true;
	}
	
	public void unloadTexture() {
		for(Sprite sprite:new Sprite[] {background,pictureSprite,backButton,homeButton}) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(sprite.getVertexBuffer());
		}
		BufferObjectManager.getActiveInstance().unloadBufferObject(textSprite.getVertexBuffer());
		for(Texture texture:new Texture[] {pictureTexture,backgroundTexture,homeButtonTexture,backButtonTexture,fontTexture}) {
			activity.getEngine().getTextureManager().unloadTexture(texture);
		}
	}
	
	public boolean isLoadedToHardware() {
		return fontTexture.isLoadedToHardware()&&pictureTexture.isLoadedToHardware()&&backgroundTexture.isLoadedToHardware()
				&&homeButtonTexture.isLoadedToHardware()&&backButtonTexture.isLoadedToHardware();
	}
}
