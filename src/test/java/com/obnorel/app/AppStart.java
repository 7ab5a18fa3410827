package com.obnorel.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.app.VoiceBroadcastUtils;
import com.obnorel.app.base.view.BaseParentActivity;
import com.obnorel.app.home.view.HomeActivity;
import com.obnorel.app.splash.bean.AppConfig;
import com.obnorel.app.user.model.UserModel;
import com.obnorel.backend.Backend;
import com.obnorel.dependencies.Utils.LocalServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The app in its host, Robolectric, with the back-end stand-in running in-process and the setting
 * obnorel.server pointing at it. The host starts an activity, idles the main looper, starts every
 * activity the app starts in turn, and prints each screen it reaches: the activity with the texts
 * that show, and the dialogs and toasts that come up.
 *
 * <p>{@code mvn -q test-compile exec:java -Dexec.mainClass=com.obnorel.app.AppStart} runs the start
 * from the launcher the manifest names to the home screen. A test (or another start) uses the same
 * host: {@link #launch}, or {@link #start} for any intent, then {@link #until} and {@link #click}.
 */
public class AppStart {
    private final PrintStream out;
    private final Backend backend;
    private final List<Activity> activities = new ArrayList<>();
    private final List<Intent> sent = new ArrayList<>();
    /** The screens of the last start, in the host's one process. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Activity current;
    private Dialog dialog;
    private String shown = "", toast;

    public AppStart(PrintStream out) throws Exception {
        this.out = out;
        // the licence check finishes each screen as it is created (its toast shows): the host drives it on
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                if (activity instanceof BaseParentActivity) shadowOf(activity).resetIsFinishing();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // a new start of the app, in the host's one process: the last start's screens are closed,
        // and what it kept in memory is gone
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen of the last start that can't close in this one
            }
        }
        started.clear();
        UserModel.INSTANCE.setUserLiveData(new MutableLiveData<>());
        Field lifecycleBound = VoiceBroadcastUtils.class.getDeclaredField("isBind");
        lifecycleBound.setAccessible(true);
        lifecycleBound.set(VoiceBroadcastUtils.INSTANCE, false);
        backend = Backend.start(0);
        System.setProperty(LocalServer.PROPERTY, "127.0.0.1:" + backend.port());
        out.println("back-end stand-in on 127.0.0.1:" + backend.port());
    }

    public Backend backend() {
        return backend;
    }

    public Activity current() {
        return current;
    }

    public Dialog dialog() {
        return dialog;
    }

    /** The intents the app sent outside itself (no component of its own): share sheets, browsers. */
    public List<Intent> sent() {
        return sent;
    }

    /** Starts the activity of the launcher intent the manifest names. */
    public Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    /** Starts the activity of an intent and shows it. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            current = controller.get();
            started.add(controller);
            activities.add(current);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        show();
        return current;
    }

    /**
     * Runs the app until the condition holds for the current activity: the main looper is idled,
     * each activity the app starts is started, and each new screen, dialog and toast is printed.
     */
    public boolean until(Predicate<Activity> condition, long timeoutMillis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + timeoutMillis; System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); // the app's clock goes on as the host's
            // the intents the app started since, in the order it started them
            List<Intent> opened = new ArrayList<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) opened.add(0, i);
            activities.removeIf(Activity::isFinishing);
            for (Intent next : opened) {
                if (next.getComponent() != null) start(next);
                else {
                    sent.add(next);
                    out.println("  sent " + next.getAction() + " " + next.getExtras());
                }
            }
            if (current.isFinishing() && !activities.isEmpty()) current = activities.get(activities.size() - 1);
            show();
            if (condition.test(current)) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Clicks the view with this id in the dialog that shows, or else in the current activity. */
    public void click(int id) {
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        View view = root.findViewById(id);
        out.println("  [click " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + "]");
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Scrolls the view with this id in the current activity (as a finger does) and shows the screen. */
    public void scroll(int id, int dy) {
        current.getWindow().getDecorView().findViewById(id).scrollBy(0, dy);
        out.println("  [scroll " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + "]");
        shadowOf(getMainLooper()).idle();
        show();
    }

    /** The texts that show in a view: each visible text view's text, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) texts.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private void show() {
        String screen = current.getClass().getSimpleName() + " " + texts(current.getWindow().getDecorView());
        if (!screen.equals(shown)) {
            shown = screen;
            out.println("screen " + screen);
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != dialog && latest != null && latest.isShowing()) {
            dialog = latest;
            out.println("  dialog " + texts(latest.getWindow().getDecorView()));
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !Objects.equals(text, toast)) {
            toast = text;
            out.println("  toast \"" + text + "\"");
        }
    }

    public void stop() {
        Glide.tearDown();
        System.clearProperty(LocalServer.PROPERTY);
        backend.stop();
    }

    /**
     * The start: from the launcher, through the privacy dialog (confirmed), the config load and the
     * ad countdown, to the home screen with its channels and the first column's articles.
     */
    public static Activity toTheHome(AppStart app) throws InterruptedException {
        app.launch();
        app.until(a -> app.dialog() != null && app.dialog().isShowing(), 5_000);
        app.click(R.id.text_confirm);
        app.until(a -> AppCache.INSTANCE.getConfig() != null, 10_000);
        AppConfig config = AppCache.INSTANCE.getConfig();
        app.out.println("  config loaded: " + config.getAppName() + ", " + config.getAdv().size() + " start-up ads, web " + config.getWebUrl());
        app.until(a -> a instanceof HomeActivity && a.findViewById(R.id.recycler) != null
                && texts(a.findViewById(R.id.recycler)).size() > 1, 20_000);
        app.until(a -> false, 1_500); // the feed's banners and blocks come in
        // down the first column's feed, past its banners to the articles
        for (int i = 0; i < 3; i++) app.scroll(R.id.recycler, app.current().findViewById(R.id.recycler).getHeight() / 2);
        return app.current();
    }

    /** The start in Robolectric's runner, for {@link #main}. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void toTheHomeScreen() throws Exception {
            AppStart app = new AppStart(System.out);
            try {
                toTheHome(app);
            } finally {
                app.stop();
            }
        }
    }

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
