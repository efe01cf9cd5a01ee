/* Stand-in for the Flurry analytics agent (the served one lacks these calls): it only logs them. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	public static void onStartSession(final Context pContext, final String pApiKey) {
		Log.d("FlurryAgent", "onStartSession " + pApiKey);
	}

	public static void onEndSession(final Context pContext) {
		Log.d("FlurryAgent", "onEndSession");
	}
}
