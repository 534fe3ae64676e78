// Stand-in for the adunion ad SDK, which can't be had here: each call prints itself; there is no ad network.
package com.letang.adunion;

import android.app.Activity;

public class JoyAd {

	public static final int SWITCH_TIME = 30;

	public void initAd(Activity activity) {
		System.out.println("JoyAd.initAd " + activity.getClass().getSimpleName());
	}

	public void showAd(String adpoint) {
		System.out.println("JoyAd.showAd " + adpoint);
	}

	public void resumeAd(Activity activity) {
		System.out.println("JoyAd.resumeAd " + activity.getClass().getSimpleName());
	}

	public void destroyAd() {
		System.out.println("JoyAd.destroyAd");
	}

	public boolean haveSupportAd() {
		System.out.println("JoyAd.haveSupportAd");
		return false;
	}

	public int getSwitchTime() {
		System.out.println("JoyAd.getSwitchTime");
		return SWITCH_TIME;
	}
}
