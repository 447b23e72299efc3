package target;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleListener;

import request.Request2;

import transition.Transition;

/**
 * A target for an arbitrary resource.
 *
 * @param <R> The type of resource that will be received by the target.
 */
public interface ResourceTarget<R> extends LifecycleListener {
  /**
   * In SizedTarget this returns what setRequest last stored, or null before any call.
   */
  Request2 getRequest();

  /**
   * The size arrives through the callback rather than as a return value.
   */
  void getSize(SizeReadyCallback sizeReadyCallback);

  void onLoadCleared(Drawable drawable);

  void onLoadFailed(Drawable drawable);

  void onLoadStarted(Drawable drawable);

  void onResourceReady(R resource, Transition<? super R> transition);

  void removeCallback(SizeReadyCallback sizeReadyCallback);

  void setRequest(Request2 request);
}
