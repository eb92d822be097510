/*
 * Stand-in for the JcPlayer library, which no registry here serves: the player's listener.
 */
package b.b.a.a.h.d;

import b.b.a.a.h.a_2;

public interface g {
    /** The song has ended. */
    void b(a_2 status);

    /** The song can't be opened or played. */
    void c(Throwable error);

    void f(a_2 status);

    void g(a_2 status);

    /** About once a second while the song plays. */
    void k(a_2 status);

    void m(a_2 status);

    void o(a_2 status);
}
