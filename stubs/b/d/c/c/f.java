// Stands in for the component container: a map from a component's class to the component.
package b.d.c.c;

import java.util.HashMap;

public class f extends HashMap<Class<?>, Object> {
    public <T> T a(Class<T> type) {
        return type.cast(get(type));
    }

    public <T> b.d.c.g.a_2<T> b(Class<T> type) {
        return () -> a(type);
    }
}
