package com.obnorel.app.live;

import static com.obnorel.app.JobSteps.data;
import static com.obnorel.app.JobSteps.find;
import static com.obnorel.app.JobSteps.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnorel.app.AppStart;
import com.obnorel.app.JobSteps;
import com.obnorel.app.R;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.const_.FileConst;
import com.obnorel.app.home.view.LiveCodeVerifyAc;
import com.obnorel.app.live.adapter.LiveCommentsAdapter;
import com.obnorel.app.live.adapter.LiveNewsAdapter;
import com.obnorel.app.live.adapter.PicTextLiveAdapter;
import com.obnorel.app.live.adapter.PlayBackAdapter;
import com.obnorel.app.live.bean.Chatbean;
import com.obnorel.app.live.bean.LiveContentBean;
import com.obnorel.app.live.bean.Livebean;
import com.obnorel.app.live.view.ExoLiveDetailsActivity;
import com.obnorel.app.live.view.LiveDetailsActivity;
import com.obnorel.app.user.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** Live news (the home's 直播 column and the live screens) and the reporter's live entry. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private AppStart app;
    private final JsonArray lives = data().getAsJsonArray("lives");

    @Before
    public void start() throws Exception {
        app = new AppStart(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @After
    public void stop() {
        AppCache.INSTANCE.setUser(null);
        app.stop();
    }

    private List<String> titles(int status) {
        List<String> titles = new ArrayList<>();
        for (JsonElement l : lives) if (l.getAsJsonObject().get("liveStatus").getAsInt() == status) titles.add(l.getAsJsonObject().get("title").getAsString());
        return titles;
    }

    /** A live's stream as the stand-in serves it on this machine. */
    private String stream(JsonObject live) {
        return live.get("rtmpUrl").getAsString().replace("https://pull.live-service.example", "http://127.0.0.1:" + app.backend().port());
    }

    private RecyclerView liveList(Activity home) throws InterruptedException {
        JobSteps.tab(home.findViewById(R.id.tablayout), "直播");
        app.until(a -> find(home.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof LiveNewsAdapter
                && r.getAdapter().getItemCount() > 1) != null, 10_000);
        return find(home.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof LiveNewsAdapter);
    }

    private static List<String> titles(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().map(l -> ((Livebean.ListBean) l).getTitle()).collect(Collectors.toList());
    }

    @Test
    public void theLiveColumnListsUpcomingLivesWithBookingLivesNowAndReplays() throws Exception {
        Activity home = AppStart.toTheHome(app);
        RecyclerView list = liveList(home);
        List<String> upcomingThenNow = titles(0);
        upcomingThenNow.addAll(titles(1));
        assertEquals(upcomingThenNow, titles(list));
        RecyclerView replays = find(((BaseQuickAdapter<?, ?>) list.getAdapter()).getFooterLayout(), RecyclerView.class, r -> r.getAdapter() instanceof PlayBackAdapter);
        assertEquals(titles(2), titles(replays));

        TextView book = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_appointment);
        assertEquals("预约", book.getText().toString());
        app.click(book);
        assertEquals("已预约", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_appointment)).getText().toString());

        // pulled: the lists come again, the booking stays; two replays are no full page of 10
        List<?> replaysBefore = ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData();
        SmartRefreshLayout refresh = find(home.getWindow().getDecorView(), SmartRefreshLayout.class, r -> r.findViewById(R.id.recycler) == list);
        refresh.autoRefresh();
        app.await(() -> ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData() != replaysBefore);
        assertFalse(ReflectionHelpers.<Boolean>getField(refresh, "mEnableLoadMore"));
        assertEquals("已预约", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_appointment)).getText().toString());

        // the booked live's own screen shows it booked
        app.click(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(app.until(a -> a instanceof ExoLiveDetailsActivity, 5_000));
        assertEquals("已预约", ((TextView) app.current().findViewById(R.id.text_subscribe)).getText().toString());
        assertFalse(app.current().findViewById(R.id.player).isShown());
    }

    @Test
    public void withNoUpcomingLiveTheReplaysAloneEndTheLoading() throws Exception {
        for (JsonElement l : lives) if (l.getAsJsonObject().get("liveStatus").getAsInt() == 0) {
            new URL("http://127.0.0.1:" + app.backend().port() + "/live/beginLive?liveID=" + l.getAsJsonObject().get("liveID") + "&code=" + l.getAsJsonObject().get("code").getAsString()).openStream().close();
        }
        RecyclerView list = liveList(AppStart.toTheHome(app));
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().allMatch(l -> ((Livebean.ListBean) l).getArticleType() == 1));
        SmartRefreshLayout refresh = find(app.current().getWindow().getDecorView(), SmartRefreshLayout.class, r -> r.findViewById(R.id.recycler) == list);
        assertFalse(ReflectionHelpers.<Boolean>getField(refresh, "mEnableLoadMore"));
    }

    @Test
    public void aLiveNowPlaysItsStreamWithItsFeedChatLikeAndShare() throws Exception {
        Activity home = AppStart.toTheHome(app);
        RecyclerView list = liveList(home);
        JsonObject live = item(lives, "liveStatus", 1);
        list.scrollToPosition(titles(0).size());
        app.until(a -> false, 500);
        app.click(list.findViewHolderForAdapterPosition(titles(0).size()).itemView);
        assertTrue(app.until(a -> a instanceof ExoLiveDetailsActivity, 5_000));
        Activity screen = app.current();

        Player player = ((PlayerView) screen.findViewById(R.id.player)).getPlayer();
        app.until(a -> player.getPlaybackState() == Player.STATE_BUFFERING, 5_000);
        assertEquals(stream(live), player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertNull(player.getPlayerError());
        // left (another app in front) and come back to: the stream plays again
        ReflectionHelpers.<List<ActivityController<?>>>getStaticField(AppStart.class, "started").stream()
                .filter(c -> c.get() == screen).findFirst().get().pause().stop().restart().resume();
        app.until(a -> false, 500);
        assertNotEquals("idle after coming back", Player.STATE_IDLE, player.getPlaybackState());

        // the picture-and-text feed, newest first, once it has come in
        assertTrue(app.until(a -> find(screen.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof PicTextLiveAdapter
                && r.getAdapter().getItemCount() == live.getAsJsonArray("contents").size()) != null, 5_000));
        RecyclerView feed = find(screen.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof PicTextLiveAdapter);
        List<String> newest = new ArrayList<>();
        live.getAsJsonArray("contents").forEach(c -> newest.add(c.getAsJsonObject().get("time").getAsString() + c.getAsJsonObject().get("text").getAsString()));
        newest.sort(Comparator.reverseOrder());
        assertEquals(newest.stream().map(t -> t.substring(19)).collect(Collectors.toList()), ((PicTextLiveAdapter) feed.getAdapter()).getData().stream()
                .map(LiveContentBean.ListBean::getText).collect(Collectors.toList()));

        app.click(screen.findViewById(R.id.relative_like));
        assertTrue(app.until(a -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertEquals(String.valueOf(live.get("praiseCount").getAsInt() + 1), ((TextView) screen.findViewById(R.id.text_like_num)).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        app.click(screen.findViewById(R.id.image_share));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // chat: a comment is sent (after logging in) and listed once the list comes again
        JobSteps.tab(screen.findViewById(R.id.tablayout), "边看边聊");
        app.until(a -> false, 1_000);
        for (int i = 0; i < 2; i++) {
            app.click(screen.findViewById(R.id.linear_comment));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_comment)).setText("湿地很美");
            app.click(dialog.findViewById(R.id.text_publish));
            if (i == 0) {
                assertTrue(app.until(a -> a instanceof LoginActivity, 5_000));
                JobSteps.login(app, "13800000000");
            }
        }
        app.until(a -> "评论成功,请等待审核!".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        Thread.sleep(10_000); // the app's HTTP cache keeps a list for 10 s
        RecyclerView chat = find(screen.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof LiveCommentsAdapter);
        find(screen.getWindow().getDecorView(), SmartRefreshLayout.class, r -> r.findViewById(R.id.recycler) == chat).autoRefresh();
        app.await(() -> ((LiveCommentsAdapter) chat.getAdapter()).getData().stream().anyMatch(c -> "湿地很美".equals(c.getContent())));
        Chatbean.ListBean mine = ((LiveCommentsAdapter) chat.getAdapter()).getData().get(0);
        assertEquals("湿地很美", mine.getContent());
        assertEquals(String.valueOf(live.getAsJsonArray("comments").size() + 1), ((TextView) screen.findViewById(R.id.text_comment_num)).getText().toString());
    }

    @Test
    public void aStartUpAdOfALiveOpensItInTheAliyunPlayerScreen() throws Exception {
        JsonArray ads = data().getAsJsonObject("config").getAsJsonArray("adv");
        String link = ads.get(ads.size() - 1).getAsJsonObject().get("contentUrl").getAsString();
        JsonObject live = item(lives, "liveID", link.substring(link.indexOf("id=") + 3));
        MMKV.defaultMMKV().encode(FileConst.INSTANCE.getSPLASH_INDEX(), ads.size() - 2); // this start shows the last ad
        app.launch();
        app.until(a -> app.dialog() != null && app.dialog().isShowing(), 5_000);
        app.click(R.id.text_confirm);
        app.until(a -> AppStart.texts(a.getWindow().getDecorView()).contains("跳过"), 10_000);
        app.click(app.current().findViewById(R.id.image_advertisement));
        assertTrue(app.until(a -> a instanceof LiveDetailsActivity, 5_000));
        LiveDetailsActivity screen = (LiveDetailsActivity) app.current();
        app.until(a -> !screen.getMVideoUrl().isEmpty(), 5_000);
        assertEquals(stream(live), screen.getMVideoUrl());
        assertTrue(screen.findViewById(R.id.player).isShown());
        assertTrue(app.until(a -> find(screen.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof PicTextLiveAdapter
                && r.getAdapter().getItemCount() == live.getAsJsonArray("contents").size()) != null, 5_000));
        // the home opens with it, beneath
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("screen HomeActivity"));
    }

    @Test
    public void theReporterLiveEntryLooksTheCodeUpAndStopsAtTheAppKeyCheck() throws Exception {
        Activity home = AppStart.toTheHome(app);
        ViewGroup bottom = (ViewGroup) ((ViewGroup) home.findViewById(R.id.navigation_bottom)).getChildAt(0);
        app.click(bottom.getChildAt(bottom.getChildCount() - 1));
        app.until(a -> a.findViewById(R.id.layout_live) != null && a.findViewById(R.id.layout_live).isShown(), 5_000);
        app.click(home.findViewById(R.id.layout_live));
        assertTrue(app.until(a -> a instanceof LiveCodeVerifyAc, 5_000));
        Activity verify = app.current();
        EditText code = verify.findViewById(R.id.edit_code);
        String[][] tries = {{"zb999", "直播不存在"}, {item(lives, "liveStatus", 2).get("code").getAsString().toUpperCase(), "该房间已经结束直播,请更换直播码!!"},
                {item(lives, "liveStatus", 1).get("code").getAsString(), "appKey验证失败"}};
        for (String[] t : tries) {
            code.setText(t[0]);
            app.click(verify.findViewById(R.id.button_submit));
            assertTrue(t[1], app.until(a -> t[1].equals(ShadowToast.getTextOfLatestToast()), 5_000));
        }
    }
}
