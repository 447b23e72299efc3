package app.ui;

import android.util.Log;

import n7.l_2;

/**
 * Logs a handled throwable and returns the unit value.
 */
public final class LogExceptionHandler extends o7.f_2 implements l_2 {

    public static final LogExceptionHandler INSTANCE = new LogExceptionHandler();

    public LogExceptionHandler() {
        // 1 is the number of parameters this function takes.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        t.e_2.j(th, "e");
        Log.e("PackageManagerCompat", "Handled Exception", th);
        return e7.i_2.a;
    }
}
