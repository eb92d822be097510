/*
 * Stand-in for play-services-ads, which no registry here serves: the parameter type of c_2.
 */
package com.google.android.gms.ads.p;

public interface b_2 {
}
