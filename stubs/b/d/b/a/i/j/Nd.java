// Stands in for the immutable map builder's base: b_4 entries in a, keys and values alternating.
package b.d.b.a.i.j;

public abstract class Nd {
    public Object[] a = new Object[8];
    public int b_4;
}
