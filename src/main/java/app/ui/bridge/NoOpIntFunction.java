/*
 * One-argument Kotlin function, shared through INSTANCE, that reads its argument as a Number,
 * discards the int value and returns Unit; an argument that is not a Number throws
 * ClassCastException.
 */
package app.ui.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntFunction extends Lambda implements Function1 {
  public static final NoOpIntFunction INSTANCE = new NoOpIntFunction();

  public NoOpIntFunction() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    ((Number) value).intValue();
    return Unit.INSTANCE;
  }
}
