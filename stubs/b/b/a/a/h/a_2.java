/*
 * Stand-in for the JcPlayer library, which no registry here serves: the player's status.
 */
package b.b.a.a.h;

public class a_2 {
    private final b.b.a.a.i.a_2 audio;
    private final long position;
    private final long duration;

    public a_2(b.b.a.a.i.a_2 audio, long position, long duration) {
        this.audio = audio;
        this.position = position;
        this.duration = duration;
    }

    /** The position, in ms. */
    public long a() {
        return position;
    }

    /** The duration, in ms. */
    public long b() {
        return duration;
    }

    public b.b.a.a.i.a_2 c() {
        return audio;
    }
}
