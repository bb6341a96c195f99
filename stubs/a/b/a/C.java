// Stands in for the library's argument checks.
package a.b.a;

public final class C {
    public static void a(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static boolean c(int first, int second) {
        return first == second;
    }
}
