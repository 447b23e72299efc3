/*
 * A singleton Kotlin Function1 that accepts a boxed int, discards it and returns Unit. It serves
 * as a no-op callback where a one-argument function must be supplied.
 */
package app.ui.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Takes an int argument and does nothing with it.
public final class IgnoreIntFunction extends Lambda implements Function1 {
    public static final IgnoreIntFunction INSTANCE = new IgnoreIntFunction();

    public IgnoreIntFunction() {
        super(1);
    }

    /**
     * The argument is still cast to Number, so a value of any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
