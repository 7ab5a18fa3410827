package com.obnorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.const_.IntentKey;
import com.obnorel.app.home.bean.Article;
import com.obnorel.app.news.NewsDetailsActivity;
import com.obnorel.app.news.PosterActivity;
import com.obnorel.app.umeng.MipushTestActivity;
import com.obnorel.app.umeng.bean.ShareInfoBean;
import com.obnorel.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing an article, and articles opened from a push notification and from a WeChat message. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndPushJobsTest {
    private AppStart app;

    @Before
    public void start() throws Exception {
        app = new AppStart(System.out);
    }

    @After
    public void stop() {
        app.stop();
    }

    private static int shownArticle(Activity detail) {
        return detail.getIntent().getIntExtra(IntentKey.INSTANCE.getAID(), 0);
    }

    @Test
    public void anArticleIsSharedToEachPlatformItsLinkCopiedAndItsPosterMade() throws Exception {
        Activity home = AppStart.toTheHome(app);
        RecyclerView feed = home.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        Article article = (Article) adapter.getData().get(0);
        feed.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
        assertTrue(app.until(a -> a instanceof NewsDetailsActivity && ((NewsDetailsActivity) a).getArticle() != null, 5_000));
        String url = AppCache.INSTANCE.getConfig().getWebUrl() + "/news.html?id=" + article.getFileID();

        String[] platforms = {"WEIXIN", "WEIXIN_CIRCLE", "SINA"};
        int[] buttons = {R.id.image_wechat, R.id.image_wechat_friends, R.id.image_sina};
        app.click(R.id.image_share);
        app.until(a -> app.dialog() != null && app.dialog().isShowing() && app.dialog().findViewById(R.id.image_wechat) != null, 2_000);
        for (int i = 0; i < buttons.length; i++) {
            app.click(buttons[i]);
            int shared = i + 1;
            assertTrue(app.until(a -> app.sent().size() == shared, 2_000));
            Intent sheet = app.sent().get(i);
            assertEquals(platforms[i], sheet.getStringExtra(Intent.EXTRA_TITLE));
            String text = ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith(article.getTitle() + "\n") && text.endsWith("\n" + url));
        }

        app.click(R.id.image_link);
        assertTrue(ShadowToast.showedToast("复制链接成功"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getText().toString());

        app.click(R.id.image_image);
        assertTrue(app.until(a -> a instanceof PosterActivity, 5_000));
        ShareInfoBean poster = (ShareInfoBean) app.current().getIntent().getSerializableExtra(IntentKey.INSTANCE.getSHARE_DATA());
        assertEquals(url, poster.url);
        assertTrue(poster.postUrl.endsWith("/poster.html?id=" + article.getFileID()));
    }

    private static Intent push(String aid) {
        return new Intent(RuntimeEnvironment.getApplication(), MipushTestActivity.class)
                .putExtra("body", "{\"extra\":{\"aid\":\"" + aid + "\"}}");
    }

    @Test
    public void aPushOpensItsArticleWhenTheAppRunsAndWhenItDoesNot() throws Exception {
        // not running: the push starts the app, whose home screen then opens the article
        app.start(push("1002"));
        app.until(a -> app.dialog() != null && app.dialog().isShowing(), 5_000);
        app.click(R.id.text_confirm);
        assertTrue(app.until(a -> a instanceof NewsDetailsActivity, 20_000));
        assertEquals(1002, shownArticle(app.current()));

        app.start(push("1003"));
        assertTrue(app.until(a -> a instanceof NewsDetailsActivity && shownArticle(a) == 1003, 5_000));

        // a body that is no message: the screen says so and closes
        Activity wrong = app.start(new Intent(RuntimeEnvironment.getApplication(), MipushTestActivity.class).putExtra("body", "不是消息"));
        assertEquals("解析数据错误!", ShadowToast.getTextOfLatestToast());
        assertTrue(wrong.isFinishing());
    }

    /** The intent WeChat opens the app's callback screen with, signed by the SDK's own checksum. */
    private static Intent weChatMessage(String ext) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = ext;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        String content = "weixin://sendreq?appid=", sender = "com.tencent.mm";
        int version = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, sender));
    }

    @Test
    public void aWeChatMessageOpensItsArticleWhenTheAppRunsAndWhenItDoesNot() throws Exception {
        app.start(weChatMessage("view=news&id=1002"));
        app.until(a -> app.dialog() != null && app.dialog().isShowing(), 5_000);
        app.click(R.id.text_confirm);
        assertTrue(app.until(a -> a instanceof NewsDetailsActivity, 20_000));
        assertEquals(1002, shownArticle(app.current()));

        app.start(weChatMessage("view=news&id=1003"));
        assertTrue(app.until(a -> a instanceof NewsDetailsActivity && shownArticle(a) == 1003, 5_000));
    }
}
