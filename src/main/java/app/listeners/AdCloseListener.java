/*
 * Listens to ads for one GameActivity and, each time an ad is closed, has that activity reload its
 * interstitial ad.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.lanvarel.GameActivity;

public class AdCloseListener extends AdListener {
	public final GameActivity activity;
	
	public AdCloseListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed() {
		GameActivity.reloadInterstitialAd(activity);
	}

	@Override
	public void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
	}


}
