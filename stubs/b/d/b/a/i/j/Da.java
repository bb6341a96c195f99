// Stands in for the event types of the log records.
package b.d.b.a.i.j;

public enum Da {
    ON_DEVICE_TRANSLATOR_CREATE,
    ON_DEVICE_TRANSLATOR_LOAD
}
