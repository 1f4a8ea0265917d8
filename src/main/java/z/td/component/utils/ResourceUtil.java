package z.td.component.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static access to the app's resources without a Context at hand: it works from the running
 * application, before any Activity exists (static initialisers read strings through it).
 */
public class ResourceUtil {

    /** The application the theme below was made for, and that theme. */
    private static Context themeContext;
    private static Resources.Theme appTheme;

    /** The running application, taken from the framework's current ActivityThread. */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
        if (app == null) {
            throw new IllegalStateException("no running application");
        }
        return app;
    }

    /** The theme named by the application's android:theme (the context's own when none is). */
    private static synchronized Resources.Theme getTheme() {
        Context context = getContext();
        if (appTheme == null || themeContext != context) {
            int themeId = context.getApplicationInfo().theme;
            if (themeId == 0) {
                appTheme = context.getTheme();
            } else {
                appTheme = context.getResources().newTheme();
                appTheme.applyStyle(themeId, true);
            }
            themeContext = context;
        }
        return appTheme;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String getString(int id, Object... args) {
        return getResources().getString(id, args);
    }

    /**
     * The colour of a colour resource; a theme attribute is resolved against the app theme, and a
     * drawable resource gives the colour it draws (a colour selector its default colour).
     */
    public static int getColor(int id) {
        Context context = getContext();
        Resources res = context.getResources();
        String type = res.getResourceTypeName(id);
        if ("attr".equals(type)) {
            TypedValue value = new TypedValue();
            if (!getTheme().resolveAttribute(id, value, true)) {
                throw new Resources.NotFoundException("theme attribute not set: " + res.getResourceName(id));
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            return getColor(value.resourceId);
        }
        if ("color".equals(type)) {
            return res.getColor(id, getTheme());
        }
        Drawable drawable = res.getDrawable(id, getTheme());
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return res.getColorStateList(id, getTheme()).getDefaultColor();
    }

    public static ColorStateList getColorStateList(int id) {
        return getResources().getColorStateList(id, getTheme());
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id, getTheme());
    }

    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }
}
