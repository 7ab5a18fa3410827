/*
 * Checks the user centre and the settings screens through AppStart, against values read from the
 * backend-data.json resource. Each test gets a fresh AppStart. The helpers turn JSON service lists
 * into expected names, read the names a screen's adapter holds, read the URL a web screen was
 * opened with, and find a view by type in a dialog. After each screen that opens another activity,
 * the test finishes it and waits for the previous screen, so the next findViewById searches the
 * right activity.
 */
package com.obnorel.app;

import static com.obnorel.app.AccountJobsTest.clickText;
import static com.obnorel.app.AccountJobsTest.loggedIn;
import static com.obnorel.app.AccountJobsTest.shown;
import static com.obnorel.app.AccountJobsTest.userCentre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.app.model.AppThemeModel;
import com.obnorel.app.const_.IntentKey;
import com.obnorel.app.home.adapter.SignInAdapter;
import com.obnorel.app.home.qr.QrScanActivity;
import com.obnorel.app.home.view.HomeActivity;
import com.obnorel.app.home.view.SettingActivity;
import com.obnorel.app.home.view.ThemeActivity;
import com.obnorel.app.news.NewsDetailsActivity;
import com.obnorel.app.user.bean.UserCenterBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The user centre and the settings, from the started app, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreJobsTest {
    /**
     * Parsed once when the class loads, and only ever read. A missing resource gives a null
     * stream, and the class then fails to initialise.
     */
    private static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(
            UserCentreJobsTest.class.getResourceAsStream("/com/obnorel/backend/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    private AppStart app;

    @Before
    public void start() throws Exception {
        app = new AppStart(System.out);
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * With withUrl true, entries whose url is an empty string are dropped: [{A, ""}, {B, "x"}]
     * gives [B], and with false it gives [A, B]. Order is kept so the result can be compared with
     * the adapter's list.
     */
    private static List<String> names(JsonElement services, boolean withUrl) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : services.getAsJsonArray()) {
            if (!withUrl || !e.getAsJsonObject().get("url").getAsString().isEmpty()) names.add(e.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private List<String> shownServices(int recycler) {
        List<String> names = new ArrayList<>();
        // The list order must match the JSON order, since the comparison is a List equality.
        for (Object item : ((BaseQuickAdapter<UserCenterBean, ?>) ((RecyclerView) app.current().findViewById(recycler)).getAdapter()).getData()) {
            names.add(((UserCenterBean) item).getName());
        }
        return names;
    }

    private String openedUrl() {
        // Gives null when the current screen was not started with a URL extra.
        return app.current().getIntent().getStringExtra(IntentKey.INSTANCE.getURL());
    }

    @Test
    public void theUserCentreShowsTheUserItsPointsAndTheSiteServicesAndScansAnAddress() throws Exception {
        userCentre(app);
        // Logged out, the name and points views show placeholder texts and the participation block
        // is gone; the personal list holds every service under "1", even those with no url.
        assertEquals("登录注册", shown(app, R.id.text_name));
        assertEquals("登录可享受更多服务", shown(app, R.id.text_intergral));
        assertEquals(View.GONE, app.current().findViewById(R.id.participation_layout).getVisibility());
        JsonObject site = DATA.getAsJsonObject("siteConfig");
        assertEquals(names(site.get("1"), false), shownServices(R.id.recycler_personal));

        loggedIn("13800000000", "Test1234");
        // After login the points are fetched, so the test waits for "100积分". The participation
        // list then holds only the "2" services that have a url.
        assertTrue(app.until(a -> shown(app, R.id.text_intergral).equals("100积分"), 5_000));
        assertEquals("自然读者", shown(app, R.id.text_name));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.participation_layout).getVisibility());
        assertEquals(names(site.get("2"), true), shownServices(R.id.recycler_participation));

        RecyclerView signIn = app.current().findViewById(R.id.recycler_integral);
        // Clicking row 2 of the sign-in list must make 2 the adapter's checked index.
        signIn.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, ((SignInAdapter) signIn.getAdapter()).getCheckIndex());

        ((CompoundButton) app.current().findViewById(R.id.switch_night_mode)).setChecked(true);
        assertTrue(AppCache.INSTANCE.getNightModel());
        assertEquals(0.1f, app.current().getWindow().getAttributes().screenBrightness, 0.001f);

        app.click(R.id.layout_feedback);
        assertTrue(app.until(a -> a instanceof NewsDetailsActivity, 5_000));
        // Feedback opens a web page under the config web address with uid=1001, the logged-in
        // user's id.
        assertTrue(openedUrl().startsWith(DATA.getAsJsonObject("config").get("webUrl").getAsString() + "/clue/clue-index.html?uid=1001"));
        app.current().finish();
        app.until(a -> a instanceof HomeActivity, 2_000);

        ((RecyclerView) app.current().findViewById(R.id.recycler_personal)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(app.until(a -> a instanceof NewsDetailsActivity, 5_000));
        // Row 1 of the personal list opens the url of entry 1 in the "1" service list.
        assertTrue(openedUrl().startsWith(site.getAsJsonArray("1").get(1).getAsJsonObject().get("url").getAsString()));
        app.current().finish();
        app.until(a -> a instanceof HomeActivity, 2_000);

        // the camera is a device: its decoder hands the scanner what it read
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.click(R.id.layout_qr_scanning);
        app.until(a -> app.dialog() != null && app.dialog().findViewById(R.id.button_allow) != null, 2_000);
        app.click(R.id.button_allow);
        assertTrue(app.until(a -> a instanceof QrScanActivity, 5_000));
        String scanned = DATA.getAsJsonObject("config").get("webUrl").getAsString() + "/news.html?id=1001";
        BarcodeView scanner = ((DecoratedBarcodeView) ((ViewGroup) app.current().findViewById(R.id.v_scan_layout)).getChildAt(0)).getBarcodeView();
        // resultHandler is private in BarcodeView; reaching it by reflection lets the test post a
        // decode-succeeded message carrying a QR result, as the decoder would.
        Field results = BarcodeView.class.getDeclaredField("resultHandler");
        results.setAccessible(true);
        Message.obtain((Handler) results.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(scanned, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        // A scanned address leaves the app as a chooser intent, and the scanner screen closes back
        // to HomeActivity.
        assertTrue(app.until(a -> !app.sent().isEmpty(), 5_000));
        assertEquals(scanned, ((Intent) app.sent().get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        assertTrue(app.current() instanceof HomeActivity);

        // the network goes: back in the user centre later (past the 10 s the app keeps an answer),
        // the points asked for come with no data; the screen neither crashes nor shows "null积分"
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is saved so it can be put back; until then, uncaught errors are
        // collected instead of ending the thread.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        app.backend().stop();
        // A condition that never holds, used to let 10.5 s pass.
        app.until(a -> false, 10_500);
        ((BottomNavigationView) app.current().findViewById(R.id.navigation_bottom)).setSelectedItemId(0);
        AccountJobsTest.userTab(app, app.current());
        app.until(a -> false, 1_000);
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertEquals(List.of(), crashes);
        // The earlier points stay shown when the request brings no data.
        assertEquals("100积分", shown(app, R.id.text_intergral));
    }

    @Test
    public void theSettingsKeepTheirSwitchesFontAndThemeClearTheCacheAndCheckTheVersion() throws Exception {
        userCentre(app);
        app.click(R.id.image_setting);
        assertTrue(app.until(a -> a instanceof SettingActivity, 5_000));
        // Each switch starts off, and one click turns it on; reopening the screen later must show
        // all three still checked.
        for (int id : new int[]{R.id.switch_dnd_mode, R.id.switch_wifi_load_image, R.id.switch_wifi_auto_play_video}) app.click(id);
        app.click(R.id.layout_fontsize);
        app.until(a -> app.dialog() != null && app.dialog().isShowing(), 2_000);
        ((NumberPicker) find(app.dialog().getWindow().getDecorView(), NumberPicker.class)).setValue(3);
        clickText(app, "确定");
        app.click(R.id.layout_check_version);
        // The check must also show a toast, since the version is current.
        assertTrue(app.until(a -> "已是最新".equals(shown(app, R.id.text_check_version)), 5_000));
        assertTrue(ShadowToast.showedToast("已经是最新版本！"));

        // The cache size text is taken before clearing; after the done toast it must read
        // differently.
        String cache = shown(app, R.id.text_cache_size);
        app.click(R.id.layout_clear_cache);
        app.until(a -> app.dialog() != null && app.dialog().findViewById(R.id.text_confirm) != null, 2_000);
        app.click(R.id.text_confirm);
        assertTrue(app.until(a -> ShadowToast.showedToast("清理完毕！"), 5_000));
        assertFalse(cache.equals(shown(app, R.id.text_cache_size)));

        // Reopening SettingActivity from home makes the switch and font checks read the stored
        // state, not the views that were just clicked.
        app.current().finish();
        app.until(a -> a instanceof HomeActivity, 2_000);
        app.click(R.id.image_setting);
        assertTrue(app.until(a -> a instanceof SettingActivity, 5_000));
        for (int id : new int[]{R.id.switch_dnd_mode, R.id.switch_wifi_load_image, R.id.switch_wifi_auto_play_video}) {
            assertTrue(((CompoundButton) app.current().findViewById(id)).isChecked());
        }
        assertEquals("超大", shown(app, R.id.text_fontsize));
        assertEquals(3, AppCache.INSTANCE.getContentFontSize());

        app.click(R.id.layout_about);
        assertTrue(app.until(a -> a instanceof NewsDetailsActivity, 5_000));
        assertTrue(openedUrl().startsWith(DATA.getAsJsonObject("config").get("webUrl").getAsString() + "/aboutus.html"));
        app.current().finish();
        app.until(a -> a instanceof SettingActivity, 2_000);

        app.click(R.id.layout_theme);
        assertTrue(app.until(a -> a instanceof ThemeActivity, 5_000));
        // The home object holds a colour for each theme code, under the key "themeColor" plus the
        // code.
        JsonObject home = DATA.getAsJsonObject("config").getAsJsonObject("config").getAsJsonObject("home");
        RecyclerView themes = app.current().findViewById(R.id.recycler);
        // Clicking position 1 and then 0 changes the theme each time and ends back on the first
        // theme; the 300 ms pause lets the choice apply before the colour is read.
        for (int position : new int[]{1, 0}) {
            themes.findViewHolderForAdapterPosition(position).itemView.performClick();
            app.until(a -> false, 300);
            // The theme at the same position in the config's themes array gives the code whose
            // colour is expected.
            String code = DATA.getAsJsonObject("config").getAsJsonObject("config").getAsJsonArray("themes").get(position).getAsJsonObject().get("code").getAsString();
            int colour = android.graphics.Color.parseColor(home.get("themeColor" + code).getAsString());
            assertEquals(colour, AppThemeModel.INSTANCE.getThemeColor());
        }
    }

    @Test
    public void aNewerVersionInTheConfigOffersTheUpdate() throws Exception {
        app.backend().release("2");
        // Release "2" is set on the back end before the app starts, so the home screen's startup
        // check already offers the update.
        Activity home = AppStart.toTheHome(app);
        // the home screen offers it as it starts; later, says the user
        assertTrue(ShadowToast.showedToast("检测到有新版本！"));
        // Cancelling the offer lets the test reach settings and ask again by hand.
        app.click(R.id.tv_update_cancel);
        AccountJobsTest.userTab(app, home);
        app.click(R.id.image_setting);
        assertTrue(app.until(a -> a instanceof SettingActivity, 5_000));
        app.click(R.id.layout_check_version);
        assertTrue(app.until(a -> "有新版本".equals(shown(app, R.id.text_check_version)), 5_000));
        app.until(a -> app.dialog() != null && app.dialog().findViewById(R.id.tv_update_ok) != null && app.dialog().isShowing(), 2_000);
        // The update dialog's text must equal the config's androidDes.
        assertEquals(DATA.getAsJsonObject("config").get("androidDes").getAsString(), ((TextView) app.dialog().findViewById(R.id.tv_update_content)).getText().toString());
        app.click(R.id.tv_update_ok);
        // Accepting closes the dialog and sends the config's androidUrl out as a chooser intent.
        assertTrue(app.until(a -> !app.sent().isEmpty(), 2_000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(DATA.getAsJsonObject("config").get("androidUrl").getAsString(),
                ((Intent) app.sent().get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /**
     * Depth-first: the view itself is tested first, then each child in order, so the first match
     * in layout order wins; returns null when no view matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
