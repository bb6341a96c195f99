/*
 * Records whether a pooled object is currently in its pool or in use.
 */
package app.util.pool;

/**
 * Tracks whether a pooled object is in its pool (released) or in use (acquired).
 */
public abstract class StateVerifier {
    /**
     * Records the state in a flag that the pool sets on release and clears on acquire.
     */
    public static final class DefaultStateVerifier extends StateVerifier {
        /**
         * The field is volatile, so a release on one thread is seen by a reader on another.
         */
        public volatile boolean isReleased;
    }
}
