package z.td.component.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * String helpers of the component library.
 */
public class StringUtil {

    /** The text URL-encoded as UTF-8 for a query parameter; null gives "". */
    public static String encodeURL(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * A count for display: below 1000 as it is, from 1000 on in thousands with one decimal and a
     * "k" (1234 gives "1.2k", 12000 gives "12k"). Text that is no number is returned unchanged;
     * null or empty gives "0".
     */
    public static String formatNumber2Kilo(String s) {
        if (s == null || s.trim().length() == 0) {
            return "0";
        }
        long n;
        try {
            n = Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return s;
        }
        if (n < 1000) {
            return String.valueOf(n);
        }
        long tenths = n / 100;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "k";
        }
        return (tenths / 10) + "." + (tenths % 10) + "k";
    }
}
