package z.td.component.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of the component library.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * How long ago the given time was, for a list row: "just now", "N min ago", "N h ago",
     * "N days ago" (under a week), and the date itself ("yyyy-MM-dd") after that. The time is
     * parsed with the given pattern; text that does not parse is returned as it is.
     */
    public static String getDistanceTime(Context context, String time, String pattern) {
        if (time == null || time.length() == 0) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "just now";
        }
        if (diff < HOUR) {
            return (diff / MINUTE) + " min ago";
        }
        if (diff < DAY) {
            return (diff / HOUR) + " h ago";
        }
        if (diff < 7 * DAY) {
            long days = diff / DAY;
            return days + (days == 1 ? " day ago" : " days ago");
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /** The current time as shown after "last updated" in a pull-to-refresh header. */
    public static String getUpdateTime() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
