// Stands in for the smart-reply log record: the options it was created with.
package b.d.b.a.i.i;

import b.d.b.a.i.j.Message;

public class l extends Message {
    public D options;

    public static a_2 m() {
        return new a_2(new l());
    }

    public static void a(l record, D options) {
        record.options = options;
    }

    public static class a_2 extends Message.Builder<l> {
        a_2(l record) {
            super(record);
        }
    }
}
