/*
 * Shows one flash card: a picture, a blue template over it, a centred text label, and home and
 * back buttons. Touches on the template are read as taps or horizontal swipes and become calls on
 * the parent GameScene to load the next or previous card, while the buttons go back one card or
 * return to the menu. In quest mode the label starts hidden and the first tap reveals it. The
 * owning GameScene polls isLoadedToHardware before showing the card and calls unloadTexture when
 * it is replaced.
 */
package com.quavano.BabyFlashCards;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import com.quavano.android.andengine.entity.factory.OnAreaTouchHandler;
import com.quavano.android.andengine.entity.factory.SpriteFactory;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class CardScene extends Scene {

	Scene me = this;
	String text,picturePath;
	Sprite pictureSprite,backButton,homeButton,background;
	Text textSprite;
	float mousePosition = 0.0f;
	BabyFlashCardsActivity activity;
	Texture fontTexture, pictureTexture,backgroundTexture,homeButtonTexture,backButtonTexture;
	boolean mouseDown = false;
	public SoundEffect soundEffect;
	GameScene parentScene;
	/**
	 * When true the label is created hidden, so a tap first reveals it and only the next tap
	 * advances.
	 */
	boolean quest = false;
	String voicePath = null;
	public CardScene(BabyFlashCardsActivity mActivity, GameScene mParentScene,
			String mText, String picture) {
		activity = mActivity;
		parentScene = mParentScene;
		text = mText;
		picturePath = picture;
		soundEffect = new SoundEffect(activity);
		onLoadResource();
	}
	
	public CardScene(BabyFlashCardsActivity mActivity, GameScene mParentScene,
			String mText, String picture, String sound) {
		activity = mActivity;
		parentScene = mParentScene;
		text = mText;
		picturePath = picture;
		voicePath = sound;
		soundEffect = new SoundEffect(activity);
		onLoadResource();
	}

	public CardScene(BabyFlashCardsActivity mActivity, GameScene mParentScene,
			String mText, String picture, String sound, boolean Quest) {
		quest = Quest;
		activity = mActivity;
		parentScene = mParentScene;
		text = mText;
		picturePath = picture;
		voicePath = sound;
		soundEffect = new SoundEffect(activity);
		onLoadResource();
	}

	/**
	 * Children draw in attach order, so the template is laid over the picture, and the label and
	 * buttons over both. Every texture here is created per card and released again in
	 * unloadTexture.
	 */
	private void onLoadResource() {
		pictureTexture = new Texture(512, 512,
				TextureOptions.BILINEAR);
		pictureSprite = SpriteFactory.getSprite(activity, pictureTexture,
				picturePath, 0, 0);
		attachChild(pictureSprite);

		backgroundTexture = new Texture(512, 512,
				TextureOptions.BILINEAR);
		// The template covers the card and carries the swipe handling; all its touch events go to
		// changeCard.
		background = SpriteFactory.getSprite(activity, backgroundTexture,
				"Interface/template_blue.png", 0, 0, this, new OnAreaTouchHandler(){

					public boolean onAreaTouched(ITouchArea touchArea,
							TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						changeCard(pSceneTouchEvent);
						return true;
					}}
			, false);
		attachChild(background);

		fontTexture = new Texture(512, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		activity.getEngine().getTextureManager().loadTexture(fontTexture);
		// Bold default typeface at size 45 in black; its string width drives the label's centring,
		// so a label 100 pixels wide starts at x = 160 - 50 = 110, at y = 330.
		Font font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 45, true, Color.BLACK);
		activity.getEngine().getFontManager().loadFont(font);

		// centre the label horizontally on the 320px-wide screen
		textSprite = new ChangeableText(160 - font.getStringWidth(text) / 2, 330,
				font, text);
		// The hidden label is still attached; changeCard reads its visibility to decide whether a
		// tap reveals it or advances.
		if(quest){
			textSprite.setVisible(false);
		}
		attachChild(textSprite);

		homeButtonTexture = new Texture(128, 128,
				TextureOptions.BILINEAR);
		homeButton = SpriteFactory.getSprite(activity, homeButtonTexture,
				"Interface/btn_home.png", 265, 5, this, new OnAreaTouchHandler(){

					public boolean onAreaTouched(ITouchArea touchArea,
							TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						Log.d("Testing","home button");
						// Only the press acts, as on the back button: a release may land here while
						// the next card slides in under the finger.
						if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) return true;
						CardScene.this.soundEffect.clickSound();
						// A fresh MenuScene is set before the game scene is torn down; onDestroy
						// then frees this card's textures and stops any auto-play timer.
						CardScene.this.activity.getEngine().setScene(new MenuScene(activity));
						parentScene.onDestroy();
						return true;
					}});
		attachChild(homeButton);

		backButtonTexture = new Texture(128, 128,
				TextureOptions.BILINEAR);
		backButton = SpriteFactory.getSprite(activity, backButtonTexture,
				"Interface/btn_return.png", 0, 0, this, new OnAreaTouchHandler(){
					public boolean onAreaTouched(ITouchArea touchArea,
							TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						Log.d("Testing","back button");
						// Only the press acts, so one tap goes back one card.
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						CardScene.this.soundEffect.clickSound();
						// The parent steps its counter back, skipping disabled categories, and
						// slides this card out to the right.
						parentScene.loadPreviousCard();
						}
						return true;
					}});
		attachChild(backButton);
		
		registerTouchArea(background);
	}

	/**
	 * A press stores its X; the matching release measures distance = releaseX - pressX. With -5 <
	 * distance < 5 it is a tap: reveal a hidden label, otherwise advance. A distance of -5 or less
	 * (a drag to the left) loads the next card, 5 or more the previous one. Example: press at 200,
	 * release at 120 gives -80, so the next card loads; release at 203 gives 3, a tap. Always
	 * returns true, consuming the event.
	 */
	public boolean changeCard(TouchEvent pSceneTouchEvent){
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			mousePosition = pSceneTouchEvent.getX();
			mouseDown = true;
		} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && mouseDown){
			// A release whose press this card never saw (the press that opened it) does nothing.
			mouseDown = false;
			// The card sound plays on every completed press and release, whether it reveals,
			// advances or goes back.
			soundEffect.cardSound();
			float distance = pSceneTouchEvent.getX() - mousePosition;
			Log.d("Touch Event","change card: "+distance);
			if(distance < 5 && distance > -5){ 
				if(textSprite.isVisible()){
					parentScene.loadNextCard();
				} else {
					textSprite.setVisible(true);
				}
			} else if(distance < 5){ 
				Log.d("Touch Event","change card next");
				parentScene.loadNextCard();
			} else { 
				Log.d("Touch Event","change card previous");
				parentScene.loadPreviousCard();
			}
			
		}
		return true;
	}
	/**
	 * Frees the sprite and label vertex buffers and the textures, the font's too; the card cannot be
	 * drawn again afterwards.
	 */
	public void unloadTexture() {		
		BufferObjectManager.getActiveInstance().unloadBufferObject(background.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(pictureSprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(backButton.getVertexBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(homeButton.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(textSprite.getVertexBuffer());

		activity.getEngine().getTextureManager().unloadTexture(pictureTexture);
		activity.getEngine().getTextureManager().unloadTexture(backgroundTexture);
		activity.getEngine().getTextureManager().unloadTexture(homeButtonTexture);
		activity.getEngine().getTextureManager().unloadTexture(backButtonTexture);
		activity.getEngine().getTextureManager().unloadTexture(fontTexture);
	}

	/**
	 * True only once all five textures, the font's included, are on the GPU; GameScene.setCard
	 * polls this every update before attaching the card.
	 */
	public boolean isLoadedToHardware(){
		if(fontTexture.isLoadedToHardware() && pictureTexture.isLoadedToHardware() && backgroundTexture.isLoadedToHardware() && homeButtonTexture.isLoadedToHardware() && backButtonTexture.isLoadedToHardware()){
			return true;
		}
		return false;
	}
}
