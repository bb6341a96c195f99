// Stands in for the model manager base: made for an app; a(app) checks that the app is usable.
package b.d.c.j.a.b;

public class b_2 {
    public final b.d.c.d_2 app;

    public b_2(b.d.c.d_2 app) {
        this.app = app;
    }

    public static void a(b.d.c.d_2 app) {
        app.a();
    }
}
