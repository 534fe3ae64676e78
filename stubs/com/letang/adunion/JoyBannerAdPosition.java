// Stand-in for the adunion ad SDK, which can't be had here: where a banner shows.
package com.letang.adunion;

public enum JoyBannerAdPosition {
	POS_LEFT_TOP, POS_RIGHT_TOP, POS_LEFT_BOTTOM, POS_RIGHT_BOTTOM
}
