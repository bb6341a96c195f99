// Stands in for the library's checked exception.
package b.d.c.j.a;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
