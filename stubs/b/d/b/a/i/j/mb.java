// Stands in for the context logger: it logs for the app of the Context it was made from.
package b.d.b.a.i.j;

import android.content.Context;

public class mb {
    public final Context context;

    public mb(Context context) {
        this.context = context;
    }
}
