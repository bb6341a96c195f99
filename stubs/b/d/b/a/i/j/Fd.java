// Stands in for the immutable map builder: a(key, value) adds an entry.
package b.d.b.a.i.j;

import java.util.Arrays;

public class Fd extends Nd {
    public Fd a(Object key, Object value) {
        if (2 * b_4 + 2 > a.length) {
            a = Arrays.copyOf(a, 2 * a.length);
        }
        a[2 * b_4] = key;
        a[2 * b_4 + 1] = value;
        b_4++;
        return this;
    }
}
