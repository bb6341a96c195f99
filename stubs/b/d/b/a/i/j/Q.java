// Stands in for the translator event record: its options, load event and native error code.
package b.d.b.a.i.j;

public class Q extends Message {
    public T options;
    public z load;
    public int jniError;

    public static a_2 k() {
        return new a_2(new Q());
    }

    public static void a(Q record, int jniError) {
        record.jniError = jniError;
    }

    public static void a(Q record, z load) {
        record.load = load;
    }

    public static void a(Q record, z.a_2 load) {
        record.load = load.h();
    }

    public static class a_2 extends Message.Builder<Q> {
        a_2(Q record) {
            super(record);
        }

        public void a(T options) {
            e();
            b_4.options = options;
        }
    }
}
