// Stands in for the immutable map made from a builder's entries; d is the shared empty one.
package b.d.b.a.i.j;

import java.util.HashMap;
import java.util.Map;

public class a_2<K, V> implements Gd<K, V> {
    public static final a_2<Object, Object> d = new a_2<>(new Object[0], 0);
    private final Map<Object, Object> map = new HashMap<>();

    public a_2(Object[] entries, int size) {
        for (int i = 0; i < size; i++) {
            map.put(entries[2 * i], entries[2 * i + 1]);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) map.get(key);
    }
}
