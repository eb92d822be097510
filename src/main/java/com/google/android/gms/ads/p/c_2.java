/*
 * Declares eight void methods, two taking arguments: a b_2 and an int.
 */
package com.google.android.gms.ads.p;

public interface c_2 {
    void C();

    void E0();

    void F();

    void F0(b_2 argument);

    void m0(int value);

    void q0();

    void t0();

    void v0();
}
