package com.obnorel.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app's screens in their host, Robolectric: starts an intent as the system would, and
 * prints each screen it reaches (the activity's name and the texts that show), with its dialogs
 * and toasts. A driver is a Robolectric test class whose main() calls {@link #run}.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the driver's steps on Robolectric's runner and exits with their result. */
    public static void run(Class<?> driver) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(driver);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Creates, starts and resumes the intent's activity, and prints it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            print(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Starts the screen the given one opened last, or returns null when it opened none. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Hands the result a finished screen set to the screen that started it for one. */
    public static void result(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Clicks a view and runs what it posts to the main thread; prints a dialog or toast it shows. */
    public static void click(View view) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        PopupWindow popup = popup();
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        view.performClick();
        idle();
        shown(dialog, popup, toast);
    }

    /** Prints a dialog, popup or toast shown since the given ones were the latest. */
    public static void shown(Dialog dialog, PopupWindow popup, CharSequence toast) {
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest != dialog && latest.isShowing()) {
            System.out.println("  [dialog]" + texts(latest.getWindow().getDecorView()));
        }
        PopupWindow latestPopup = popup();
        if (latestPopup != null && latestPopup != popup && latestPopup.isShowing()) {
            System.out.println("  [popup]" + texts(latestPopup.getContentView()));
        }
        CharSequence latestToast = ShadowToast.getTextOfLatestToast();
        if (latestToast != null && latestToast != toast) {
            System.out.println("  [toast] " + latestToast);
        }
    }

    /** Runs the main thread's tasks until the condition holds (replies from other threads), for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not reached in 10 s");
        }
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lets 100 ms pass on the main thread, running what is due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + texts(activity.getWindow().getDecorView()));
    }

    /** The texts of the shown text views under the view, each in brackets. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            texts.append(text.length() > 0 ? " [" + text + "]" : "");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(texts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
