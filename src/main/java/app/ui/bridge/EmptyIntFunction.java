package app.ui.bridge;

import functions.SingleArgFunction;
import lambdas.ArityLambda;
import results.UnitResult;

// Takes an int argument and does nothing with it.
public final class EmptyIntFunction extends ArityLambda implements SingleArgFunction {
    public static final EmptyIntFunction INSTANCE = new EmptyIntFunction();

    public EmptyIntFunction() {
        super(1);
    }

    /**
     * The argument must be a non-null Number; anything else throws before the unit result is
     * returned.
     */
    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return UnitResult.INSTANCE;
    }
}
