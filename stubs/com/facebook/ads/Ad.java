// A plain stand-in for Facebook Audience Network, which no registry here serves: an ad service is
// not rebuilt. See README.md.
package com.facebook.ads;

/** An ad, as handed to the listener's callbacks. */
public interface Ad {
}
