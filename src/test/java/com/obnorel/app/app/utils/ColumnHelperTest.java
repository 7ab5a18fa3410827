/*
 * Checks how ColumnHelper merges the home columns the server sends with the order and removals
 * AppCache keeps. Each call to serve stores a served list in AppCache and hands the same list to
 * handlerColumn. The asserts read both handlerColumn's result and the removed list it leaves in
 * AppCache. AppCache is shared state, so the order of steps in the one test matters.
 */
package com.obnorel.app.app.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.home.bean.ColumnBean;
import com.obnorel.app.home.bean.FirstLevelColumn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home columns a start shows: the server's, in the user's order, less those the user took away. */
@RunWith(RobolectricTestRunner.class)
public class ColumnHelperTest {
    /**
     * Six columns told apart by id and name; the same instances are served and saved, so the list
     * asserts compare these objects.
     */
    private final ColumnBean a = column(1, "推荐"), b = column(2, "要闻"), c = column(3, "法治"), d = column(4, "直播"),
            e = column(5, "视频"), f = column(6, "图片");

    @Test
    public void theServersColumnsInTheUsersOrderWithoutThoseTakenAwayAtEveryStart() {
        // With no saved order or removals yet, the served list comes back as served.
        assertEquals(List.of(a, b, c, d, f), ColumnHelper.INSTANCE.handlerColumn(serve(a, b, c, d, f)));
        // the user's order, with two columns taken away, as the column screen saves it
        AppCache.INSTANCE.setSubColumn(new ArrayList<>(List.of(a, c, b)));
        AppCache.INSTANCE.setUnSubColumn(new ArrayList<>(List.of(d, f)));
        // Two passes show that the saved order and the removals survive a repeated start without
        // drifting.
        for (int start = 0; start < 2; start++) {
            assertEquals(List.of(a, c, b), ColumnHelper.INSTANCE.handlerColumn(serve(a, b, c, d, f)));
            assertEquals(List.of(d, f), AppCache.INSTANCE.getUnSubColumn());
        }
        // the server drops one of the user's columns and one taken away, and adds a column
        assertEquals(List.of(a, b, e), ColumnHelper.INSTANCE.handlerColumn(serve(a, b, e, f)));
        // d is no longer served, so it leaves the removed list, while f is still served and stays;
        // in the result, c drops out of a, c, b and the newly served e is appended.
        assertEquals(List.of(f), AppCache.INSTANCE.getUnSubColumn());
    }

    /** The home's first-level columns as the back end sends them, kept as the column model keeps them. */
    private static ArrayList<ColumnBean> serve(ColumnBean... columns) {
        // Writes the home columns as JSON into AppCache and returns that same list, so
        // handlerColumn sees one set of columns in both places.
        FirstLevelColumn home = new FirstLevelColumn();
        home.setColumns(new ArrayList<>(List.of(columns)));
        AppCache.INSTANCE.setHomeFirstLevelColumn(new Gson().toJson(home));
        return home.getColumns();
    }

    private static ColumnBean column(int id, String name) {
        ColumnBean column = new ColumnBean();
        column.setColumnID(id);
        column.setColumnName(name);
        return column;
    }
}
