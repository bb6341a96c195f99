package app.request.transition;

/**
 * A transition that does nothing: the resource is shown at once.
 *
 * @param <R> The type of resource being transitioned to.
 */
public class NoTransition<R> implements Transition<R> {
}
