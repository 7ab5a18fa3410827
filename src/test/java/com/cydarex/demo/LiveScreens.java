package com.cydarex.demo;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;

import com.cydarex.demo.ui.activity.LiveActivity;
import com.obnorel.backend.Backend;
import com.obnorel.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the live-push screens in their host, Robolectric, at LiveUrlActivity as the app starts
 * it, and goes through them, printing each screen it reaches (README):
 * {@code mvn -q test-compile exec:java -Dexec.mainClass=com.cydarex.demo.LiveScreens}
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveScreens {

    public static void main(String[] args) {
        Screens.run(LiveScreens.class);
    }

    @Test
    public void goThrough() throws Exception {
        Backend backend = LiveStart.backEnd();
        Activity liveUrl = LiveStart.liveUrl("rtmp://push.live-service.example/live/zb001", 1, "zb001");
        Screens.click(liveUrl.findViewById(R.id.btn_setting));
        Activity setting = Screens.next(liveUrl);
        Screens.click(setting.findViewById(R.id.ll_video_stream));
        Activity stream = Screens.next(setting);
        Screens.click(stream.findViewById(R.id.btn_left));
        Screens.click(setting.findViewById(R.id.tv_back));

        Screens.click(liveUrl.findViewById(R.id.btn_live_landscape));
        LiveActivity live = Screens.next(liveUrl);
        LiveStart.previewReady(live);
        Screens.click(live.findViewById(R.id.iv_live_text));
        Screens.click(live.findViewById(R.id.item_create_cg_text_style));
        Activity style = Screens.next(live);
        Screens.click(style.findViewById(R.id.btn_save));
        Screens.result(style, live);
        ListView styles = live.findViewById(R.id.lv_text_style);
        styles.performItemClick(styles.getChildAt(0), 0, 0);
        Screens.click(live.findViewById(R.id.iv_cg_publish));
        Screens.print(live);

        Screens.click(live.findViewById(R.id.iv_video));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        Screens.await(live::isLiveOpen);
        Thread.sleep(1500);
        Screens.idle();
        Screens.print(live);

        Screens.click(live.findViewById(R.id.iv_video));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        Screens.await(live::isFinishing);
        System.out.println("== LiveActivity finished: the server ended live 1");
        backend.stop();
    }
}
