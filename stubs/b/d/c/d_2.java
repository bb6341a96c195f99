// Stands in for the app: its components are in g_3; it is usable once it has its Context there.
package b.d.c;

import android.content.Context;

public class d_2 {
    public final b.d.c.c.f g_3 = new b.d.c.c.f();

    public void a() {
        if (g_3.a(Context.class) == null) {
            throw new IllegalStateException("The app has no Context");
        }
    }
}
