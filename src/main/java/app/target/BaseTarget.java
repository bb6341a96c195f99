package app.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.request.Request;

/**
 * A base class to reduce the number of methods that must be implemented for {@link Target}
 * implementations that don't need to listen for lifecycle events  and don't want to store
 * {@link Request} objects.
 *
 * @param <Z> The type of resource this target will receive.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
  /**
   * Holds whatever the request set last, including null; there is no other storage, so getRequest
   * returns only what was set here.
   */
  public Request request;

  @Override
  public void setRequest(@Nullable Request request) {
    this.request = request;
  }

  @Override
  public @Nullable Request getRequest() {
    return request;
  }

  /**
   * Lifecycle and load callbacks are no-ops; subclasses override only the ones they need.
   */
  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }
}
