// Stands in for the model-load log record.
package b.d.b.a.i.j;

public class z extends Message {
    public static final z zzme = new z();
    public boolean initialized;
    public Ba error;
    public long durationMs;

    public static void a(z record, boolean initialized) {
        record.initialized = initialized;
    }

    public static void a(z record, Ba error) {
        record.error = error;
    }

    public static void a(z record, long durationMs) {
        record.durationMs = durationMs;
    }

    public a_2 h() {
        return new a_2(this);
    }

    public static class a_2 extends Message.Builder<z> {
        a_2(z record) {
            super(record);
        }
    }
}
