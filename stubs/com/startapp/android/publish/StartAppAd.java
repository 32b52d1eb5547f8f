// Stand-in for the StartApp SDK's StartAppAd: the ad network is not served here, so showing an ad is
// only logged.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public static void showAd(final Context pContext) {
		Log.i("StartAppAd", "showAd: stand-in, no ad shown");
	}
}
