package app.request;

/**
 * A load that a {@link app.target.Target} holds while the load runs.
 */
public interface Request {
}
