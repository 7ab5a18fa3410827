/*
 * Drives the web bottom channel and the mobile CMS console through AppStart. It checks what each
 * WebView loads, the cookies set for it and what its WebViewClient does with the app's custom link
 * schemes. navigate hands a URL to the client as a main-frame request and returns whether the
 * client took it over; opened then reads which screen the link asked for. The test's own EventBus
 * subscriber method collects subscription events while the test is registered. stop clears the
 * user and stops the app after each test.
 */
package com.obnorel.app.web;

import static com.obnorel.app.JobSteps.data;
import static com.obnorel.app.JobSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.ImagePreviewActivity;
import cc.shinichi.library.bean.ImageInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obnorel.app.AppStart;
import com.obnorel.app.JobSteps;
import com.obnorel.app.R;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.app.event.AppEvent;
import com.obnorel.app.cms.view.CmsMainAc;
import com.obnorel.app.cms.view.IsShowTBarActivity;
import com.obnorel.app.const_.IntentKey;
import com.obnorel.app.columns.view.AllColumnsListActivity;
import com.obnorel.app.live.view.ExoLiveDetailsActivity;
import com.obnorel.app.news.NewsDetailsActivity;
import com.obnorel.app.umeng.UmengHelper;
import com.obnorel.app.user.LoginActivity;
import com.obnorel.app.user.bean.UserCenterBean;
import com.obnorel.app.wedia.view.MediaNumDetailsActivityO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Web pages (the web bottom channel and the app links of its pages) and the mobile CMS console. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final JsonObject data = data();
    private AppStart app;

    @Before
    public void start() throws Exception {
        app = new AppStart(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @After
    public void stop() {
        AppCache.INSTANCE.setUser(null);
        app.stop();
    }

    /** A page's navigation, as the WebView hands it to its client. */
    private static boolean navigate(WebView web, String url) {
        // The client is the one the screen set on the WebView; true means the app handled the link
        // itself, false means the page loads in place.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A minimal request: main frame, user gesture, GET, no redirect and no headers.
        return client.shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        });
    }

    /** The screen the activity opened next, within 5 s (not started). */
    private static Intent opened(Activity from) throws InterruptedException {
        // Tries 50 times, sleeping 100 ms and running AppStart.idle between tries, so about 5 s in
        // all; getNextStartedActivity takes the intent off the queue, so each call sees the next
        // one.
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
            AppStart.idle();
        }
        throw new AssertionError("no screen opened");
    }

    /**
     * Filled by onMediaSub only while the test is registered on the default EventBus.
     */
    private final List<AppEvent.MediaSub> subscriptions = new ArrayList<>();

    @Subscribe
    public void onMediaSub(AppEvent.MediaSub event) {
        subscriptions.add(event);
    }

    /**
     * The names in a service list's adapter data, in order.
     */
    private static List<String> names(RecyclerView services) {
        List<String> names = new ArrayList<>();
        ((BaseQuickAdapter<?, ?>) services.getAdapter()).getData().forEach(s -> names.add(((UserCenterBean) s).getName()));
        return names;
    }

    /**
     * The bottom navigation's first child, whose children are the tab items by position.
     */
    private static ViewGroup bottom(Activity home) {
        return (ViewGroup) ((ViewGroup) home.findViewById(R.id.navigation_bottom)).getChildAt(0);
    }

    @Test
    public void theWebChannelSignsItsPageReloadsOnLoginAndLogoutAndFollowsItsPagesLinks() throws Exception {
        // The third bottom channel's key, which the web tab loads as its URL.
        String key = data.getAsJsonObject("config").getAsJsonObject("config").getAsJsonArray("bottomChannels").get(2).getAsJsonObject().get("key").getAsString();
        Activity home = AppStart.toTheHome(app);
        app.click(bottom(home).getChildAt(2));
        app.until(a -> find(a.getWindow().getDecorView(), WebView.class, w -> w.isShown()) != null, 5_000);
        WebView first = find(home.getWindow().getDecorView(), WebView.class, View::isShown);
        assertEquals(key, shadowOf(first).getLastLoadedUrl());
        // While logged out, the cookie carries userID=0 and the Umeng app token as deviceID.
        String cookies = CookieManager.getInstance().getCookie(key);
        assertTrue(cookies, cookies.contains("userID=0") && cookies.contains("deviceID=" + UmengHelper.INSTANCE.getAppToken()));

        // pulled: the page comes again
        find(home.getWindow().getDecorView(), com.scwang.smart.refresh.layout.SmartRefreshLayout.class, View::isShown).autoRefresh();
        // A refresh puts a new WebView in place, so the wait is for an instance other than first.
        app.await(() -> find(home.getWindow().getDecorView(), WebView.class, View::isShown) != first);
        WebView web = find(home.getWindow().getDecorView(), WebView.class, View::isShown);
        assertEquals(key, shadowOf(web).getLastLoadedUrl());

        // the pages' app links
        assertTrue(navigate(web, "userlogin://"));
        assertTrue(app.until(a -> a instanceof LoginActivity, 5_000));
        JobSteps.login(app, "13800000000");
        // Once logged in, the page reloads as the key with the phone number appended, and the
        // cookie's userID becomes the user's uid.
        assertEquals(key + "13800000000", shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(key).contains("userID=" + AppCache.INSTANCE.getUser().getUid()));

        // Each scheme below opens its screen and passes the id from the link as an int extra.
        int article = data.getAsJsonArray("articles").get(0).getAsJsonObject().get("fileID").getAsInt();
        assertTrue(navigate(web, "openarticle://" + article));
        Intent intent = opened(home);
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(article, intent.getIntExtra(IntentKey.INSTANCE.getAID(), 0));
        assertTrue(navigate(web, "openlive://3"));
        intent = opened(home);
        assertEquals(ExoLiveDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra(IntentKey.INSTANCE.getLIVE_ID(), 0));
        assertTrue(navigate(web, "viewmedia://301"));
        intent = opened(home);
        assertEquals(MediaNumDetailsActivityO.class.getName(), intent.getComponent().getClassName());
        assertEquals(301, intent.getIntExtra(IntentKey.INSTANCE.getMEDIA_ID(), 0));
        assertTrue(navigate(web, "openmedia://1127"));
        intent = opened(home);
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1127, intent.getIntExtra(IntentKey.INSTANCE.getMEDIA_ID(), 0));
        assertTrue(navigate(web, "viewcolumn://557494"));
        // A column link opens the column list; only the screen it opens is checked.
        assertEquals(AllColumnsListActivity.class.getName(), opened(home).getComponent().getClassName());
        String picture = "https://www.app-portal.example/img/live3.png?w=750&h=420";
        // The picture's URL travels encoded in the link and arrives decoded in ImagePreview's
        // list, which is read by reflection.
        assertTrue(navigate(web, "imageview://" + URLEncoder.encode(picture, StandardCharsets.UTF_8)));
        assertEquals(ImagePreviewActivity.class.getName(), opened(home).getComponent().getClassName());
        assertEquals(picture, ReflectionHelpers.<List<ImageInfo>>getField(ImagePreview.getInstance(), "imageInfoList").get(0).getOriginUrl());
        String named = "https://www.app-portal.example/img/Live3-Final.png?w=750&h=420"; // keeps its upper case
        assertTrue(navigate(web, "imageview://" + URLEncoder.encode(named, StandardCharsets.UTF_8)));
        assertEquals(ImagePreviewActivity.class.getName(), opened(home).getComponent().getClassName());
        assertEquals(named, ReflectionHelpers.<List<ImageInfo>>getField(ImagePreview.getInstance(), "imageInfoList").get(0).getOriginUrl());
        // The test is registered only around the subscribe link, to catch the event it posts; that
        // event carries the media id and a subscribed flag of 1.
        EventBus.getDefault().register(this);
        assertTrue(navigate(web, "mediasubscribe://301"));
        EventBus.getDefault().unregister(this);
        assertEquals(301, subscriptions.get(0).getBean().getMediaID());
        assertEquals(1, subscriptions.get(0).getBean().getIsSubscribed());
        // The app handles closewindow itself.
        assertTrue(navigate(web, "closewindow://"));
        assertFalse(navigate(web, key)); // a web page loads in place
        assertTrue(navigate(web, "share://wechat"));
        // A share link asks the page for its share data by running getShareInfo.
        assertEquals("javascript:getShareInfo()", shadowOf(web).getLastEvaluatedJavascript());

        // a long-pressed picture, through the pages' bridge
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // Calls the bridge registered as "android" by reflection, as a page script would, passing
        // the picture URL.
        bridge.getClass().getMethod("longPress_save_image_url", String.class).invoke(bridge, picture);
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Within 5 s, exactly one file must land in the app's external pictures directory, and it
        // must decode to a bitmap with a width.
        assertTrue(app.until(a -> pictures.list() != null && pictures.list().length == 1, 5_000));
        // the stand-in's picture, as a JPEG in the app's pictures (the host's gallery can't decode it again)
        assertTrue(BitmapFactory.decodeFile(new File(pictures, pictures.list()[0]).getPath()).getWidth() > 0);

        AppCache.INSTANCE.logOut(); // what the settings' log-out button does
        app.until(a -> false, 500);
        // After the log-out, the page loads the bare key again.
        assertEquals(key, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theCmsConsoleLoadsItsPageOpensItsLinksAndShowsTheNetworkError() throws Exception {
        Activity home = AppStart.toTheHome(app);
        // The fourth bottom tab, which shows a login row while no user is logged in.
        app.click(bottom(home).getChildAt(3));
        app.until(a -> home.findViewById(R.id.relative_login).isShown(), 5_000);
        app.click(home.findViewById(R.id.relative_login)); // the console is for a logged-in editor
        assertTrue(app.until(a -> a instanceof LoginActivity, 5_000));
        JobSteps.login(app, "13800000000");
        // After login, the services list must hold 移动采编 and have laid out its row before it is
        // tapped.
        RecyclerView services = home.findViewById(R.id.recycler_participation);
        app.until(a -> names(services).contains("移动采编")
                && services.findViewHolderForAdapterPosition(names(services).indexOf("移动采编")) != null, 5_000);
        View cms = services.findViewHolderForAdapterPosition(names(services).indexOf("移动采编")).itemView;
        app.click(cms);
        // The dialog shown before the console opens is allowed.
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_allow));
        assertTrue(app.until(a -> a instanceof CmsMainAc, 5_000));
        Activity console = app.current();
        WebView web = find(console.getWindow().getDecorView(), WebView.class, w -> true);
        // The console loads its fixed address, double slash included.
        assertEquals("http://cms.example//mobile", shadowOf(web).getLastLoadedUrl());
        assertFalse(navigate(web, "http://cms.example/list?q=")); // an empty query value loads in place

        String page = "http://cms.example/admin/sys/mobile2/admin/news.html?id=1001";
        // A URL with a URL-encoded newPage query opens that page, decoded, in IsShowTBarActivity's
        // WebView.
        assertTrue(navigate(web, "http://cms.example/open?newPage=" + URLEncoder.encode(page, StandardCharsets.UTF_8)));
        assertTrue(app.until(a -> a instanceof IsShowTBarActivity, 5_000));
        assertEquals(page, shadowOf((WebView) app.current().findViewById(R.id.mWebview)).getLastLoadedUrl());

        // without a network the page fails and the console shows its error view
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the error that follows counts as being offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calling the client's error callback and then its finish callback, in that order, makes
        // the console show its error layout.
        client.onReceivedError(web, -2, "net::ERR_INTERNET_DISCONNECTED", "http://cms.example//mobile");
        client.onPageFinished(web, "http://cms.example//mobile");
        assertTrue(console.findViewById(R.id.error_layout).isShown());
    }
}
