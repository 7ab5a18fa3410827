package com.obnorel.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.lifecycle.LiveData;

import com.obnorel.app.app.AppCache;
import com.obnorel.app.columns.model.ColumnModel;
import com.obnorel.app.home.bean.Article;
import com.obnorel.app.home.bean.ArticleList;
import com.obnorel.app.home.bean.ColumnBean;
import com.obnorel.app.home.bean.FirstLevelColumn;
import com.obnorel.app.home.model.ArticleListModel;
import com.obnorel.app.home.model.HomeViewModel;
import com.obnorel.app.search.model.SearchModel;
import com.obnorel.app.special.bean.AllColumnMessage;
import com.obnorel.app.splash.bean.AppConfig;
import com.obnorel.app.splash.model.SplashViewModel;
import com.obnorel.app.user.bean.LoginBean;
import com.obnorel.app.user.model.UserNetModel;
import com.obnorel.backend.Backend;
import com.obnorel.dependencies.Utils.LocalServer;
import com.obnorel.dependencies.Utils.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The app's loading through HttpService, BaseObserver, AppCache and its view models, against the
 * back-end stand-in on a free loopback port with the setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadThroughStandInTest {
    private Backend backend;

    @Before
    public void startStandIn() throws Exception {
        backend = Backend.start(0);
        System.setProperty(LocalServer.PROPERTY, "127.0.0.1:" + backend.port());
    }

    @After
    public void stopStandIn() {
        System.clearProperty(LocalServer.PROPERTY);
        backend.stop();
    }

    /** Delivery is on the main thread: idle its looper until the IO thread's answer arrives. */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        for (long until = System.currentTimeMillis() + 10_000; data.getValue() == null && System.currentTimeMillis() < until; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        return data.getValue();
    }

    @Test
    public void configGivesTheBottomChannelsAndTheHomeColumns() throws Exception {
        LiveData<AppConfig> config = new SplashViewModel().getConfig();
        assertTrue(await(config).isSuccess());
        List<AppConfig.ConfigBean.BottomChannelsBean> bottom = new HomeViewModel().getBottomData();
        assertEquals("home", bottom.get(0).getType());

        FirstLevelColumn home = await(new ColumnModel().getChildColumn(Integer.parseInt(bottom.get(0).getKey())));
        List<Integer> ids = home.getColumns().stream().map(ColumnBean::getColumnID).collect(Collectors.toList());
        assertTrue(ids.toString(), ids.contains(-1) && ids.contains(557698) && ids.contains(20228));
        assertEquals(ids.size(), AppCache.INSTANCE.getHomeFirstLevelColumn().getColumns().size());
    }

    @Test
    public void aColumnLoadsPageAfterPage() throws Exception {
        ArticleListModel model = new ArticleListModel();
        assertEquals(20, await(model.getAllNews(2, true, false, false)).getList().size());
        ArticleList next = await(model.getAllNews(2, false, false, false));
        assertEquals(6, next.getList().size());
        List<Article> all = model.getList();
        assertEquals(26, all.stream().map(Article::getFileID).distinct().count());
        assertTrue(all.get(19).getPublishTime().compareTo(next.getList().get(0).getPublishTime()) >= 0);
    }

    @Test
    public void searchFindsTheKeywordOrNothing() throws Exception {
        AllColumnMessage found = await(new SearchModel().esArticleSearch("湿地", 1, "2024-01-01", "2024-12-31", 0, true, 0));
        assertFalse(found.getList().isEmpty());
        for (Article a : found.getList()) assertTrue(a.getTitle().contains("湿地") && a.getPublishTime().startsWith("2024"));

        AllColumnMessage none = await(new SearchModel().esArticleSearch("火星基地", 0, "", "", 0, true, 0));
        assertTrue(none.getSuccess());
        assertTrue(none.getList().isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() throws Exception {
        LoginBean wrong = await(new UserNetModel().login("13800000000", "Test12345"));
        assertFalse(wrong.getSuccess());
        assertEquals("密码错误", wrong.getMsg());

        LoginBean right = await(new UserNetModel().login("13800000000", "Test1234"));
        assertTrue(right.getSuccess());
        assertEquals(1001, right.getUid());
        assertEquals(MD5Util.md5("Test1234"), right.getMd5Pwd());
    }

}
