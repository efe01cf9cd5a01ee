/*
 * Runs every test once per edition, the full and the Lite activity, under Robolectric. start
 * builds the activity, idle advances the main looper clock that the engine's updates follow, and
 * touch, tap, lift, swipe and dragLock feed MotionEvents through the activity. The assertions read
 * the engine's current scene and, through field, private fields of the activity and its scenes, so
 * they depend on field names such as text, textSprite, lock, menuScene and setting. Preferences
 * that a scene reads while it is built are written before start.
 */
package com.quavano.BabyFlashCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Each job of both editions, driven by touches and keys on the activity while the engine runs. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditionJobsTest {
	/**
	 * Twelve category preference keys. Two tests switch them off here, and GameScene reads each
	 * missing key as on, so a category left out of this list would stay on in those tests.
	 */
	private static final String[] CATEGORIES = { "Animals", "Fruits", "Vegetables", "Vehicles", "Colors", "Shapes",
			"Body", "Clothes", "Toys", "Food", "Home", "Nature" };

	@Parameters(name = "{0}")
	public static List<Object[]> editions() {
		// Each row gives the display name, the activity class and the part of the market link that
		// moreApps expects: details?id= for the full edition and search?q= for the Lite one.
		return Arrays.asList(new Object[] { "full", BabyFlashCardsActivity.class, "details?id=" },
				new Object[] { "lite", com.quavano.android.games.babyFlashCardsLite.BabyFlashCardsActivity.class, "search?q=" });
	}

	private final Class<? extends BaseGameActivity> edition;
	private final String moreAppsLink;
	private BaseGameActivity activity;
	private Engine engine;

	/**
	 * name only labels the run through {0}; it is not stored.
	 */
	public EditionJobsTest(final String name, final Class<? extends BaseGameActivity> edition, final String moreAppsLink) {
		this.edition = edition;
		this.moreAppsLink = moreAppsLink;
	}

	@Test
	public void startShowsTheSplashWithMenuSettingsAndServices() {
		start();
		assertTrue(showing("SplashScene"));
		// The activity's menu and setting fields must hold the scene classes of the edition's own
		// package, compared by class name through scene.
		assertEquals(scene("MenuScene"), field(activity, "menuScene").getClass().getName());
		assertEquals(scene("SettingScene"), field(activity, "setting").getClass().getName());
		// A service counts as started once something is logged under its tag.
		for (final String service : new String[] { "TapjoyConnect", "FlurryAgent", "MunerisManager" }) {
			assertFalse(service, ShadowLog.getLogsForTag(service).isEmpty());
		}
	}

	@Test
	public void splashGivesWayToTheMenuAfter300Updates() {
		start();
		// The splash still shows after 5000 ms, and the menu with the scroll sound shows by 5020
		// ms, so the switch must fall in that window.
		idle(5000);
		assertTrue(showing("SplashScene"));
		assertFalse(played("scroll"));
		idle(20);
		assertSame(field(activity, "menuScene"), engine.getScene());
		assertTrue(played("scroll"));
	}

	@Test
	public void lockOpensOnlyWhenDraggedMoreThan75PxAndClosesAfter150Updates() {
		toMenu();
		final Entity lock = (Entity) field(engine.getScene(), "lock");
		// Drags of 30 and 75 px leave the lock at y 335, and the more-apps tap starts nothing: 75
		// is not more than 75.
		for (final int distance : new int[] { 30, 75 }) {
			dragLock(distance);
			assertEquals(335, lock.getY(), 0);
			assertFalse(moreAppsOpens());
		}
		// 76 px opens it: the lock hides, is still hidden after 2500 ms and is back at 335 by 2520
		// ms, after which the tap again starts nothing.
		dragLock(76);
		assertFalse(lock.isVisible());
		idle(2500);
		assertFalse(lock.isVisible());
		idle(20);
		assertTrue(lock.isVisible());
		assertEquals(335, lock.getY(), 0);
		assertFalse(moreAppsOpens());
	}

	@Test
	public void moreAppsOpensTheEditionsMarketPage() {
		toMenu();
		dragLock(80);
		// With the lock open, the tap at (100, 400) must start one VIEW intent; the null from the
		// second getNextStartedActivity shows that only one was started.
		tap(100, 400);
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString(), intent.getDataString().startsWith("https://market.android.com/" + moreAppsLink));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void settingsSlideUpOverTheMenuAndHomeSlidesThemDown() {
		toMenu();
		final Scene menu = engine.getScene();
		final Scene settings = (Scene) field(activity, "setting");
		dragLock(80);
		// (255, 405) opens the settings once the lock is open. At 500 ms the menu is still the
		// engine's scene and the settings lie between y 0 and 480; by 1100 ms the settings are the
		// scene at y 0.
		tap(255, 405);
		idle(500);
		assertSame(menu, engine.getScene());
		assertTrue(settings.getY() > 0 && settings.getY() < 480);
		idle(600);
		assertSame(settings, engine.getScene());
		assertEquals(0, settings.getY(), 0);
		// Home at (290, 30) makes the menu the scene at once but leaves the settings attached to
		// it until their slide down ends, by 1100 ms, at y 480, the same end point LibraryTest
		// checks for setTransitionDownOut.
		tap(290, 30);
		assertSame(menu, engine.getScene());
		assertSame(menu, settings.getParent());
		idle(1100);
		assertNull(settings.getParent());
		assertEquals(480, settings.getY(), 0);
	}

	@Test
	public void switchesStartOnTheStoredValuesAndSaveEachTouch() {
		// Stored before start, since the switches already show these values before any touch.
		prefs("system").edit().putBoolean("autoRun", true).commit();
		prefs("category").edit().putBoolean("Fruits", false).commit();
		toMenu();
		final Scene settings = (Scene) field(activity, "setting");
		final List<TiledSprite> switches = new ArrayList<TiledSprite>();
		// Only TiledSprite children count as switches; 13 are expected.
		for (int i = 0; i < settings.getChildCount(); i++) {
			if (settings.getChild(i) instanceof TiledSprite) {
				switches.add((TiledSprite) settings.getChild(i));
			}
		}
		assertEquals(13, switches.size());
		// Tile 1 means on: switch 0 (autoRun, stored true) and switch 1 (Animals, not stored) show
		// 1, switch 2 (Fruits, stored false) shows 0, and switch 12 shows 1.
		assertEquals(Arrays.asList(1, 1, 0, 1), Arrays.asList(switches.get(0).getCurrentTileIndex(),
				switches.get(1).getCurrentTileIndex(), switches.get(2).getCurrentTileIndex(), switches.get(12).getCurrentTileIndex()));
		dragLock(80);
		tap(255, 405);
		idle(1100);
		// Each tap flips one switch and saves it at once: y 80 turns autoRun off, y 110 turns
		// Animals off and y 138 turns Fruits on.
		tap(265, 80);
		tap(265, 110);
		tap(265, 138);
		assertFalse(prefs("system").getBoolean("autoRun", true));
		assertFalse(prefs("category").getBoolean("Animals", true));
		assertTrue(prefs("category").getBoolean("Fruits", false));
		assertEquals(0, switches.get(0).getCurrentTileIndex());
	}

	@Test
	public void playShowsTheFirstCardOfTheFirstEnabledCategoryOnceLoaded() {
		// With Animals off, stepCard skips every Animals card from index 0, so the first card is
		// Apple.
		prefs("category").edit().putBoolean("Animals", false).commit();
		toMenu();
		// Only the press is sent at first: the game is already the scene but has no card yet,
		// because GameScene attaches the card only once all its textures are loaded to hardware.
		touch(MotionEvent.ACTION_DOWN, 60, 300);
		assertTrue(showing("GameScene"));
		assertFalse(engine.getScene().hasChildScene());
		lift(60, 300);
		idle(300);
		assertEquals("Apple", card());
		// The label shows because this start is not quest mode.
		assertTrue(labelVisible());
	}

	@Test
	public void playAndQuestWithEveryCategoryOffOnlyWarn() {
		toMenu();
		for (final String category : CATEGORIES) {
			prefs("category").edit().putBoolean(category, false).commit();
		}
		// x 60 and 240 are the spots that start the game and quest mode in the other tests. With
		// all twelve categories off, each tap shows exactly one warning and the menu stays;
		// ShadowDialog.reset makes the count per tap.
		for (final float x : new float[] { 60, 240 }) {
			ShadowDialog.reset();
			tap(x, 300);
			assertEquals(1, ShadowDialog.getShownDialogs().size());
			assertEquals("You should turn on at least one category",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			assertTrue(showing("MenuScene"));
		}
	}

	@Test
	public void questHidesTheLabelUntilATapAndTheNextTapMovesOn() {
		toMenu();
		// (240, 310) starts quest mode: the first card, Cat, hides its label, the first tap only
		// shows the label, and the second tap moves on to Dog with its label hidden again.
		tap(240, 310);
		idle(20);
		assertEquals("Cat", card());
		assertFalse(labelVisible());
		tap(160, 200);
		idle(300);
		assertEquals("Cat", card());
		assertTrue(labelVisible());
		tap(160, 200);
		idle(300);
		assertEquals("Dog", card());
		assertFalse(labelVisible());
	}

	@Test
	public void swipesTapsAndBackMoveThroughTheCardsAndWrap() {
		toMenu();
		tap(60, 300);
		idle(20);
		// A left swipe from 200 to 100 (-100 px) goes forward to Dog, and a tap while the label
		// shows also goes forward, to Cow.
		swipe(200, 100);
		assertEquals("Dog", card());
		tap(160, 200);
		idle(300);
		assertEquals("Cow", card());
		// A right swipe goes back to Dog; the back button at (25, 25) goes back to Cat and then
		// wraps to the last card, Island; a left swipe then wraps forward to Cat.
		swipe(100, 200);
		assertEquals("Dog", card());
		tap(25, 25);
		idle(300);
		assertEquals("Cat", card());
		tap(25, 25);
		idle(300);
		assertEquals("Island", card());
		swipe(200, 100);
		assertEquals("Cat", card());
	}

	@Test
	public void aMoveUnder5PxIsATapAndFurtherIsASwipe() {
		toMenu();
		tap(60, 300);
		idle(20);
		// Moves of +4 and -4 px count as taps and go forward (Dog, then Cow); +5 is not under 5,
		// so it goes back to Dog, and -5 is negative, so it goes forward to Cow.
		swipe(100, 104);
		assertEquals("Dog", card());
		swipe(100, 96);
		assertEquals("Cow", card());
		swipe(100, 105);
		assertEquals("Dog", card());
		swipe(100, 95);
		assertEquals("Cow", card());
	}

	@Test
	public void switchedOffCategoriesAreSkippedBothWays() {
		// Only Vegetables stays on, so the first card is Carrot; stepping back wraps past every
		// switched-off card to Cauliflower, and stepping forward returns to Carrot.
		for (final String category : CATEGORIES) {
			prefs("category").edit().putBoolean(category, category.equals("Vegetables")).commit();
		}
		toMenu();
		tap(60, 300);
		idle(20);
		assertEquals("Carrot", card());
		swipe(100, 200);
		assertEquals("Cauliflower", card());
		swipe(200, 100);
		assertEquals("Carrot", card());
	}

	@Test
	public void autoRunTurnsACardEvery150UpdatesUntilHome() {
		// With autoRun stored, Cat still shows after 2400 ms and Dog shows by 2800 ms.
		prefs("system").edit().putBoolean("autoRun", true).commit();
		toMenu();
		tap(60, 300);
		final Scene game = engine.getScene();
		idle(2400);
		assertEquals("Cat", card());
		idle(400);
		assertEquals("Dog", card());
		// Home unregisters the auto-play handler, so 5000 ms later the old game's card is still
		// Dog.
		tap(290, 30);
		idle(5000);
		assertEquals("Dog", field(game.getChildScene(), "text"));
	}

	@Test
	public void cardHomeShowsANewMenuOfTheEditionAndUnloadsTheCard() {
		toMenu();
		tap(60, 300);
		idle(20);
		final Object card = engine.getScene().getChildScene();
		// Home shows a new menu, not the one the activity built while loading, and unloads the
		// card's picture and font textures.
		tap(290, 30);
		assertTrue(showing("MenuScene"));
		assertNotSame(field(activity, "menuScene"), engine.getScene());
		assertFalse(((Texture) field(card, "pictureTexture")).isLoadedToHardware());
		assertFalse(((Texture) field(card, "fontTexture")).isLoadedToHardware());
	}

	@Test
	public void backKeyAsksBeforeExitWithTheEngineStopped() {
		toMenu();
		// The back key stops the engine while the exit dialog shows; the negative button resumes
		// it after one looper pass, and the positive button finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		assertFalse(engine.isRunning());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(engine.isRunning());
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}

	private void start() {
		// setup runs the activity through create, start and resume, so the first test finds the
		// splash showing as soon as this returns.
		activity = Robolectric.buildActivity(edition).setup().get();
		engine = activity.getEngine();
	}

	private void toMenu() {
		start();
		// 5100 ms passes the splash-to-menu switch, which the splash test places between 5000 and
		// 5020 ms.
		idle(5100);
	}

	private static void idle(final long millis) {
		// Advances the main looper's clock and runs whatever falls due; all engine time in these
		// tests passes this way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(final int action, final float x, final float y) {
		// Down time, event time and meta state are all 0.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A finger's tap: a press, a small move, some 120 ms, the release. */
	private void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		lift(x, y);
	}

	private void lift(final float x, final float y) {
		// The release lands 2 px right of the press, under the 5 px that CardScene counts as a
		// tap; 120 ms of looper time pass between the move and the release.
		touch(MotionEvent.ACTION_MOVE, x + 2, y + 1);
		idle(120);
		touch(MotionEvent.ACTION_UP, x + 2, y + 1);
	}

	/** A swipe on the card from one x to another, then time for the cards to slide. */
	private void swipe(final float fromX, final float toX) {
		touch(MotionEvent.ACTION_DOWN, fromX, 200);
		// The one move is at the midpoint; CardScene compares only the release x with the press x.
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200);
		touch(MotionEvent.ACTION_UP, toX, 200);
		idle(300);
	}

	/** Drags the lock down in small moves, as a finger does. */
	private void dragLock(final int distance) {
		// A press at (100, 345), then moves every 10 px while below distance, then a move and the
		// release at the full distance: a distance of 30 gives moves at 355, 365 and 375.
		touch(MotionEvent.ACTION_DOWN, 100, 345);
		for (int moved = 10; moved < distance; moved += 10) {
			touch(MotionEvent.ACTION_MOVE, 100, 345 + moved);
		}
		touch(MotionEvent.ACTION_MOVE, 100, 345 + distance);
		touch(MotionEvent.ACTION_UP, 100, 345 + distance);
	}

	private boolean moreAppsOpens() {
		tap(100, 400);
		// getNextStartedActivity removes the intent it returns, so each call sees only intents
		// started since the last one.
		return shadowOf(activity).getNextStartedActivity() != null;
	}

	private String scene(final String name) {
		// For the Lite edition scene("MenuScene") is
		// com.quavano.android.games.babyFlashCardsLite.MenuScene; for the full one it is
		// com.quavano.BabyFlashCards.MenuScene.
		return edition.getPackage().getName() + "." + name;
	}

	private boolean showing(final String name) {
		return engine.getScene().getClass().getName().equals(scene(name));
	}

	private String card() {
		// The card is the game scene's child scene, and its text field holds the label it was
		// built with.
		return (String) field(engine.getScene().getChildScene(), "text");
	}

	private boolean labelVisible() {
		return ((Entity) field(engine.getScene().getChildScene(), "textSprite")).isVisible();
	}

	private static boolean played(final String sound) {
		// A sound counts as played once the Sound tag has logged play Sfx/<name>.wav.
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
			if (item.msg.equals("play Sfx/" + sound + ".wav")) {
				return true;
			}
		}
		return false;
	}

	private static SharedPreferences prefs(final String name) {
		// Mode 0 is MODE_PRIVATE, the mode GameScene uses to read the category file.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	static Object field(final Object object, final String name) {
		// Walks from the object's class up through its superclasses, so a field declared on the
		// full activity is also found on a Lite one. A name declared nowhere runs the walk past
		// Object, where getSuperclass gives null and the next lookup throws a
		// NullPointerException.
		for (Class<?> type = object.getClass(); ; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (final NoSuchFieldException e) {
				continue;
			} catch (final IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
	}
}
