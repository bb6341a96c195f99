// Stands in for the lite-proto base of the log records: plain mutable objects. A builder starts
// from a shared record and e() copies it before the first write after h() has built it.
package b.d.b.a.i.j;

public abstract class Message implements Cloneable {
    public static class Builder<M extends Message> {
        public M b_4;
        public boolean c = true;

        protected Builder(M record) {
            this.b_4 = record;
        }

        @SuppressWarnings("unchecked")
        public void e() {
            if (c) {
                try {
                    b_4 = (M) b_4.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                c = false;
            }
        }

        public M h() {
            c = true;
            return b_4;
        }
    }
}
