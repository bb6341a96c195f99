/*
 * A shared factory that builds a TranslatorCreator from the container's app, a d_2 obtained
 * through container.b, and a logger from bb.a_2.b(3).
 */
package translate.internal;

import b.d.b.a.i.j.bb;

public final class TranslatorCreatorComponent implements b.d.c.c.j {
    public static final b.d.c.c.j instance = new TranslatorCreatorComponent();

    @Override
    public final Object a(b.d.c.c.f container) {
        return new OnDeviceTranslator.TranslatorCreator(container.a(b.d.c.d_2.class), container.b(b.d.c.j.b.c.a.d_2.class), container.a(bb.a_2.class).b(3));
    }
}
