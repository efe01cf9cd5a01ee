/* Stand-in for the maker's Muneris tracking service (not served): init only logs the call. */
package com.quavano.muneris.android;

import android.content.Context;
import android.util.Log;

import com.quavano.muneris.android.installationtracking.InstallationTrackingException;

public class MunerisManager {
	public static void init(final Context pContext, final Object pOptions) throws InstallationTrackingException {
		Log.d("MunerisManager", "init");
	}
}
