package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import z.td.component.utils.LogUtil;

/**
 * Stand-in for the app's navigation into other modules (thread, paper, video, circle, space and
 * sign-in screens). Those screens are not in this project: each method starts an Intent naming its
 * target screen and carrying the ids it was given, and nothing more.
 */
public class ActivitySkipUtils {

    /** Prefix of the class names that name the other modules' screens. */
    public static final String TARGET = "com.huawei.it.xinsheng.target.";

    public static final String PAPER_DETAIL = TARGET + "PaperDetail";
    public static final String VIDEO_PLAY = TARGET + "VideoPlayVod";
    public static final String CIRCLE_CONTENT_LIST = TARGET + "CircleContentList";
    public static final String CIRCLE_CARD_DETAIL = TARGET + "CircleCardDetail";
    public static final String CIRCLE_IMAGE_LIST = TARGET + "CircleImageListTwo";
    public static final String FRIEND_SPACE = TARGET + "FriendSpace";
    public static final String FRIEND_SPACE_PHOTOS = TARGET + "FriendSpacePhotosDetail";
    public static final String LOGIN_VISITOR = TARGET + "CustomerLoginVisitor";

    /** An Intent naming the target screen. */
    public static Intent target(Context c, String name) {
        Intent intent = new Intent();
        intent.setClassName(c, name);
        return intent;
    }

    /** Starts the Intent; a host without the target screen only logs it. */
    public static void start(Context c, Intent intent) {
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.$_sys(e.getMessage());
        }
    }

    public static void customerLoginSkipVisitor(Context c) {
        start(c, target(c, LOGIN_VISITOR));
    }

    public static void paperCardDetailSkip(Context c, String cateId, int infoId, int issueId, String pid, boolean flag) {
        start(c, target(c, PAPER_DETAIL).putExtra("cateId", cateId).putExtra("infoId", infoId)
                .putExtra("issueId", issueId).putExtra("pid", pid).putExtra("flag", flag));
    }

    public static void videoPlayVodSkip(Context c, String infoId) {
        start(c, target(c, VIDEO_PLAY).putExtra("infoId", infoId));
    }

    public static void circleContentListSkip(Context c, String gid, String name) {
        start(c, target(c, CIRCLE_CONTENT_LIST).putExtra("gid", gid).putExtra("gName", name));
    }

    public static void circleCardDetailSkip(Context c, String tid, String groupName) {
        start(c, target(c, CIRCLE_CARD_DETAIL).putExtra("tid", tid).putExtra("gName", groupName));
    }

    /** The caller adds the album's ids and starts it. */
    public static Intent getCircleImageListTwoIntent(Context c) {
        return target(c, CIRCLE_IMAGE_LIST);
    }

    public static void friendSpaceSkip(Context c, String maskId) {
        start(c, target(c, FRIEND_SPACE).putExtra("maskId", maskId));
    }

    /** Only builds the Intent; the caller starts it. */
    public static Intent getFriendSpacePhotosDetailIntent(Context c, String maskId, String albumId, String title) {
        return target(c, FRIEND_SPACE_PHOTOS).putExtra("maskId", maskId).putExtra("albumId", albumId)
                .putExtra("title", title);
    }
}
