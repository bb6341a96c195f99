// Stands in for the translator options record: source and target language codes.
package b.d.b.a.i.j;

public class T extends Message {
    public static final T zztm = new T();
    public String source;
    public String target;

    public static void a(T record, String source) {
        record.source = source;
    }

    public static void b(T record, String target) {
        record.target = target;
    }

    public a_2 h() {
        return new a_2(this);
    }

    public static class a_2 extends Message.Builder<T> {
        a_2(T record) {
            super(record);
        }
    }
}
