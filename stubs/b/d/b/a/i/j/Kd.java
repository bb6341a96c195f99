// Stands in for the immutable map factory: a(...) makes a map of the three pairs given.
package b.d.b.a.i.j;

public final class Kd {
    public static <K, V> Gd<K, V> a(K k1, V v1, K k2, V v2, K k3, V v3) {
        return new a_2<>(new Object[]{k1, v1, k2, v2, k3, v3}, 3);
    }
}
