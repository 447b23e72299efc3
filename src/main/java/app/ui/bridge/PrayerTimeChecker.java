/*
 * Converts an "HH:mm" string to minutes since midnight and returns true only when that time is
 * strictly later than a reference time read from the today_hour and today_minute preferences.
 */
package app.ui.bridge;

import prefs.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

public final class PrayerTimeChecker {
  public static final boolean isTimePassed(String time) {
    String[] parts = new String[] {":"};

      // The string is split on ":" with no trimming; a missing colon makes get(1) throw
      // IndexOutOfBoundsException, and non-digits make parseInt throw NumberFormatException.
      List timeParts = StringsKt.split(time, parts, false, 0);
      int hour = Integer.parseInt((String) timeParts.get(0));
      int minute = Integer.parseInt((String) timeParts.get(1));

      Calendar calendar = Calendar.getInstance();
      Date today = calendar.getTime();

      SimpleDateFormat s = new SimpleDateFormat("HH:mm");
      String serverFormat = s.format(today);

      String[] delimiters = new String[] {":"};

      List currentParts = StringsKt.split(serverFormat, delimiters, false, 0);
      int currentHour = Integer.parseInt((String) currentParts.get(0));
      int currentMinute = Integer.parseInt((String) currentParts.get(1));

      // the stored server time falls back to the device time
      Integer hourServer = AppPreferences.getInt("today_hour", currentHour);
      Integer minServer = AppPreferences.getInt("today_minute", currentMinute);
    // For example, "05:30" gives 330, and with a reference of 06:00 (360) the result is false; a
    // time equal to the reference also gives false.
    if(hour * 60 + minute > minServer.intValue() + hourServer.intValue() * 60){
     return true;
    } else{
     return false;
    }
  }
}
