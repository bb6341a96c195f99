// Stands in for the smart-reply event types.
package b.d.b.a.i.i;

public enum qa {
    ON_DEVICE_SMART_REPLY_CREATE
}
