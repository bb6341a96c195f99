package app.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.request.transition.Transition;

/**
 * A base {@link ViewTarget} for {@link android.widget.ImageView}s that sets {@link
 * android.graphics.drawable.Drawable}s on the view to display resources.
 *
 * <p>This class will also take care of starting and stopping animations if an {@link
 * android.graphics.drawable.Animatable} resource is loaded.
 *
 * @param <Z> The type of resource this target will receive.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z>
    implements Transition.ViewAdapter {
  public Animatable animatable;

  /**
   * @param view The view to wrap.
   */
  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // The flag keeps a repeated load start from adding the same attach listener to the view twice.
    View.OnAttachStateChangeListener listener = this.attachStateListener;
    if (listener != null && !isAttachStateListenerAdded) {
      view.addOnAttachStateChangeListener(listener);
      isAttachStateListenerAdded = true;
    }
    // The old resource and its animation are dropped before the placeholder is shown.
    setResource(null);
    maybeUpdateAnimatable(null);
    view.setImageDrawable(placeholder);
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    setResource(null);
    maybeUpdateAnimatable(null);
    view.setImageDrawable(errorDrawable);
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // The attach listener is removed only when the clear did not come from this target itself,
    // i.e. when isClearedByUs is false.
    sizeDeterminer.clearCallbacksAndListener();
    if (!isClearedByUs) {
      View.OnAttachStateChangeListener listener = this.attachStateListener;
      if (listener != null && isAttachStateListenerAdded) {
        view.removeOnAttachStateChangeListener(listener);
        isAttachStateListenerAdded = false;
      }
    }
    // The animation is stopped before the reference is dropped; otherwise it would keep running
    // with nothing left to stop it.
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.stop();
    }
    setResource(null);
    maybeUpdateAnimatable(null);
    view.setImageDrawable(placeholder);
  }

  @Override
  public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
    // Every transition, or none, shows the resource at once; no transition acts on the view.
    setResource(resource);
    maybeUpdateAnimatable(resource);
  }

  /**
   * An Animatable resource starts at once; any other resource, or null, clears the stored
   * animatable.
   */
  public final void maybeUpdateAnimatable(@Nullable Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  public abstract void setResource(@Nullable Z resource);

  /**
   * onStop and onStart pause and resume the current animation with the host lifecycle.
   */
  @Override
  public void onStop() {
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.stop();
    }
  }

  @Override
  public void onStart() {
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.start();
    }
  }
}
