package com.huawei.it.xinsheng.stub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.bean.PaperSearchType;
import com.huawei.it.xinsheng.lib.publics.app.publics.CircleInfoManager;
import com.huawei.it.xinsheng.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: the host's part only. It starts the stand-in server, launches one of the
 * module's activities under Robolectric with its extras, optionally types a keyword and presses
 * search, then prints the screen's visible texts and writes a screenshot.
 * <p>
 * mvn -q test -Dtest=Start [-Dactivity=SearchMainActivity] [-Dextras=typeName=all,boardId=1]
 * [-Dkey=keyword] [-Dpng=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            show(server);
        } finally {
            server.stop();
        }
    }

    private static void show(StandInServer server) throws Exception {
        String name = System.getProperty("activity", "SearchMainActivity");
        Intent intent = new Intent().setClassName("com.huawei.it.xinsheng.app.search",
                "com.huawei.it.xinsheng.app.search.activity." + name);
        intent.putExtras(new android.os.Bundle());
        // The paper form takes its search as a PaperSearchType: searchtype.Title=x calls setTitle("x").
        PaperSearchType searchType = new PaperSearchType();
        if ("PaperSeachTypeActivity".equals(name)) {
            intent.putExtra("searchtype", searchType);
        }
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (pair.startsWith("searchtype.")) {
                PaperSearchType.class.getMethod("set" + pair.substring(11, eq), String.class)
                        .invoke(searchType, pair.substring(eq + 1));
            } else if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The circle screen, which opens the circle search, has cached its circle's info first.
        if ("CircleLocalSearchActivity".equals(name)) {
            String gid = intent.getStringExtra("gid");
            CircleInfoManager.CircleInfo circle = new CircleInfoManager.CircleInfo();
            circle.getResult().getInfo().setJoinCircle(server.isMember(gid));
            CircleInfoManager.get().putCircleInfo(gid, circle);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        String key = System.getProperty("key");
        if (key != null) {
            EditText box = find(activity.getWindow().getDecorView(), EditText.class);
            box.setText(key);
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            settle();
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /** Lets the requests to the stand-in come back and the main thread handle them. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
