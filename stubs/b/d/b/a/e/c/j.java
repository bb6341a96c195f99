// Stands in for the library's logger, made with a tag and a message prefix.
package b.d.b.a.e.c;

public class j {
    public final String tag;
    public final String prefix;

    public j(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
