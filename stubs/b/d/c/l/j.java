// Stands in for the remote config component: one c_2 per namespace, its fetch metadata kept in
// SharedPreferences of the app's Context.
package b.d.c.l;

import android.content.Context;

import b.d.c.l.a.l;

import java.util.HashMap;
import java.util.Map;

public class j {
    private final Map<String, c_2> configs = new HashMap<>();
    private final b.d.c.d_2 app;

    public j(b.d.c.d_2 app) {
        this.app = app;
    }

    public synchronized c_2 a(String namespace) {
        return configs.computeIfAbsent(namespace, name -> new c_2(new l(
                app.g_3.a(Context.class).getSharedPreferences(name + "_settings", Context.MODE_PRIVATE))));
    }
}
