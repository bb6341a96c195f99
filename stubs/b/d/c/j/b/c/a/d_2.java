// Stands in for the model options, made from the app and the model cache.
package b.d.c.j.b.c.a;

public class d_2 {
    public final b.d.c.d_2 app;
    public final c_2 cache;

    public d_2(b.d.c.d_2 app, c_2 cache) {
        this.app = app;
        this.cache = cache;
    }
}
