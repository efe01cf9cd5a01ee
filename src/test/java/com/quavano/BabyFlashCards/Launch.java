package com.quavano.BabyFlashCards;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command, not a test: mvn test -Dtest=Launch -Dedition=full (or lite) starts that
 * edition, lets 6 s of engine time pass and prints the scene that is showing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		final Class<? extends BaseGameActivity> edition = "lite".equals(System.getProperty("edition"))
				? com.quavano.android.games.babyFlashCardsLite.BabyFlashCardsActivity.class
				: BabyFlashCardsActivity.class;
		final BaseGameActivity activity = Robolectric.buildActivity(edition).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		System.out.println("Showing after 6 s: " + activity.getEngine().getScene().getClass().getName());
	}
}
