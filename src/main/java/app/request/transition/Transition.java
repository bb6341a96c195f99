package app.request.transition;

/**
 * The change from a target's current drawable to a newly loaded resource.
 *
 * @param <R> The type of resource being transitioned to.
 */
public interface Transition<R> {
  /**
   * Implemented by targets whose view a transition can act on.
   */
  interface ViewAdapter {
  }
}
