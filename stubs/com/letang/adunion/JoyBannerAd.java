// Stand-in for the adunion ad SDK's banner, which can't be had here: each call prints itself, no ad is shown.
package com.letang.adunion;

import android.app.Activity;

public class JoyBannerAd {

	public void initBannerAd(Activity activity, JoyBannerAdPosition position) {
		System.out.println("JoyBannerAd.initBannerAd " + activity.getClass().getSimpleName() + " " + position);
	}

	public void showBannerAd() {
		System.out.println("JoyBannerAd.showBannerAd");
	}

	public void closeBannerAd() {
		System.out.println("JoyBannerAd.closeBannerAd");
	}

	public void destroyBannerAd() {
		System.out.println("JoyBannerAd.destroyBannerAd");
	}
}
