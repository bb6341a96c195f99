/*
 * Base for targets that draw into a View. It keeps the view together with two kinds of state. The
 * first is the attach listener and its flags, which subclasses read and write. The second is a
 * SizeDeterminer, which owns the pre-draw listener that waits for layout.
 */
package app.target;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A {@link Target} that holds the {@link View} it loads into and the attach and size state that
 * its subclasses read and write.
 *
 * @param <T> The type of view this target wraps.
 * @param <Z> The type of resource this target will receive.
 */
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
  public final T view;
  public final SizeDeterminer sizeDeterminer;
  /** Added to the view on load start, at most once; null when there is none to add. */
  public View.OnAttachStateChangeListener attachStateListener;
  public boolean isAttachStateListenerAdded;
  /** True while this target itself clears its request. */
  public boolean isClearedByUs;

  public ViewTarget(T view) {
    this.view = view;
    // The determiner gets the same view, so its listener sits on this target's view tree.
    sizeDeterminer = new SizeDeterminer(view);
  }

  /** Holds the pre-draw listener that waits for the view's size. */
  public static final class SizeDeterminer {
    public final View view;
    public ViewTreeObserver.OnPreDrawListener layoutListener;

    SizeDeterminer(View view) {
      this.view = view;
    }

    /** Removes the pre-draw listener from the view, if any, and forgets it. */
    void clearCallbacksAndListener() {
      ViewTreeObserver observer = view.getViewTreeObserver();
      // ViewTreeObserver methods throw IllegalStateException on an observer that is no longer
      // alive, so a dead observer is skipped.
      if (observer.isAlive()) {
        observer.removeOnPreDrawListener(layoutListener);
      }
      // The field is nulled even when removal was skipped, so a stale listener is never removed a
      // second time.
      layoutListener = null;
    }
  }
}
