/*
 * A shared factory that builds a TranslateModelManager for the container's app instance.
 */
package translate.internal;

public final class TranslateLoaderComponent implements b.d.c.c.j {
    public static final b.d.c.c.j instance = new TranslateLoaderComponent();

    @Override
    public final Object a(b.d.c.c.f container) {
        return new TranslateModelManager(container.a(b.d.c.d_2.class));
    }
}
