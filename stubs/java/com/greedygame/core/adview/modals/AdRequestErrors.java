// Stand-in for GreedyGame's AdRequestErrors (com.greedygame:sdk): why an ad failed to load.
package com.greedygame.core.adview.modals;

public enum AdRequestErrors {
    EMPTY_UNIT_ID;

    /** The error a load with no unit id gets, or null when there is one. */
    public static AdRequestErrors forUnit(String unitId) {
        return unitId == null || unitId.isEmpty() ? EMPTY_UNIT_ID : null;
    }
}
