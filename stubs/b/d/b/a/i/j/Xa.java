// Stands in for the keyed cache: b(key) creates through a(key) once per equal key.
package b.d.b.a.i.j;

import java.util.HashMap;
import java.util.Map;

public abstract class Xa {
    private final Map<Object, Object> made = new HashMap<>();

    public abstract Object a(Object key);

    public synchronized Object b(Object key) {
        return made.computeIfAbsent(key, this::a);
    }
}
