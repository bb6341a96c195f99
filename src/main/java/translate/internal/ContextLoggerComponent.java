/*
 * One shared factory whose a method builds an mb from the Context held in the container.
 */
package translate.internal;

import android.content.Context;

import b.d.b.a.i.j.mb;

public final class ContextLoggerComponent implements b.d.c.c.j {
    public static final b.d.c.c.j instance = new ContextLoggerComponent();

    @Override
    public final Object a(b.d.c.c.f container) {
        return new mb(container.a(Context.class));
    }
}
