/*
 * Singleton Kotlin one-argument function that takes a Throwable, rejects null, and logs it at
 * error level under the PackageManagerCompat tag. It returns Unit, and a non-Throwable argument
 * fails at the cast.
 */
package app.ui;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogExceptionHandler extends Lambda implements Function1 {

    public static final LogExceptionHandler INSTANCE = new LogExceptionHandler();

    public LogExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "e");
        Log.e("PackageManagerCompat", "Handled Exception", th);
        return Unit.INSTANCE;
    }
}
