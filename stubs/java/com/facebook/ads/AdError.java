// Stand-in for Facebook Audience Network's AdError: why an ad failed.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The error a load with no placement id gets, or null when there is one. */
    static AdError forPlacement(String placementId) {
        return placementId == null || placementId.isEmpty() ? new AdError("Invalid placement id: empty") : null;
    }
}
