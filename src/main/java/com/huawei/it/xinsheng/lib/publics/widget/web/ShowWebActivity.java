package com.huawei.it.xinsheng.lib.publics.widget.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

/**
 * Stand-in for the app's in-app browser (another module, not in this project): start opens this
 * screen with the url, which it only shows as text.
 */
public class ShowWebActivity extends Activity {

    public static void start(Context c, String url) {
        ActivitySkipUtils.start(c, new Intent(c, ShowWebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText(getIntent().getStringExtra("url"));
        setContentView(tv);
    }
}
