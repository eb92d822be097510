/*
 * Stand-in for play-services-ads, which no registry here serves: an ad request. No ad is fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
