// Stand-in for the AdMob SDK's InterstitialAd: the ad network is not served here, so a load request
// is only logged and no ad ever loads or shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private String mAdUnitId;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
		Log.i(TAG, "loadAd " + this.mAdUnitId + ": stand-in, no ad loaded");
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.i(TAG, "show: stand-in, no ad shown");
	}
}
