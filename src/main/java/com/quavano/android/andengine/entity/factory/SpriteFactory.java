/*
 * Static builders that turn asset images into AndEngine text, plain, animated, tiled and
 * self-moving sprites. Each new texture is loaded into the engine's texture manager. The getSprite
 * overloads first look up the asset path in TextureRegionCache. On a miss, they create the region
 * from the asset at (0,0) in a texture and load that texture. On a hit, they reuse the cached
 * region and do no texture work. The touch variants subclass the sprite so that onAreaTouched
 * forwards to the given OnAreaTouchHandler, then register the sprite with the scene. The animated,
 * tiled and moving builders always make a fresh texture and never read the cache.
 */
package com.quavano.android.andengine.entity.factory;

import android.graphics.Typeface;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SpriteFactory {
	
	/**
	 * 获取纯文本精灵对象
	 * @param activity
	 * @param positionX
	 * @param positionY
	 * @param words
	 * @param wordSize
	 * @param color
	 * @return
	 */
	public static Text getTextSprite(BaseGameActivity activity,int positionX,int positionY, String words, float wordSize, int color)
	{
		//获取模拟文字精灵
		Texture fontTexture = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Every call creates and loads its own 256x32 premultiplied-alpha texture and font, so two
		// texts with the same size and colour still get separate fonts.
		activity.getEngine().getTextureManager().loadTexture(fontTexture);
		// Uses the bold default typeface at wordSize with antialiasing on. The colour int is
		// passed to the font unchanged.
		Font font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), wordSize, true, color );
		activity.getEngine().getFontManager().loadFont(font);
		
		//生成模拟文字并添加
		return new Text(positionX, positionY, font,words);
	}
	
	/**
	 * 获取普通精灵
	 * @param activity
	 * @param texture
	 * @param path
	 * @param positionX
	 * @param positionY
	 * @return
	 */
	public static Sprite getSprite(BaseGameActivity activity,Texture texture,String path,float positionX,float positionY)
	{
		//创建一个TextureRegion
		TextureRegion textureRegion = TextureRegionCache.getTextureRegion(path);
	    Sprite sprite;
	    // On a cache hit, the texture argument is neither filled nor loaded, so the caller's
	    // texture stays empty.
	    if (textureRegion == null){
	    	// Places the image at the texture's top-left corner, so the texture must be at least
	    	// as large as the image.
	    	textureRegion = TextureRegionFactory.createFromAsset(texture, activity, path, 0, 0);
	    	
	    	//将资源加到内存中
	    	activity.getEngine().getTextureManager().loadTexture(texture);

	    	//创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion);
	    }else
	    {
	    	 //创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion);
	    }
		return sprite;
	}	
	
	/**
	 * 获取普通精灵
	 * @param activity
	 * @param texture
	 * @param path
	 * @param positionX
	 * @param positionY
	 * @param width
	 * @param height
	 * @return
	 */
	public static Sprite getSprite(BaseGameActivity activity,Texture texture,String path,float positionX,float positionY,float width,float height)
	{
		//创建一个TextureRegion
		TextureRegion textureRegion = TextureRegionCache.getTextureRegion(path);
	    Sprite sprite;
	    // Same cache lookup as the overload above, but the sprite is drawn at width x height
	    // instead of the region's own size.
	    if (textureRegion == null){
	    	textureRegion = TextureRegionFactory.createFromAsset(texture, activity, path, 0, 0);
	    	
	    	//将资源加到内存中
	    	activity.getEngine().getTextureManager().loadTexture(texture);

	    	//创建sprite
	    	sprite = new Sprite(positionX, positionY,width,height,textureRegion);
	    }else
	    {
	    	 //创建sprite
	    	sprite = new Sprite(positionX, positionY,width,height,textureRegion);
	    }
		return sprite;
	}	
	/**
	 * 获取普通精灵,带Touch
	 * @param activity
	 * @param texture
	 * @param path
	 * @param positionX
	 * @param positionY
	 * @param scene
	 * @param touchHandler
	 * @return
	 */
	public static Sprite getSprite(BaseGameActivity activity,Texture texture,String path,float positionX,float positionY, Scene scene,final OnAreaTouchHandler touchHandler)
	{
		//创建一个TextureRegion
		TextureRegion textureRegion = TextureRegionCache.getTextureRegion(path);
	    Sprite sprite;
	    // Both branches build the same forwarding subclass; only the miss branch creates the
	    // region and loads the texture.
	    if (textureRegion == null){
	    	textureRegion = TextureRegionFactory.createFromAsset(texture, activity, path, 0, 0);
	    	
	    	//将资源加到内存中
	    	activity.getEngine().getTextureManager().loadTexture(texture);

	    	//创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion)
	    	{
	    		@Override
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    				float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			// The sprite passes itself as the touch area, so one handler can serve many
	    			// sprites and tell them apart. The handler is captured by the anonymous class,
	    			// which is why the parameter is final, and a null handler throws on the first
	    			// touch.
	    			return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	    	};
	    }else
	    {
	    	 //创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion)
	    	{
	    		@Override
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    				float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	    	};
	    }
	    // Registration happens after either branch; without it, the scene never delivers touches
	    // to this sprite.
	    scene.registerTouchArea(sprite);
		return sprite;
	}	
	
	/**
	 * 获取普通精灵,带Touch,可选择是否注册Touch
	 * @param activity
	 * @param texture
	 * @param path
	 * @param positionX
	 * @param positionY
	 * @param scene
	 * @param touchHandler
	 * @param registerTouch
	 * @return
	 */
	public static Sprite getSprite(BaseGameActivity activity,Texture texture, String path,float positionX,float positionY, Scene scene,final OnAreaTouchHandler touchHandler,boolean registerTouch)
	{
		//创建一个TextureRegion
		TextureRegion textureRegion = TextureRegionCache.getTextureRegion(path);
	    Sprite sprite;
	    if (textureRegion == null){
	    	textureRegion = TextureRegionFactory.createFromAsset(texture, activity, path, 0, 0);
	    	
	    	//将资源加到内存中
	    	activity.getEngine().getTextureManager().loadTexture(texture);

	    	//创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion)
	    	{
	    		@Override
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    				float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	    	};
	    }else
	    {
	    	 //创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion)
	    	{
	    		@Override
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    				float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	    	};
	    }
	    // With registerTouch false, the sprite still forwards touches, but only after the caller
	    // registers it with the scene itself.
	    if(registerTouch)
	    {
	    	scene.registerTouchArea(sprite);
	    }
		return sprite;
	}	
	
	
	
	/**
	 * 获取Texture为pw*ph的普通精灵
	 * @param activity
	 * @param pw
	 * @param ph
	 * @param path
	 * @param positionX
	 * @param positionY
	 * @return
	 */
	public static Sprite getSprite(BaseGameActivity activity,int pw, int ph, String path,float positionX,float positionY)
	{
		//创建一个TextureRegion
		TextureRegion textureRegion = TextureRegionCache.getTextureRegion(path);
	    Sprite sprite;
	    if (textureRegion == null){
	    	// On a miss, a new BILINEAR texture of pw x ph is made for this one image. This
	    	// AndEngine texture needs power-of-two sides, so a 200x150 image needs pw=256 and
	    	// ph=256, or at least ph=256 with pw=256.
	    	Texture texture=new Texture(pw, ph, TextureOptions.BILINEAR); 
	    	
	    	// The image goes at (0,0) of the new texture, so the texture holds nothing else.
	    	textureRegion = TextureRegionFactory.createFromAsset(texture, activity, path, 0, 0);
	    	
	    	//将资源加到内存中
	    	activity.getEngine().getTextureManager().loadTexture(texture);

	    	//创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion);
	    }else
	    {
	    	 //创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion);
	    }
		return sprite;
	}	
	/**
	 * 获取Texture为pw*ph的普通精灵
	 * @param activity
	 * @param pw
	 * @param ph
	 * @param path
	 * @param positionX
	 * @param positionY
	 * @param width
	 * @param height
	 * @return
	 */
	public static Sprite getSprite(BaseGameActivity activity, int pw, int ph, String path,float positionX,float positionY,float width,float height)
	{
		//创建一个TextureRegion
		TextureRegion textureRegion = TextureRegionCache.getTextureRegion(path);
	    Sprite sprite;
	    if (textureRegion == null){
	    	// Same per-call texture as the pw x ph overload above; width and height size the
	    	// sprite, not the texture.
	    	Texture texture=new Texture(pw, ph, TextureOptions.BILINEAR); 
	    	
	    	textureRegion = TextureRegionFactory.createFromAsset(texture, activity, path, 0, 0);
	    	
	    	//将资源加到内存中
	    	activity.getEngine().getTextureManager().loadTexture(texture);

	    	//创建sprite
	    	sprite = new Sprite(positionX, positionY,width,height,textureRegion);
	    }else
	    {
	    	 //创建sprite
	    	sprite = new Sprite(positionX, positionY,width,height,textureRegion);
	    }
		return sprite;
	}
	
	/**
	 * 获取Texture为pw*ph的普通精灵,带TOuch
	 * @param activity
	 * @param pw
	 * @param ph
	 * @param path
	 * @param positionX
	 * @param positionY
	 * @param scene
	 * @param touchHandler
	 * @return
	 */
	public static Sprite getSprite(BaseGameActivity activity,int pw, int ph, String path,float positionX,float positionY, Scene scene,final OnAreaTouchHandler touchHandler)
	{
		//创建一个TextureRegion
		TextureRegion textureRegion = TextureRegionCache.getTextureRegion(path);
	    Sprite sprite;
	    if (textureRegion == null){
	    	// The texture is made only on a cache miss; on a hit, pw and ph are ignored.
	    	Texture texture=new Texture(pw, ph, TextureOptions.BILINEAR); 
	    	
	    	textureRegion = TextureRegionFactory.createFromAsset(texture, activity, path, 0, 0);
	    	
	    	//将资源加到内存中
	    	activity.getEngine().getTextureManager().loadTexture(texture);

	    	//创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion)
	    	{
	    		@Override
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    				float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	    	};
	    }else
	    {
	    	 //创建sprite
	    	sprite = new Sprite(positionX, positionY,textureRegion)
	    	{
	    		@Override
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    				float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	    	};
	    }
	    
	    // Touch registration is unconditional here, unlike the overload that takes a registerTouch
	    // flag.
	    scene.registerTouchArea(sprite);
		return sprite;
	}
	
	/**
	 * 获取Texture为pw*ph的普通精灵,带TOuch
	 * @param activity
	 * @param pw
	 * @param ph
	 * @param path
	 * @param positionX
	 * @param positionY
	 * @param width
	 * @param height
	 * @param scene
	 * @param touchHandler
	 * @return
	 */
	public static Sprite getSprite(BaseGameActivity activity,int pw, int ph, String path,float positionX,float positionY,float width,float height, Scene scene,final OnAreaTouchHandler touchHandler)
	{
		//创建一个TextureRegion
		TextureRegion textureRegion = TextureRegionCache.getTextureRegion(path);
	    Sprite sprite;
	    if (textureRegion == null){
	    	// Combines a pw x ph texture, an explicit sprite size and touch forwarding; on a hit,
	    	// only the size and touch parts apply.
	    	Texture texture=new Texture(pw, ph, TextureOptions.BILINEAR); 
	    	
	    	textureRegion = TextureRegionFactory.createFromAsset(texture, activity, path, 0, 0);
	    	
	    	//将资源加到内存中
	    	activity.getEngine().getTextureManager().loadTexture(texture);

	    	//创建sprite
	    	sprite = new Sprite(positionX, positionY,width,height,textureRegion)
	    	{
	    		@Override
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    				float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	    	};
	    }else
	    {
	    	 //创建sprite
	    	sprite = new Sprite(positionX, positionY,width,height,textureRegion)
	    	{
	    		@Override
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    				float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	    	};
	    }
	    
	    scene.registerTouchArea(sprite);
		return sprite;
	}
	
	
	
	
	
	/**
	 * 获取AnimatedSprite
	 * @param activity
	 * @param textureWidth
	 * @param textureHeight
	 * @param spriteName
	 * @param positionX
	 * @param positionY
	 * @param tileColumns
	 * @param tileRows
	 * @param spriteTime
	 * @return
	 */
	public static AnimatedSprite getAnimatedSprite(BaseGameActivity activity,int textureWidth,int textureHeight, String spriteName,int positionX, int positionY, int tileColumns,int tileRows,long spriteTime)
	{
		// 1. 定在那个纹理上，规定其尺寸
		Texture texture=new Texture(textureWidth, textureHeight, TextureOptions.BILINEAR);
		
		//2. 将图片(assets路径下) 设定位纹理区域……
		TiledTextureRegion textureRegion=TextureRegionFactory.createTiledFromAsset(texture, activity, spriteName, 0, 0, tileColumns, tileRows);
		//别忘了将此传送的纹理添加到内存中
		activity.getEngine().getTextureManager().loadTexture(texture);
		
		//3. 创建一个AnimatedSprite...
		AnimatedSprite animateSprite=new AnimatedSprite(positionX, positionY, textureRegion);
		// The texture is cut into tileColumns x tileRows equal tiles, so a 256x128 sheet with 4
		// columns and 2 rows gives 64x64 tiles. animate then shows each tile for spriteTime
		// milliseconds in a loop, so those 8 tiles cycle every 800 ms.
		animateSprite.animate(spriteTime);
		return animateSprite;
	}
	
	/**
	 * 获取AnimatedSprite,带Touch
	 * @param activity
	 * @param textureWidth
	 * @param textureHeight
	 * @param spriteName
	 * @param positionX
	 * @param positionY
	 * @param tileColumns
	 * @param tileRows
	 * @param spriteTime
	 * @param scene
	 * @param touchHandler
	 * @return
	 */
	public static AnimatedSprite getAnimatedSprite(BaseGameActivity activity,int textureWidth,int textureHeight, String spriteName,int positionX, int positionY, int tileColumns,int tileRows,long spriteTime,Scene scene,final OnAreaTouchHandler touchHandler)
	{

		// 1. 定在那个纹理上，规定其尺寸
		Texture texture=new Texture(textureWidth, textureHeight, TextureOptions.BILINEAR);
		
		//2. 将图片(assets路径下) 设定位纹理区域……
		TiledTextureRegion textureRegion=TextureRegionFactory.createTiledFromAsset(texture, activity, spriteName, 0, 0, tileColumns, tileRows);
		//别忘了将此传送的纹理添加到内存中
		activity.getEngine().getTextureManager().loadTexture(texture);
		
		//3. 创建一个AnimatedSprite...
		AnimatedSprite animateSprite=new AnimatedSprite(positionX, positionY, textureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				// Forwards touches with the animated sprite itself as the touch area, as the plain
				// touch sprites do.
				return touchHandler.onAreaTouched(this, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// This overload always registers the touch area and has no flag to skip it.
		scene.registerTouchArea(animateSprite);
		
		animateSprite.animate(spriteTime);
		return animateSprite;
	}
	
	
	
	/**
	 * 自移动形象
	 * @param activity
	 * @param textureWidth
	 * @param textureHeight
	 * @param spriteName
	 * @param positionX
	 * @param positionY
	 * @param tileColumns
	 * @param tileRows
	 * @param speed
	 * @return
	 */
	public static AnimatedSprite getMoveSprite(BaseGameActivity activity,
			int textureWidth, int textureHeight, String spriteName, int positionX, int positionY, int tileColumns,int tileRows, int speed) 
	{
		// The texture size must fit the whole tiled sheet placed at (0,0), and a new texture is
		// made on every call.
		Texture texture = new Texture(textureWidth, textureHeight,TextureOptions.BILINEAR);
		// tiled TextureRegion for the sheet
		TiledTextureRegion textureRegion = TextureRegionFactory.createTiledFromAsset(
				texture, activity, spriteName, 0, 0, tileColumns, tileRows);

		activity.getEngine().getTextureManager().loadTexture(texture);
		
		// create the moving sprite with the given TextureRegion
		final AnimatedSprite moveSprite = new MoveObject(positionX,positionY, textureRegion, speed);

		//使用他的  距离模型
		PhysicsHandler physicsHandler = new PhysicsHandler(moveSprite);
		// The handler is attached to the sprite, so it runs on each of the sprite's updates
		// alongside the handler MoveObject already registered.
		moveSprite.registerUpdateHandler(physicsHandler);
		// MoveObject's own handler already moves it across at speed, so this one adds no velocity.
		physicsHandler.setVelocity(0, 0);
		return moveSprite;
	}
	
	
	/**
	 * Builds a TiledSprite from a tileColumns x tileRows sheet without starting any animation. It
	 * shows the first tile until the caller changes the index, and it uses a fresh texture on
	 * every call without the cache.
	 */
	public static TiledSprite getTiledSprite(BaseGameActivity activity,int textureWidth,int textureHeight, String spriteName,int positionX, int positionY, int tileColumns,int tileRows)
	{
		Texture texture=new Texture(textureWidth, textureHeight, TextureOptions.BILINEAR);
		TiledTextureRegion textureRegion=TextureRegionFactory.createTiledFromAsset(texture, activity, spriteName, 0, 0, tileColumns, tileRows);
		activity.getEngine().getTextureManager().loadTexture(texture);
		return new TiledSprite(positionX, positionY, textureRegion);
	}
	
	
	
	
	/**
	 * 自移动精灵类
	 *
	 */
	private static class MoveObject extends AnimatedSprite {
		/**
		 * 水平移动速度
		 */
		private float speed;
		/**
		 * Owned by this sprite; its X velocity is overwritten from speed on every update, so any
		 * setVelocityX from outside lasts at most one frame.
		 */
		private final PhysicsHandler mPhysicsHandler;
		/**
		 * The constructor stores speed and registers the sprite's own physics handler, so a
		 * MoveObject moves with no further setup from the caller.
		 */
		public MoveObject(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,float _speed) 
		{
			super(pX, pY, pTiledTextureRegion);

			/**
			 * 插入物理效果插件
			 */
			speed=_speed;
			
			this.mPhysicsHandler = new PhysicsHandler(this);
			this.registerUpdateHandler(this.mPhysicsHandler);
		}

		@Override
		protected void onManagedUpdate(final float pSecondsElapsed) 
		{
			// The super call runs the registered handlers before the velocity is set below. The
			// speed therefore first moves the sprite on the next update.
			super.onManagedUpdate(pSecondsElapsed);
			// Speed is in units per second along X, since PhysicsHandler scales velocity by
			// elapsed seconds; a speed of 60 at 60 fps moves 1 unit per frame. A negative speed
			// moves left, and Y velocity is never set here.
			this.mPhysicsHandler.setVelocityX(speed);
			

		}
	}
}
