/*
 * Stand-in for the JcPlayer library, which no registry here serves: an audio that plays from the
 * app's assets.
 */
package b.b.a.a.i;

public class a_2 {
    private final String title;
    private final String path;

    private a_2(String title, String path) {
        this.title = title;
        this.path = path;
    }

    /** An audio with this title that plays the asset fileName. */
    public static a_2 a(String title, String fileName) {
        return new a_2(title, fileName);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
