package com.huawei.it.xinsheng.app.search.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.huawei.it.xinsheng.app.search.bean.CircleSearchResult;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.XsDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The history rules of the search screens, through SearchSQL and XsDBManager as they use them. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

    @Test
    public void repeatRefreshesDateOnlyAndEachUserKeepsOwnRows() {
        XsDBManager db = XsDBManager.create(RuntimeEnvironment.getApplication());
        save(db, "alpha", 7, "1700000000001");
        save(db, "beta", 7, "1700000000002");
        save(db, "alpha", 8, "1700000000003");

        // a repeated search finds its row by bound content and only refreshes the date
        List<CircleSearchResult> same = db.findAllByWhere(CircleSearchResult.class,
                SearchSQL.getSearchByContent(7), new String[]{"alpha"});
        assertEquals(1, same.size());
        same.get(0).setCreateDate("1700000000009");
        db.update(same.get(0));
        assertEquals("[alpha, beta]", contents(db, 7));

        // the literal form keeps a quote inside the content
        save(db, "say \"hi\"", 7, "1700000000010");
        assertEquals(1, db.findAllByWhere(CircleSearchResult.class,
                SearchSQL.getSearchByContent("say \"hi\"", 7)).size());

        // deleting one row closes the handle; the store opens again for the next read
        SQLiteDatabase handle = db.getDatabase();
        handle.execSQL("delete from PaperSearchHistoryTable where searchContent=?", new String[]{"beta"});
        db.closeDb(handle);
        assertEquals("[say \"hi\", alpha]", contents(db, 7));

        db.deleteByWhere(CircleSearchResult.class, SearchSQL.delSearchByUid(7));
        assertEquals("[]", contents(db, 7));
        assertEquals("[alpha]", contents(db, 8));
    }

    private static void save(XsDBManager db, String content, int uid, String date) {
        CircleSearchResult row = new CircleSearchResult();
        row.setSearchContent(content);
        row.setUid(uid);
        row.setCreateDate(date);
        db.save(row);
    }

    private static String contents(XsDBManager db, int uid) {
        List<String> list = new ArrayList<>();
        for (CircleSearchResult r : db.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid))) {
            list.add(r.getSearchContent());
        }
        return list.toString();
    }
}
