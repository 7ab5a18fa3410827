/*
 * Walks through the live-push screens once and prints each screen it reaches, either as a JUnit
 * test or from main through AppStart.run. LiveStart builds the host and opens the URL screen. The
 * walk then visits the settings and stream screens and returns, opens the landscape live room and
 * makes its preview ready, creates a text style and publishes it, then starts a live and ends it.
 * Every click and wait goes through the one AppStart, so the steps must run in this order: each
 * one uses views of the screen the step before it opened.
 */
package com.cydarex.demo;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.cydarex.demo.ui.activity.LiveActivity;
import com.obnorel.app.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the live-push screens in their host, Robolectric, at LiveUrlActivity as the app starts
 * it, and goes through them, printing each screen it reaches (README):
 * {@code mvn -q test-compile exec:java -Dexec.mainClass=com.cydarex.demo.LiveScreens}
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScreens {

    public static void main(String[] args) {
        AppStart.run(LiveScreens.class);
    }

    @Test
    public void goThrough() throws Exception {
        AppStart app = LiveStart.host(System.out);
        Activity liveUrl = LiveStart.liveUrl(app, "rtmp://push.live-service.example/live/zb001", 1, "zb001");
        app.click(liveUrl.findViewById(R.id.btn_setting));
        Activity setting = app.next();
        app.click(setting.findViewById(R.id.ll_video_stream));
        // app.next() picks up the screen the previous click opened. The screens opened here are
        // reached only through these handles.
        Activity stream = app.next();
        app.click(stream.findViewById(R.id.btn_left));
        // btn_left saves the stream screen and closes it, and tv_back then leaves settings, so the
        // URL screen is on top again before the landscape button is clicked.
        app.click(setting.findViewById(R.id.tv_back));

        app.click(liveUrl.findViewById(R.id.btn_live_landscape));
        LiveActivity live = app.next();
        // Must run before any live-room control is used, because the host creates no preview
        // surface and no GL context by itself.
        LiveStart.previewReady(live);
        app.click(live.findViewById(R.id.iv_live_text));
        app.click(live.findViewById(R.id.item_create_cg_text_style));
        Activity style = app.next();
        app.click(style.findViewById(R.id.btn_save));
        app.result(style, live);
        ListView styles = live.findViewById(R.id.lv_text_style);
        styles.performItemClick(styles.getChildAt(0), 0, 0);
        app.click(live.findViewById(R.id.iv_cg_publish));

        app.click(live.findViewById(R.id.iv_video));
        // button1 is the dialog's positive button. Confirming starts the live, and the timer label
        // reading 00:00:01 shows that pushing has run for one second.
        app.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        TextView time = live.findViewById(R.id.tv_vplay_timelong1);
        app.await(() -> time.getText().toString().equals("00:00:01"));

        app.click(live.findViewById(R.id.iv_video));
        // A second confirm on the same control ends the live, and the room finishing is the sign
        // that it did.
        app.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        app.await(live::isFinishing);
        System.out.println("  finished: the server ended live 1");
        app.stop();
    }
}
