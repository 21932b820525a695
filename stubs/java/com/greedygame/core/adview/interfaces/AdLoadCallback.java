// Stand-in for GreedyGame's AdLoadCallback: told how a GGAdview load ended.
package com.greedygame.core.adview.interfaces;

import com.greedygame.core.adview.modals.AdRequestErrors;

public interface AdLoadCallback {
    void onAdLoaded();

    void onAdLoadFailed(AdRequestErrors cause);

    void onReadyForRefresh();

    void onUiiClosed();

    void onUiiOpened();
}
