// Stands in for the immutable map type.
package b.d.b.a.i.j;

public interface Gd<K, V> {
    V get(Object key);
}
