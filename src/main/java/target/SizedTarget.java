/*
 * Base target that always asks for the resource at its original size, using Integer.MIN_VALUE for
 * both dimensions, and stores whatever request it is given. Its load-start, load-failure and
 * lifecycle callbacks do nothing; subclasses must supply onResourceReady and onLoadCleared.
 */
package target;

import android.graphics.drawable.Drawable;

import request.Request2;
import request.SingleRequest;

import util.SizeUtil;

/**
 * A base [ResourceTarget] that requests the resource at its original size.
 */
public abstract class SizedTarget<T> implements ResourceTarget<T> {
  public final int height;
  public Request2 request;
  public final int width;

  public void onLoadFailed(Drawable errorDrawable) {
  }

  public void onLoadStarted(Drawable placeholderDrawable) {
  }

  /**
   * getSize replies at once and never stores a callback, so there is nothing to remove.
   */
  public final void removeCallback(SizeReadyCallback cb) {
  }

  public SizedTarget() {
    // Passes Integer.MIN_VALUE as both width and height to the validator; if SizeUtil rejects the
    // pair, construction throws.
    if (SizeUtil.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      this.width = Integer.MIN_VALUE;
      this.height = Integer.MIN_VALUE;
      return;
    }
    throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
  }

  /**
   * Replies synchronously with the stored sizes. The cast means the callback must be a
   * SingleRequest, or a ClassCastException is thrown.
   */
  public final void getSize(SizeReadyCallback cb) {
    ((SingleRequest) cb).onSizeReady(this.width, this.height);
  }

  public void f() {
  }

  public void j() {
  }

  public void k() {
  }

  public final Request2 getRequest() {
    return this.request;
  }

  public final void setRequest(Request2 request) {
    this.request = request;
  }
}
