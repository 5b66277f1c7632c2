// A plain stand-in for Facebook Audience Network, which no registry here serves: an ad service is
// not rebuilt. See README.md.
package com.facebook.ads;

/** The callbacks of an interstitial ad. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
