/*
 * Stand-in for the interstitial ad network: it registers nothing and shows no slider.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	public static void init(Context context, String devId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}
}
