// Stands in for the error codes of the log records.
package b.d.b.a.i.j;

public enum Ba {
    UNKNOWN_ERROR
}
