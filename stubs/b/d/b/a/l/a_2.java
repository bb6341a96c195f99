// Stands in for a shared resource: s() takes it, a() gives it back; held counts who holds it.
package b.d.b.a.l;

public class a_2 {
    public int held;

    public synchronized void s() {
        held++;
    }

    public synchronized void a() {
        held--;
    }
}
