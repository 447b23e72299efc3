/*
 * Abstract base for a list screen binding: it keeps the two included overlay bindings and the
 * recycler, plus three bindable values that a subclass turns into overlay updates during
 * executeBindings().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ConnectionState;

public abstract class BookListBaseBinding extends ViewDataBinding {
  @NonNull
  public final AbstractDisconnectBinding disconnectLayout;

  @NonNull
  public final AbstractLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerBook;

  /**
   * These public fields only hold the last value given to a setter; in the subclass, assigning
   * them directly sets no dirty bit, so no rebind follows.
   */
  public ConnectionState state;
  public ObservableBoolean loadingLayoutVisible;
  public ObservableBoolean disconnectLayoutVisible;

  public BookListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractDisconnectBinding disconnectLayout, AbstractLoadingBinding loadingLayout,
      RecyclerView recyclerBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disconnectLayout = disconnectLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerBook = recyclerBook;
  }

  /**
   * The subclass hands this value to the disconnect overlay's presenter on the next pass.
   */
  public abstract void setState(ConnectionState state);

  /**
   * The flags the included overlays follow; a rebind hands them on again.
   */
  public abstract void setLoadingLayoutVisible(ObservableBoolean loadingLayoutVisible);

  public abstract void setDisconnectLayoutVisible(ObservableBoolean disconnectLayoutVisible);
}
