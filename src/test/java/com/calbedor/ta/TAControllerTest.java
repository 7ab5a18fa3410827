/*
 * Runs a Robolectric activity through start, stop and a second start after TAController.init. It
 * then reads the log lines tagged "TA" that begin with "event " and checks the startup, suspend
 * and resume events and their counters.
 */
package com.calbedor.ta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TAControllerTest {

    @Test
    public void startStopAndStartAgainRecordStartupSuspendAndResume() {
        TAController.init(RuntimeEnvironment.getApplication());
        // create, start and resume bring the activity to the foreground; pause and stop send it to
        // the background, and start alone brings it back.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start().resume();
        controller.pause().stop();
        controller.start();

        List<String> events = ShadowLog.getLogsForTag("TA").stream()
                .map(log -> log.msg).filter(msg -> msg.startsWith("event ")).collect(Collectors.toList());
        // The event list is the failure message, so a wrong count shows which events were logged.
        assertEquals(events.toString(), 3, events.size());
        // pv = startTime_startupCount_visitsOfThisStartup_cumulativeVisits_uuid
        assertTrue(events.get(0), events.get(0).matches("event bas_startup DEFAULT \\d{17}_1_1_1_[-0-9a-f]{36}"));
        assertTrue(events.get(1), events.get(1).matches("event bas_suspend DEFAULT \\d{17}_1_1_1_[-0-9a-f]{36}"));
        // After the second start the two middle counters read 2, where the startup and suspend
        // events read 1.
        assertTrue(events.get(2), events.get(2).matches("event bas_resume DEFAULT \\d{17}_1_2_2_[-0-9a-f]{36}"));
    }
}
