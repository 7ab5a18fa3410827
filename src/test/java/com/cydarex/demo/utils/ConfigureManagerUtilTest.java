/*
 * Checks the push settings that the screens share, as a plain Application with no SDK set-up. The
 * first test reads every setting before anything is stored and fixes the defaults the live room
 * falls back to. The second test stores values through one activity, finishes it, and reads them
 * through a new activity. This shows the settings persist beyond the context that wrote them,
 * which is how the settings screen hands values to the live room.
 */
package com.cydarex.demo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigureManagerUtilTest {

    @Test
    public void unsetSettingsAreLandscape720pAt1000kbps20fpsWithoutRecordingOnPrimaryStorage() {
        Context context = RuntimeEnvironment.getApplication();
        // true is the landscape default. The defaults are camera size 8, 1000 for the bit rate and
        // 20 for the frame rate. The preview size is 1280x720, recording is off, app state is
        // false, and storage is the primary external directory.
        assertTrue(ConfigureManagerUtil.getOrientation(context));
        assertEquals(8, ConfigureManagerUtil.getVideoCameraSize(context));
        assertEquals(1000, ConfigureManagerUtil.getVideoBitRate(context));
        assertEquals(20, ConfigureManagerUtil.getVideoFrameRate(context));
        assertEquals(new Size(1280, 720), ConfigureManagerUtil.getPreviewSize(context));
        assertFalse(ConfigureManagerUtil.getRecordingFlag(context));
        assertFalse(ConfigureManagerUtil.getAppState(context));
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), ConfigureManagerUtil.getSdCardPath(context));
    }

    @Test
    public void whatOneScreenStoresTheNextScreenReads() {
        Activity settings = Robolectric.setupActivity(Activity.class);
        ConfigureManagerUtil.putOrientation(settings, false);
        ConfigureManagerUtil.putVideoCameraSize(settings, 9);
        ConfigureManagerUtil.putVideoBitRate(settings, 2800);
        ConfigureManagerUtil.putVideoFrameRate(settings, 25);
        ConfigureManagerUtil.putRecordingFlag(settings, true);
        ConfigureManagerUtil.putSDCardPath(settings, "/storage/ABCD-1234");
        // Finishing the first activity before creating the second shows the values do not depend
        // on that activity staying alive.
        settings.finish();

        Activity live = Robolectric.setupActivity(Activity.class);
        // Every value stored above is read back unchanged, including false for the orientation and
        // an arbitrary storage path.
        assertFalse(ConfigureManagerUtil.getOrientation(live));
        assertEquals(9, ConfigureManagerUtil.getVideoCameraSize(live));
        assertEquals(2800, ConfigureManagerUtil.getVideoBitRate(live));
        assertEquals(25, ConfigureManagerUtil.getVideoFrameRate(live));
        assertTrue(ConfigureManagerUtil.getRecordingFlag(live));
        assertEquals("/storage/ABCD-1234", ConfigureManagerUtil.getSdCardPath(live));
    }
}
