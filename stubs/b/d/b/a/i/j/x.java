// Stands in for the translator's log record: the event it carries.
package b.d.b.a.i.j;

public class x extends Message {
    public static final x zzln = new x();
    public Q event;

    public static void a(x record, Q.a_2 event) {
        record.event = event.h();
    }

    public a_2 h() {
        return new a_2(this);
    }

    public static class a_2 extends Message.Builder<x> {
        a_2(x record) {
            super(record);
        }
    }
}
