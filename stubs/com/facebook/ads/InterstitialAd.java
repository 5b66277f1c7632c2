// A plain stand-in for Facebook Audience Network, which no registry here serves: an ad service is
// not rebuilt. See README.md.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad. There is no ad service here, so loadAd loads nothing and tells the listener so
 * through onError; isAdLoaded stays false.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad service"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Drops the listener, and with it the activity that it holds. */
    public void destroy() {
        listener = null;
    }

    public boolean show() {
        return false;
    }
}
