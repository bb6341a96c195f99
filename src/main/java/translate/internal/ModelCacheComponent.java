/*
 * A shared factory that creates a new c_2 each time the container asks.
 */
package translate.internal;

public final class ModelCacheComponent implements b.d.c.c.j {
    public static final b.d.c.c.j instance = new ModelCacheComponent();

    @Override
    public final Object a(b.d.c.c.f container) {
        return new b.d.c.j.b.c.a.c_2();
    }
}
