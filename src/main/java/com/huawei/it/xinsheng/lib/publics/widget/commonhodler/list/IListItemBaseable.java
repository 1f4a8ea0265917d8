package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.MedalResult;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;

import java.util.List;

/**
 * What a thread row of the common list holders asks of its item. Each zset... method fills the
 * view it is given and returns true, or returns false when the item has nothing for it (the
 * holder then hides that view).
 */
public interface IListItemBaseable {

    boolean zsetTitleStr(Context context, TextView tv);

    boolean zsetDescStr(Context context, TextView tv);

    /** The author's name into tv; iv is the avatar beside it. */
    boolean zsetAuthorName(Context context, TextView tv, ImageView iv);

    String zgetTime();

    /** The small image of the row, or null for none. */
    String zgetImgUrl();

    /** The frames drawn around a big or a small avatar, or null for none. */
    String zgetBigAvatarBoxUrl();

    String zgetSmallAvatarBoxUrl();

    /** The badge on the row's image (icon and text, e.g. a video's length). */
    boolean zgetImgBottomRightRes(Context context, ImageView iconRes, TextView tv);

    List<MedalResult> getSimpleMedalDatas();

    /** The infos line under the row (counts); null or empty for none. */
    List<SimpleInfoHodler.SimpleInfobean> getSimpleInfoDatas();

    /** "3" one big image, "4" three images, anything else a small image or none. */
    String getImageType();

    boolean isAdsTypeImage();

    String zgetVoiceUrl();

    String zgetFaceurl();

    /** How the row shows its images: 3 one big image, 4 three images, else a small image. */
    int zgetShowType();

    boolean zgetInfo(Context context, TextView tv);

    boolean isShowFaceIcon();

    String zgetFromurl();

    /** A style of the item's own for the row's root view; false keeps the holder's. */
    boolean zsetRootViewStyle(Context context, IListItemBaseable m, View v);

    /** A corner mark over the row; false shows none. */
    boolean zsetSuperscriptData(Context context, IListItemBaseable m, ImageView iv);

    /** True when the row draws no line under itself. */
    boolean isCloseLine();

    boolean isShowArrow();
}
