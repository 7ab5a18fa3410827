package com.obnorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnorel.app.home.bean.Article;
import com.obnorel.app.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/** The start, through the start's own host: from the launcher to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherLeadsToTheHomeScreenWithTheStandInsChannelsAndArticles() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        AppStart app = new AppStart(new PrintStream(printed, true, StandardCharsets.UTF_8));
        Activity home;
        try {
            home = AppStart.toTheHome(app);
        } finally {
            app.stop();
        }
        String screens = printed.toString(StandardCharsets.UTF_8);
        assertTrue(screens, ShadowToast.showedToast("签名错误,无法使用！！"));
        assertTrue(screens, screens.contains("dialog [用户协议与隐私政策"));
        assertTrue(screens, screens.contains("screen SplashActivity [2, 跳过]"));
        assertTrue(screens, home instanceof HomeActivity);

        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/com/obnorel/backend/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<JsonObject> channels = objects(data.getAsJsonObject("config").getAsJsonObject("config").getAsJsonArray("bottomChannels"));
        Menu menu = ((BottomNavigationView) home.findViewById(R.id.navigation_bottom)).getMenu();
        List<String> menuTitles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) menuTitles.add(menu.getItem(i).getTitle().toString());
        assertEquals(channels.stream().map(c -> c.get("name").getAsString()).collect(Collectors.toList()), menuTitles);

        int homeId = channels.get(0).get("key").getAsInt();
        List<JsonObject> columns = objects(data.getAsJsonArray("columns")).stream()
                .filter(c -> c.get("parentID").getAsInt() == homeId).collect(Collectors.toList());
        SlidingTabLayout tabs = home.findViewById(R.id.tablayout);
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) tabTitles.add(tabs.getTitleView(i).getText().toString());
        assertEquals(columns.stream().map(c -> c.get("columnName").getAsString()).collect(Collectors.toList()), tabTitles);

        // the first column's feed: its articles, newest first
        int firstColumn = columns.get(0).get("columnID").getAsInt();
        List<String> newest = objects(data.getAsJsonArray("articles")).stream()
                .filter(a -> a.get("columnID").getAsInt() == firstColumn)
                .sorted(Comparator.comparing((JsonObject a) -> a.get("publishTime").getAsString()).reversed())
                .map(a -> a.get("title").getAsString()).limit(3).collect(Collectors.toList());
        RecyclerView feed = home.findViewById(R.id.recycler);
        List<?> shown = ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData();
        assertEquals(newest, shown.stream().limit(3).map(a -> ((Article) a).getTitle()).collect(Collectors.toList()));
        for (String title : newest.subList(0, 2)) assertTrue(screens, screens.contains(title));
    }

    private static List<JsonObject> objects(Iterable<JsonElement> array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }
}
