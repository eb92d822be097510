/*
 * Stand-in for play-services-ads, which no registry here serves: the interstitial. No ad is fetched;
 * it counts as loaded on the main looper's next pass, and show() only counts.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    private int showCount;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.j();
                }
            }
        });
    }

    /** Is the ad loaded. */
    public boolean b() {
        return loaded;
    }

    public void show() {
        showCount++;
    }

    public int getShowCount() {
        return showCount;
    }
}
