/*
 * Receives Unity Ads callbacks for one GameActivity. Only onUnityAdsFinish changes anything: a
 * completed ad adds coins to the total stored in the activity's gamePrefs and refreshes the game's
 * current reward handler.
 */
package app.listeners;

import app.game.core.Game;
import app.game.level.AdRewardHandler;

import com.lanvarel.GameActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsListener implements IUnityAdsListener {

	public final GameActivity activity;
	
	public UnityAdsListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		error.toString();
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
		String foo = "Unity Ads Done - " + result;
		// a fully watched ad rewards 50 coins
		if (result == UnityAds.FinishState.COMPLETED) {
			// Reads the stored total with a default of 0, adds 50 and writes it back with apply();
			// for example 120 becomes 170.
			activity.gamePrefs.edit().putInt("coinsCollectedGP", activity.gamePrefs.getInt("coinsCollectedGP", 0) + 50).apply();
			AdRewardHandler rewardHandler = Game.instance.adRewardHandler;
			// adRewardHandler can be null; then only the stored coin total changes.
			if (rewardHandler != null) rewardHandler.refresh();
		}
	}

	@Override
	public void onUnityAdsReady(String placementId) {
		
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		
	}

}
