// Stand-in for AdMob's ad view, an ad service that is not rebuilt here: it shows the word "Ad"
// where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}

	/**
	 * These are empty here, unlike AdMob, where they pause, resume or free the ad.
	 */
	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
