/*
 * Lets a key supply its own equality test in place of equals.
 */
package app.load.model;

/**
 * Implemented by keys that decide equality with another object themselves, in place of equals.
 */
public interface KeyEquality {
    boolean isEqualTo(Object other);
}
