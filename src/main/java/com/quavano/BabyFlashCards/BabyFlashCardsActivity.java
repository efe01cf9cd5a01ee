/*
 * Hosts the flash-card game as an AndEngine activity: it builds a full-screen 320 by 480 portrait
 * engine, prepares the menu and settings scenes, and opens on a splash scene. Around that
 * lifecycle it starts the Tapjoy connection on create, keeps a Flurry session open from start to
 * stop, and initialises MunerisManager on each start. The back key stops the engine and shows a
 * confirmation dialog that either finishes the activity or starts the engine again.
 */
package com.quavano.BabyFlashCards;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;
import com.quavano.muneris.android.MunerisManager;
import com.quavano.muneris.android.installationtracking.InstallationTrackingException;
import com.tapjoy.TapjoyConnect;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class BabyFlashCardsActivity extends BaseGameActivity{
		// ===========================================================
		// Constants
		// ===========================================================

		private static final int CAMERA_WIDTH = 320;
		private static final int CAMERA_HEIGHT = 480;

		// ===========================================================
		// Fields
		// ===========================================================
		
		
		private Engine mEngine;
		/**
		 * Built in onLoadResources; the settings scene is handed the same menu scene instance.
		 */
		public SettingScene setting;
		public MenuScene menuScene;

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		@Override
		public void onCreate(Bundle pSavedInstanceState) {
			super.onCreate(pSavedInstanceState);
			
			TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		}
		
		@Override
		public void onStart() {
			super.onStart();
			
			// Paired with onEndSession in onStop, so each visible period of the activity is one
			// session.
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
			// An InstallationTrackingException from init is caught and ignored, so the activity
			// still starts.
			try {
				MunerisManager.init(this, null);
			} catch (InstallationTrackingException e) {
			}
		}
		
		@Override
		public void onStop() {
		     super.onStop();
		     
		     FlurryAgent.onEndSession(this);

		}
		
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key asks before leaving the game.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				showExit();
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}

		protected void showExit() {
			// Stopping the engine freezes scene updates, including any auto-play timer, while the
			// dialog is up; only the No button starts it again.
			mEngine.stop();
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so the back key or an outside tap cannot dismiss the dialog and
			// leave the engine stopped.
			builder.setMessage("Are you sure you want to exit?")
			       .setCancelable(false)
			       .setTitle("EXIT")
			       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			           public void onClick(final DialogInterface dialog, final int id) {
			                BabyFlashCardsActivity.this.finish();
			           }
			       })
			       .setNegativeButton("No", new DialogInterface.OnClickListener() {
			           public void onClick(final DialogInterface dialog, final int id) {
			                dialog.cancel();
			                mEngine.start();
			                
			           }
			       });
			final AlertDialog alert = builder.create();
			alert.show();
			
		}
		public Engine onLoadEngine() {
			Log.d("Baby Flash Card", "Creating engine...");
			Camera mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			// Full screen, portrait, and a ratio policy that keeps the 320:480 aspect ratio
			// whatever the device screen size.
			EngineOptions mEngineOptions = new EngineOptions(
					true, 
					EngineOptions.ScreenOrientation.PORTRAIT, 
					new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), 
					mCamera);
			mEngineOptions.setNeedsSound(true);
			mEngine = new Engine(mEngineOptions);
			return mEngine;
		}

		@Override
		public void onLoadResources() {
			// AndEngine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in
			// that order, so the engine exists when these scenes are built.
			menuScene = new MenuScene(this);
			setting = new SettingScene(this, menuScene);
		}

		@Override
		public Scene onLoadScene() {
			return new SplashScene(this);
		}

		@Override
		public void onLoadComplete() {
		}

}
