/*
 * Millisecond constants for one and three hours: 3,600,000 and 10,800,000.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class TimeIntervals {
    public static final long oneHourMillis = TimeUnit.HOURS.toMillis(1L);
    public static final long threeHoursMillis = TimeUnit.HOURS.toMillis(3L);

}
