// Stands in for the library's per-app setup: it gives the app its one resource manager.
package b.d.b.a.i.j;

public final class _a {
    public static void a(b.d.c.d_2 app) {
        app.g_3.putIfAbsent(jb.class, new jb());
    }
}
