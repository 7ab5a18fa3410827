/*
 * Drives the we-media channel, its catalogs, an account's profile and the read-aloud player
 * through AppStart. Each list is checked against the articles, media, catalogs and points rules in
 * the shared data. mediaArticles and names compute the expected titles and account names. feed,
 * accounts and page find the lists on screen, taking the visible one where several share an
 * adapter type. The read-aloud test steps the main looper to move through an article's spoken
 * parts, using Robolectric's TextToSpeech shadow. stop clears the user so a login does not carry
 * into the next test.
 */
package com.obnorel.app.wedia;

import static android.os.Looper.getMainLooper;
import static com.obnorel.app.JobSteps.data;
import static com.obnorel.app.JobSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnorel.app.AppStart;
import com.obnorel.app.JobSteps;
import com.obnorel.app.R;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.app.VoiceBroadcastUtils;
import com.obnorel.app.home.adapter.NewsAdapter;
import com.obnorel.app.home.bean.Article;
import com.obnorel.app.user.LoginActivity;
import com.obnorel.app.voice.view.VoiceView;
import com.obnorel.app.wedia.adapter.CatalogAdapter;
import com.obnorel.app.wedia.adapter.MediaNewsAdapter;
import com.obnorel.app.wedia.adapter.MediaNumAdapter;
import com.obnorel.app.wedia.bean.CatalogBean;
import com.obnorel.app.wedia.bean.MediaBean;
import com.obnorel.app.wedia.bean.MediaNewsListBean;
import com.obnorel.app.wedia.view.MediaNumDetailsActivityO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** We-media (the 自然号 channel, catalogs, an account's profile, the home's row) and read-aloud. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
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

    /** The media accounts' articles, newest first. */
    private List<JsonObject> mediaArticles(int mediaID, int articleType) {
        // Only articles with a mediaID count; mediaID 0 takes every account and a negative
        // articleType takes every type, so mediaArticles(0, -1) is the whole we-media feed.
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : data.getAsJsonArray("articles")) {
            JsonObject o = a.getAsJsonObject();
            if (o.has("mediaID") && (mediaID == 0 || o.get("mediaID").getAsInt() == mediaID)
                    && (articleType < 0 || o.get("articleType").getAsInt() == articleType)) list.add(o);
        }
        // publishTime is compared as a string, so the order comes out newest first only where
        // those strings sort the way the times do.
        list.sort(Comparator.comparing((JsonObject o) -> o.get("publishTime").getAsString()).reversed());
        return list;
    }

    /**
     * All media names, or only those whose recommend flag is true, in data order.
     */
    private List<String> names(boolean recommended) {
        List<String> names = new ArrayList<>();
        for (JsonElement m : data.getAsJsonArray("media")) {
            if (!recommended || m.getAsJsonObject().get("recommend").getAsBoolean()) names.add(m.getAsJsonObject().get("mediaName").getAsString());
        }
        return names;
    }

    /**
     * Opens the second bottom tab and waits up to 10 s for the visible media feed to have rows.
     */
    private Activity mediaChannel() throws InterruptedException {
        Activity home = AppStart.toTheHome(app);
        ViewGroup bottom = (ViewGroup) ((ViewGroup) home.findViewById(R.id.navigation_bottom)).getChildAt(0);
        app.click(bottom.getChildAt(1));
        app.until(a -> feed(a) != null && feed(a).getAdapter().getItemCount() > 0, 10_000);
        return home;
    }

    /**
     * The visible RecyclerView with a MediaNewsAdapter, since hidden pages may hold one too; null
     * when none shows.
     */
    private static RecyclerView feed(Activity a) {
        return find(a.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof MediaNewsAdapter && r.getGlobalVisibleRect(new Rect()));
    }

    /**
     * The adapter's own data list, cast to the type the caller expects.
     */
    private static <T> List<T> rows(RecyclerView list) {
        @SuppressWarnings("unchecked") List<T> rows = (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        return rows;
    }

    @Test
    public void theMediaChannelItsCatalogsAndAnAccountsProfileFollowWithPoints() throws Exception {
        // the home's first column carries the row of recommended accounts
        Activity home = AppStart.toTheHome(app);
        // On the home's first column, the row of type 99 carries the recommended accounts.
        RecyclerView homeFeed = find(home.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof NewsAdapter);
        Article row = rows(homeFeed).stream().map(a -> (Article) a).filter(a -> a.getArticleType() == 99).findFirst().orElseThrow();
        assertEquals(names(true), row.getMediaNewsListBean().stream().map(MediaBean::getMediaName).collect(Collectors.toList()));

        ViewGroup bottom = (ViewGroup) ((ViewGroup) home.findViewById(R.id.navigation_bottom)).getChildAt(0);
        app.click(bottom.getChildAt(1));
        // Waits for more than five rows, so that a row exists at index 5.
        app.until(a -> feed(a) != null && feed(a).getAdapter().getItemCount() > 5, 10_000);
        List<MediaNewsListBean.ListBean> feed = rows(feed(home));
        List<String> newest = mediaArticles(0, -1).stream().map(a -> a.get("title").getAsString()).collect(Collectors.toList());
        // Leaving out the type 99 rows, the feed's titles are all the we-media articles, newest
        // first.
        assertEquals(newest, feed.stream().filter(r -> r.getArticleType() != 99).map(MediaNewsListBean.ListBean::getTitle).collect(Collectors.toList()));
        // after five articles, the recommended accounts
        assertEquals(names(true), feed.get(5).getChild().stream().map(MediaBean::getMediaName).collect(Collectors.toList()));
        // scrolled to, the row shows its accounts, and the feed goes on past it
        feed(home).scrollToPosition(5);
        // Once bound, the row at index 5 lists its accounts, and the row at index 6 is the article
        // after it.
        assertTrue(app.until(a -> feed(a).findViewHolderForAdapterPosition(5) != null
                && AppStart.texts(feed(a).findViewHolderForAdapterPosition(5).itemView).contains(names(true).get(0)), 5_000));
        feed(home).scrollToPosition(6);
        assertTrue(app.until(a -> feed(a).findViewHolderForAdapterPosition(6) != null
                && AppStart.texts(feed(a).findViewHolderForAdapterPosition(6).itemView).contains(feed.get(6).getTitle()), 5_000));

        // The channel's tabs are found as the SlidingTabLayout that has two tabs.
        JobSteps.tab(find(home.getWindow().getDecorView(), SlidingTabLayout.class, t -> t.getTabCount() == 2), "关注");
        app.until(a -> find(a.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof CatalogAdapter
                && r.getAdapter().getItemCount() > 2) != null, 5_000);
        RecyclerView catalogs = find(home.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof CatalogAdapter);
        // The catalog list starts with 我的关注 and 推荐, then the data's catalogs, leaving out any
        // whose name contains 法治自然.
        List<String> catalogNames = new ArrayList<>(List.of("我的关注", "推荐"));
        data.getAsJsonArray("catalogs").forEach(c -> catalogNames.add(c.getAsJsonObject().get("catalogName").getAsString()));
        catalogNames.removeIf(n -> n.contains("法治自然"));
        assertEquals(catalogNames, rows(catalogs).stream().map(c -> ((CatalogBean.ListBean) c).getCatalogName()).collect(Collectors.toList()));

        // Position 1 is 推荐, which lists the recommended accounts.
        app.click(catalogs.findViewHolderForAdapterPosition(1).itemView);
        app.until(a -> accounts(a) != null && accounts(a).getAdapter().getItemCount() > 0, 5_000);
        assertEquals(names(true), rows(accounts(home)).stream().map(m -> ((MediaBean) m).getMediaName()).collect(Collectors.toList()));
        MediaBean first = rows(accounts(home)).stream().map(m -> (MediaBean) m).findFirst().orElseThrow();
        // Following while logged out leads to login; the second tap follows, and its toast shows
        // the points given by integralRules entry "7".
        app.click(accounts(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_attention));
        assertTrue(app.until(a -> a instanceof LoginActivity, 5_000));
        JobSteps.login(app, "13800000000");
        app.click(accounts(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_attention));
        // The bean read here is the adapter's own, so the wait can watch it turn subscribed.
        app.until(a -> first.getIsSubscribed() == 1, 5_000);
        View points = ShadowToast.getLatestToast().getView();
        assertEquals("环境号订阅", ((TextView) points.findViewById(R.id.text_tip1)).getText().toString());
        assertEquals("+" + data.getAsJsonObject("integralRules").get("7").getAsInt() + "积分", ((TextView) points.findViewById(R.id.text_tip2)).getText().toString());

        // Position 0, 我的关注, lists the followed account first, with one more fan than before.
        app.click(catalogs.findViewHolderForAdapterPosition(0).itemView);
        app.until(a -> rows(accounts(a)).stream().anyMatch(m -> ((MediaBean) m).getMediaID() == first.getMediaID()), 5_000);
        MediaBean followed = (MediaBean) rows(accounts(home)).get(0);
        assertEquals(first.getMediaName(), followed.getMediaName());
        assertEquals(first.getFansCount() + 1, followed.getFansCount());

        // the account's profile: its header, its three tabs, unfollow
        app.click(accounts(home).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(app.until(a -> a instanceof MediaNumDetailsActivityO, 5_000));
        Activity profile = app.current();
        TextView follow = profile.findViewById(R.id.text_follow);
        // The profile loads its follow state after it opens, so this wait comes before the header
        // checks.
        app.until(a -> "已关注".equals(follow.getText().toString()), 5_000);
        assertEquals(first.getMediaName(), ((TextView) profile.findViewById(R.id.text_name)).getText().toString());
        // The article count covers every article of this account.
        assertEquals(String.valueOf(mediaArticles(first.getMediaID(), -1).size()), ((TextView) profile.findViewById(R.id.text_article_num)).getText().toString());
        SlidingTabLayout tabs = profile.findViewById(R.id.tablayout);
        // Tab i lists the articles of type types[i]; -1 matches any type in mediaArticles.
        int[] types = {-1, 0, 2};
        for (int i = 0; i < 3; i++) {
            tabs.setCurrentTab(i, false);
            List<String> expected = mediaArticles(first.getMediaID(), types[i]).stream().map(a -> a.get("title").getAsString()).collect(Collectors.toList());
            app.until(a -> expected.equals(titles(page(a))), 5_000);
        }
        // Tapping the button while it reads as followed unfollows the account.
        app.click(follow);
        assertTrue(app.until(a -> "+ 关注".equals(follow.getText().toString()), 5_000));
    }

    /** The profile's page that shows (below its header, off the host's small screen). */
    private static View page(Activity a) {
        // The pager's current fragment view, which may be null before the fragment has created it.
        ViewPager pager = a.findViewById(R.id.viewpager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static List<String> titles(View page) {
        // Returns an empty list while the page or its list is not there yet, so the wait in the
        // tab loop keeps polling.
        RecyclerView list = page == null ? null : find(page, RecyclerView.class, r -> r.getAdapter() instanceof MediaNewsAdapter);
        return list == null ? List.of() : MediaJobsTest.<MediaNewsListBean.ListBean>rows(list).stream().map(MediaNewsListBean.ListBean::getTitle).collect(Collectors.toList());
    }

    /**
     * The visible account list, since several may exist.
     */
    private static RecyclerView accounts(Activity a) {
        return find(a.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof MediaNumAdapter && r.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theReadAloudPlayerReadsAnArticlePausesResumesGoesOnAndCloses() throws Exception {
        Activity home = mediaChannel();
        RecyclerView feed = feed(home);
        MediaNewsListBean.ListBean first = (MediaNewsListBean.ListBean) rows(feed).get(0);
        // The first row's play button starts read-aloud, and the player view shows the title once
        // it has taken the article.
        app.click(feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_playvoice));
        app.until(a -> find(a.getWindow().getDecorView(), VoiceView.class, v -> true) != null
                && AppStart.texts(find(a.getWindow().getDecorView(), VoiceView.class, v -> true)).contains(first.getTitle()), 5_000);
        VoiceView voice = find(home.getWindow().getDecorView(), VoiceView.class, v -> true);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        JsonObject article = mediaArticles(0, -1).get(0);
        assertEquals(article.get("title").getAsString(), first.getTitle());
        // The spoken text holds the article's content.
        assertTrue(engine.getLastSpokenText(), engine.getLastSpokenText().contains(article.get("content").getAsString()));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(tts.isSpeaking());

        // The play button toggles: one tap stops the speech, the next starts it again, and the
        // spoken text still ends with the content.
        app.click(voice.findViewById(R.id.image_play));
        assertTrue(!tts.isSpeaking());
        app.click(voice.findViewById(R.id.image_play));
        assertTrue(tts.isSpeaking());
        assertTrue(engine.getLastSpokenText().endsWith(article.get("content").getAsString()));

        // on to the next of the feed's articles
        String next = ((MediaNewsListBean.ListBean) rows(feed).get(1)).getTitle();
        // Next moves to the feed's second article.
        app.click(voice.findViewById(R.id.image_next));
        assertTrue(app.until(a -> AppStart.texts(find(a.getWindow().getDecorView(), VoiceView.class, v -> true)).contains(next), 5_000));
        // that one is long: heard past its first part (2048 characters at most), the next, short one starts at its beginning
        String rest = mediaArticles(0, -1).get(1).get("content").getAsString(), third = ((MediaNewsListBean.ListBean) rows(feed).get(2)).getTitle();
        // Runs the main looper one second at a time, up to 600 times, while the spoken text still
        // begins with that title, so it stops once a later part is spoken; that part must end the
        // article's content.
        for (int s = 0; s < 600 && engine.getLastSpokenText().startsWith(next); s++) shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tts.isSpeaking() && rest.endsWith(engine.getLastSpokenText()));
        app.click(find(home.getWindow().getDecorView(), VoiceView.class, v -> true).findViewById(R.id.image_next));
        assertTrue(app.until(a -> AppStart.texts(find(a.getWindow().getDecorView(), VoiceView.class, v -> true)).contains(third), 5_000));
        // The third article starts over from its beginning: its title followed by a full stop.
        assertTrue(engine.getLastSpokenText(), tts.isSpeaking() && engine.getLastSpokenText().startsWith(third + "。"));

        // Closing removes the player view and stops the speech; the singleton is closed too so it
        // does not carry into other tests.
        app.click(find(home.getWindow().getDecorView(), VoiceView.class, v -> true).findViewById(R.id.image_close));
        assertNull(find(home.getWindow().getDecorView(), VoiceView.class, v -> true));
        assertTrue(!tts.isSpeaking());
        VoiceBroadcastUtils.INSTANCE.close();
    }
}
