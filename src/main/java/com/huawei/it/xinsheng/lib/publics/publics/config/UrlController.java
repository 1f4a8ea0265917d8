package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * Builds the server URLs from path parts and a parameter array that alternates names and values.
 * The server address is a setting: the system property {@code xinsheng.server.url}, for example
 * {@code http://127.0.0.1:8080}. Every URL carries a "?", so callers can append "&name=value".
 * Values are put in as the callers pass them (a caller encodes free text itself); null becomes
 * an empty value.
 */
public class UrlController {

    /** The system property that holds the server's base URL. */
    static final String SERVER_URL_PROPERTY = "xinsheng.server.url";

    /** {base}/{platform}/{module}/{action}?k1=v1&k2=v2, for the PHP interfaces such as ("mobile", "search", "common"). */
    public static String getPHPUrlByFormat(String platform, String module, String action, String... kv) {
        return format(getServerUrl() + "/" + platform + "/" + module + "/" + action, kv);
    }

    /** {base}/paper/{act}?k1=v1..., for the paper (newspaper) interfaces. */
    public static String getPaperUrlByFormat(String act, String... kv) {
        return format(getServerUrl() + "/paper/" + act, kv);
    }

    /** {base}/video/{servlet}/{method}?k1=v1..., for the video servlets. */
    public static String getVideoUrlByFormat(String servlet, String method, String... kv) {
        return format(getServerUrl() + "/video/" + servlet + "/" + method, kv);
    }

    /** The base URL without a trailing "/", or "" when the setting is missing. */
    static String getServerUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, "").trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private static String format(String path, String[] kv) {
        StringBuilder url = new StringBuilder(path).append('?');
        if (kv != null) {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (i > 0) {
                    url.append('&');
                }
                url.append(kv[i]).append('=').append(kv[i + 1] == null ? "" : kv[i + 1]);
            }
        }
        return url.toString();
    }
}
