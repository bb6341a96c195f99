// Stands in for the app's one resource manager: a(resource) registers and loads it, d(resource)
// unloads and forgets it.
package b.d.b.a.i.j;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class jb {
    private final Set<hb> resources = new HashSet<>();

    public static jb a(b.d.c.d_2 app) {
        return app.g_3.a(jb.class);
    }

    public synchronized void a(hb resource) {
        if (resources.add(resource)) {
            try {
                resource.b();
            } catch (b.d.c.j.a.a_2 e) {
                Log.w("ResourceManager", "Load failed", e);
            }
        }
    }

    public synchronized void d(hb resource) {
        if (resources.remove(resource)) {
            resource.a();
        }
    }
}
