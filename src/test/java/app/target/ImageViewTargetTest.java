/*
 * Drives an ImageViewTarget subclass under Robolectric. It checks that each load callback puts the
 * right drawable on the view. It checks that an animatable resource starts and stops with the load
 * and the lifecycle. It also checks that the attach listener is added once and is removed only
 * when the target did not clear its own request.
 */
package app.target;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.*;
import android.view.View;
import android.widget.ImageView;

import app.request.transition.NoTransition;
import app.request.transition.Transition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTargetTest {
  Activity activity = Robolectric.setupActivity(Activity.class);
  ImageView view = new ImageView(activity);
  /**
   * setResource puts the drawable straight on the view, so view.getDrawable() shows what the
   * target passed it.
   */
  ImageViewTarget<Drawable> target = new ImageViewTarget<Drawable>(view) {
    @Override
    public void setResource(Drawable resource) {
      view.setImageDrawable(resource);
    }
  };

  @Test
  public void showsEachDrawableAndRunsAnimation() {
    Drawable placeholder = new ColorDrawable(), error = new ColorDrawable(), resource = new ColorDrawable();
    target.onLoadStarted(placeholder);
    assertSame(placeholder, view.getDrawable());
    target.onLoadFailed(error);
    assertSame(error, view.getDrawable());
    target.onResourceReady(resource, new NoTransition<>());
    assertSame(resource, view.getDrawable());
    Drawable faded = new ColorDrawable();
    // A transition with no behaviour of its own still ends with the resource on the view.
    target.onResourceReady(faded, new Transition<Drawable>() {});
    assertSame(faded, view.getDrawable());
    AnimationDrawable animated = new AnimationDrawable();
    animated.addFrame(new ColorDrawable(), 1);
    animated.addFrame(new ColorDrawable(), 1);
    // With a null transition, an animatable resource is started as soon as it is shown.
    target.onResourceReady(animated, null);
    assertTrue(animated.isRunning());
    // onStop pauses the animation and onStart resumes it.
    target.onStop();
    assertFalse(animated.isRunning());
    target.onStart();
    assertTrue(animated.isRunning());
    // Clearing stops the animation before the placeholder replaces it.
    target.onLoadCleared(placeholder);
    assertFalse(animated.isRunning());
    assertSame(placeholder, view.getDrawable());
  }

  @Test
  public void attachListenerIsAddedOnceAndRemovedUnlessClearedByUs() {
    int[] attaches = new int[1];
    target.attachStateListener = new View.OnAttachStateChangeListener() {
      public void onViewAttachedToWindow(View v) { attaches[0]++; }
      public void onViewDetachedFromWindow(View v) {}
    };
    target.onLoadStarted(null);
    // The second start must not add the listener again.
    target.onLoadStarted(null);
    target.isClearedByUs = true;
    target.onLoadCleared(null);
    // The request was cleared by the target itself, so the listener stays and this attach counts
    // once.
    activity.setContentView(view);
    target.isClearedByUs = false;
    target.onLoadCleared(null);
    // setContentView detaches and reattaches the view. That attach must not count, because the
    // outside clear removed the listener.
    activity.setContentView(view);
    assertEquals(1, attaches[0]);
  }
}
