/*
 * Abstract base for a list-item binding that holds two text views, a medium-weight body and a
 * demi-weight title, which a concrete subclass passes up from its mapped view array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeMediumTextView;

public abstract class BookItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TimeMediumTextView bodyBook;

  @NonNull
  public final TimeDemiTextView titleBook;

  public BookItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeMediumTextView bodyBook, TimeDemiTextView titleBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyBook = bodyBook;
    this.titleBook = titleBook;
  }
}
