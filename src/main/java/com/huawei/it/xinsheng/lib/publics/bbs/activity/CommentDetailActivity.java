package com.huawei.it.xinsheng.lib.publics.bbs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

/**
 * Stand-in for the comment detail screen of the forum module (not in this project): skip opens
 * this screen with the ids, which it only shows as text.
 */
public class CommentDetailActivity extends Activity {

    public static void skip(Context c, String id, String pid, String threadType, String syncType) {
        ActivitySkipUtils.start(c, new Intent(c, CommentDetailActivity.class).putExtra("id", id).putExtra("pid", pid)
                .putExtra("threadType", threadType).putExtra("syncType", syncType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText(getIntent().getStringExtra("id") + " / " + getIntent().getStringExtra("pid"));
        setContentView(tv);
    }
}
