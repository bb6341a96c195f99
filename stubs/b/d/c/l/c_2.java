// Stands in for the remote config of one namespace: g is its fetch handler.
package b.d.c.l;

public class c_2 {
    public final b.d.c.l.a.l g;

    public c_2(b.d.c.l.a.l g) {
        this.g = g;
    }
}
