// Stand-in for GreedyGame's GGAdview: an empty view. A load with a unit id succeeds, without one
// it fails (callback on the main thread).
package com.greedygame.core.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;

public class GGAdview extends FrameLayout {
    private String unitId;

    public GGAdview(Activity activity) {
        super(activity);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(final AdLoadCallback callback) {
        final AdRequestErrors error = AdRequestErrors.forUnit(unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdLoadFailed(error);
            } else {
                callback.onAdLoaded();
            }
        });
    }
}
