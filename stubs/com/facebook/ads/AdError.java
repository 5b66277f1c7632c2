// A plain stand-in for Facebook Audience Network, which no registry here serves: an ad service is
// not rebuilt. See README.md.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    public final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
