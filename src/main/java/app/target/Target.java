/*
 * Lifecycle and load callbacks for whatever shows a loaded resource. A load reports through
 * onLoadStarted, then onResourceReady or onLoadFailed, and finally onLoadCleared. onStart, onStop
 * and onDestroy follow the host. setRequest and getRequest keep the request that the target
 * currently holds.
 */
package app.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.request.Request;
import app.request.transition.Transition;

/**
 * Receives a load's placeholder, resource or error drawable and the host's lifecycle events.
 *
 * @param <R> The type of resource this target will receive.
 */
public interface Target<R> {
  void onStart();

  void onStop();

  void onDestroy();

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  void onLoadCleared(@Nullable Drawable placeholder);

  void setRequest(@Nullable Request request);

  @Nullable
  Request getRequest();
}
