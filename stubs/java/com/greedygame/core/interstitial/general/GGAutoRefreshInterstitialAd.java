// Stand-in for GreedyGame's GGAutoRefreshInterstitialAd: a load with a unit id succeeds, without
// one it fails (listener told on the main thread). Showing a loaded ad shows nothing: it reports
// opened and then closed at once and uses the ad up; showing one not loaded does nothing.
package com.greedygame.core.interstitial.general;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.adview.modals.AdRequestErrors;

public class GGAutoRefreshInterstitialAd {
    private final String unitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GGInterstitialEventsListener listener;
    private boolean loaded;

    public GGAutoRefreshInterstitialAd(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdRequestErrors error = AdRequestErrors.forUnit(unitId);
        mainHandler.post(() -> {
            loaded = error == null;
            if (listener != null && error != null) {
                listener.onAdLoadFailed(error);
            } else if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
