package com.ralmebex.transformer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Screen with a fixed layout. Its only logic adds a banner ad when sFree is "yes".
 */
public class FeedersOverHead extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feeders_over_head);
		
		// put adds on page if the app is free
		String sFree = getResources().getText(R.string.sFree).toString();
		if (sFree.equalsIgnoreCase("yes")) {
			// Create an ad.
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(getResources().getText(R.string.AdmobBannerId).toString());

			// Add the AdView to the view hierarchy.
			LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
			layout.addView(adView);

			// Initiate a generic request to load it with an ad.
			AdRequest request = new AdRequest.Builder().build();
			adView.loadAd(request);
		}
	}
}
