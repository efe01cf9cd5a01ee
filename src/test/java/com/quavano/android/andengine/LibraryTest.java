/*
 * Starts the full edition, stops its engine and sets an empty scene, then drives the engine by
 * hand with update, one 1/60 s step per call, so counts of frames and times are exact. The tests
 * cover the texture-region cache and SpriteFactory's sprite forms with their sizes and touch
 * registration, tiled, animated and moving sprites, and each SceneTransition slide with its
 * callback. Touches go straight to the scene's onSceneTouchEvent, and the handler records which
 * areas took them.
 */
package com.quavano.android.andengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.quavano.BabyFlashCards.BabyFlashCardsActivity;
import com.quavano.android.andengine.SceneTransition.AfterTransition;
import com.quavano.android.andengine.SceneTransition.SceneTransition;
import com.quavano.android.andengine.entity.factory.OnAreaTouchHandler;
import com.quavano.android.andengine.entity.factory.SpriteFactory;
import com.quavano.android.andengine.entity.factory.TextureRegionCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The helper library's calls on the running game's engine, updated here by hand. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	private static final String HOME = "Interface/btn_home.png";
	private static final String ON_OFF = "Interface/setting_onoff.png";

	private BaseGameActivity activity;
	private Engine engine;
	private final Scene scene = new Scene();
	private final List<Scene.ITouchArea> touched = new ArrayList<Scene.ITouchArea>();
	/**
	 * Records each touched area in order, so the tests can check which sprites were registered and
	 * in which order they were hit.
	 */
	private final OnAreaTouchHandler handler = new OnAreaTouchHandler() {
		@Override
		public boolean onAreaTouched(final Scene.ITouchArea touchArea, final TouchEvent event, final float x, final float y) {
			touched.add(touchArea);
			return true;
		}
	};

	@Before
	public void startTheGame() {
		activity = Robolectric.buildActivity(BabyFlashCardsActivity.class).setup().get();
		engine = activity.getEngine();
		// With the engine stopped and its scene replaced, only update advances it, and touches
		// reach only the sprites these tests register.
		engine.stop();
		engine.setScene(scene);
	}

	@Test
	public void cacheKeepsTheMostRecentlyUsedRegionsUpToItsSize() {
		final TextureRegion a = new TextureRegion(texture(), 0, 0, 7, 9);
		// A size of 2: after a and b, reading a makes b the least recently used, so adding a third
		// key drops b, and dump lists the rest from least to most recent.
		TextureRegionCache.allocate(2);
		TextureRegionCache.addTextureRegion("a", a);
		TextureRegionCache.addTextureRegion("b", a);
		assertSame(a, TextureRegionCache.getTextureRegion("a"));
		TextureRegionCache.addTextureRegion("no such asset", a);
		assertNull(TextureRegionCache.getTextureRegion("b"));
		assertEquals("a\nno such asset\n", TextureRegionCache.dump().toString());
		// A cached key yields the cached region's size, 7 wide from the 7 by 9 region, even though
		// no such asset exists; an explicit size of 20 by 30 overrides it.
		assertEquals(7, SpriteFactory.getSprite(activity, 64, 64, "no such asset", 0, 0).getWidth(), 0);
		assertEquals(20, SpriteFactory.getSprite(activity, 64, 64, "no such asset", 0, 0, 20, 30).getWidth(), 0);
		assertEquals(30, SpriteFactory.getSprite(activity, texture(), "no such asset", 0, 0, 20, 30).getHeight(), 0);
		TextureRegionCache.removeAllTextureRegion();
		assertEquals("", TextureRegionCache.dump().toString());
	}

	@Test
	public void spriteFormsTakeTheirSizeAndOnlyRegisteredOnesTakeTouches() {
		final Sprite[] sprites = { SpriteFactory.getSprite(activity, texture(), HOME, 0, 0),
				SpriteFactory.getSprite(activity, texture(), HOME, 0, 0, 20, 30),
				SpriteFactory.getSprite(activity, texture(), HOME, 0, 100, scene, handler),
				SpriteFactory.getSprite(activity, texture(), HOME, 100, 100, scene, handler, false),
				SpriteFactory.getSprite(activity, 64, 64, HOME, 0, 0),
				SpriteFactory.getSprite(activity, 64, 64, HOME, 0, 0, 20, 30),
				SpriteFactory.getSprite(activity, 64, 64, HOME, 200, 100, scene, handler),
				SpriteFactory.getSprite(activity, 64, 64, HOME, 0, 200, 20, 30, scene, handler) };
		final List<Float> sizes = new ArrayList<Float>();
		for (final Sprite sprite : sprites) {
			sizes.add(sprite.getWidth());
			sizes.add(sprite.getHeight());
		}
		// HOME loads at 50 by 50, except in the forms given 20 by 30.
		assertEquals(Arrays.asList(50f, 50f, 20f, 30f, 50f, 50f, 50f, 50f, 50f, 50f, 20f, 30f, 50f, 50f, 20f, 30f), sizes);
		// (10, 110) hits sprite 2 at (0, 100). (110, 110) falls on sprite 3, which was built with
		// false and so was never registered. (210, 110) hits sprite 6 at (200, 100) and (10, 210)
		// hits sprite 7 at (0, 200). (25, 210) is past sprite 7's 20 px width.
		for (final float[] point : new float[][] { { 10, 110 }, { 110, 110 }, { 210, 110 }, { 10, 210 }, { 25, 210 } }) {
			scene.onSceneTouchEvent(new TouchEvent(TouchEvent.ACTION_DOWN, point[0], point[1]));
		}
		assertEquals(Arrays.asList(sprites[2], sprites[6], sprites[7]), touched);
	}

	@Test
	public void tiledAndAnimatedSpritesShowTheirTiles() {
		final TiledSprite tiled = SpriteFactory.getTiledSprite(activity, 128, 64, ON_OFF, 10, 20, 2, 1);
		// ON_OFF split into 2 columns by 1 row gives 50 by 24 tiles, starting on tile 0.
		assertEquals(Arrays.asList(10f, 20f, 50f, 24f, 0f), Arrays.asList(tiled.getX(), tiled.getY(), tiled.getWidth(),
				tiled.getHeight(), (float) tiled.getCurrentTileIndex()));
		final AnimatedSprite animated = SpriteFactory.getAnimatedSprite(activity, 128, 64, ON_OFF, 0, 0, 2, 1, 100);
		scene.attachChild(animated);
		// 100 ms per frame: 7 updates are about 116.7 ms, so tile 1 shows; 6 more make about 216.7
		// ms, and with 2 frames the animation is back on tile 0.
		update(7);
		assertEquals(1, animated.getCurrentTileIndex());
		update(6);
		assertEquals(0, animated.getCurrentTileIndex());
		final AnimatedSprite touchable = SpriteFactory.getAnimatedSprite(activity, 128, 64, ON_OFF, 0, 0, 2, 1, 100, scene, handler);
		// Only the animated sprite built with a scene and handler is registered, so (10, 10)
		// reaches it alone, although the first animated sprite also sits at (0, 0).
		scene.onSceneTouchEvent(new TouchEvent(TouchEvent.ACTION_DOWN, 10, 10));
		assertEquals(Arrays.asList(touchable), touched);
	}

	@Test
	public void movingSpriteMovesAcrossAtItsSpeed() {
		// its handler gets the speed after the first update: x stays, then moves 1 px a frame
		final AnimatedSprite mover = SpriteFactory.getMoveSprite(activity, 128, 64, ON_OFF, 40, 50, 2, 1, 60);
		// At a speed of 60, each 1/60 s update moves it 1 px; the first update moves nothing, so
		// 60 updates give 59 px, from x 40 to 99, while y stays 50.
		scene.attachChild(mover);
		update(60);
		assertEquals(99, mover.getX(), 0.01);
		assertEquals(50, mover.getY(), 0.01);
	}

	/**
	 * Has the shape of each SceneTransition slide method, so they can be listed as method
	 * references.
	 */
	interface Slide {
		void start(BaseGameActivity activity, Scene scene, AfterTransition afterTransition);
	}

	@Test
	public void eachSlideFromTheSceneAtRestEndsOnItsValueAndThenCallsBackOnce() {
		final Slide[] slides = { SceneTransition::setTransitionLeftOut, SceneTransition::setTransitionRightOut,
				SceneTransition::setTransitionRightIn, SceneTransition::setTransitionLeftIn,
				SceneTransition::setTransitionUpIn, SceneTransition::setTransitionDownOut };
		// The expected end positions: out-slides leave the 320 by 480 screen at -320, 320 or y
		// 480, and in-slides end at the origin.
		final float[][] to = { { -320, 0 }, { 320, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 480 } };
		for (int i = 0; i < slides.length; i++) {
			final Scene slid = new Scene();
			// An array, so the anonymous callback can count into it.
			final int[] calls = { 0 };
			engine.setScene(slid);
			slides[i].start(activity, slid, new AfterTransition() {
				@Override
				public void run() {
					calls[0]++;
				}
			});
			// After 3 updates no slide has called back; after 73 updates each slide has reached
			// its end and called back exactly once.
			update(3);
			assertEquals(0, calls[0]);
			update(70);
			assertEquals(Arrays.asList(to[i][0], to[i][1], 1f), Arrays.asList(slid.getX(), slid.getY(), (float) calls[0]));
		}
	}

	private static Texture texture() {
		// A new 512 by 512 texture for each call, so no sprite shares one with another.
		return new Texture(512, 512, TextureOptions.BILINEAR);
	}

	private void update(final int times) {
		for (int i = 0; i < times; i++) {
			engine.onUpdate(1f / 60);
		}
	}
}
