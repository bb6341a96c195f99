// Stands in for the smart-reply options record; zzrg is its default instance.
package b.d.b.a.i.i;

public class D {
    public static final D zzrg = new D();
}
