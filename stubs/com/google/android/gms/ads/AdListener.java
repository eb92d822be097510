/*
 * Stand-in for play-services-ads, which no registry here serves: an ad's listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad has loaded. */
    public void j() {
    }
}
