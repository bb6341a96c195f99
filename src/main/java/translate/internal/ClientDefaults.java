/*
 * Holds one integer resource id for the rapid response client defaults.
 */
package translate.internal;

public final class ClientDefaults {
    public static final int rapid_response_client_defaults = 2131951618;
}
