/*
 * A shared factory that builds a d_2 from the container's app instance and its c_2 instance.
 */
package translate.internal;

public final class OptionsComponent implements b.d.c.c.j {
    public static final b.d.c.c.j instance = new OptionsComponent();

    @Override
    public final Object a(b.d.c.c.f container) {
        return new b.d.c.j.b.c.a.d_2(container.a(b.d.c.d_2.class), container.a(b.d.c.j.b.c.a.c_2.class));
    }
}
