/*
 * Stand-in for the JcPlayer library, which no registry here serves: a listener that the app
 * implements and the stand-in player never calls.
 */
package b.b.a.a;

public interface b_2 {
    void i();
}
