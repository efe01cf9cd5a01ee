/* Stand-in for the Tapjoy ad service's connect call (not served): it only logs it. */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {
	public static void requestTapjoyConnect(final Context pContext, final String pAppId, final String pSecretKey) {
		Log.d("TapjoyConnect", "requestTapjoyConnect " + pAppId);
	}
}
