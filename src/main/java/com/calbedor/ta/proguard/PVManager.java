/*
 * Tracks app launches, returns to the foreground and moves to the background by registering itself
 * as the Application's activity lifecycle callback, and turns these into "bas_startup",
 * "bas_resume" and "bas_suspend" events. The startup count and the cumulative visit count persist
 * in shared preferences. The visit count for the current startup lives only in memory and is reset
 * when the app is judged to have exited. onActivityStarted and onActivityStopped keep a count of
 * started activities: going from zero to one emits a startup or resume event, and dropping back to
 * zero emits a suspend event. Each event is offered to the optional ApplicationEventListener and
 * then delivered to the LifecycleEventListener. checkActivityThreadLastActivity handles a manager
 * created after an activity already exists.
 */
package com.calbedor.ta.proguard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.calbedor.ta.ApplicationEventListener;
import com.calbedor.ta.entity.TRSAppEvent;
import com.calbedor.ta.entity.TRSLaunchMode;
import com.calbedor.ta.proguard.utils.Logger;
import com.calbedor.ta.proguard.utils.SharedPrefsUtils;
import com.calbedor.ta.proguard.utils.Utils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * PV Controller
 */
public class PVManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Preference keys for the persisted counters; renaming them would orphan the stored values and
     * restart both counts at 0.
     */
    private final String STARTUP_COUNT = "openCount";
    private final String CUMULATIVE_VISIT_COUNT = "sumVisitCount";

    private Context mContext;

    /**
     * When true, destroying the task root schedules a delayed check that can mark the app as
     * exited; when false, exit is never inferred from destruction.
     */
    private boolean mCountStartupWhenStackEmpty;

    private int mStartupCount;
    // 当前启动期间的访问次数
    private int mVisitCountOfTheStartup;
    // 累计的访问次数
    private int mCumulativeVisitCount;
    private long mStartupTimeStamp;
    // activity resume 的时间戳
    private volatile long mPageResumeTimeStamp;
    // app 进入后台的时间戳
    private volatile long mAppSuspendTimeStamp;
    /**
     * Handed out by getEventOrdinalAndIncrement and reset to 0 on every activity start, so
     * ordinals count events within the current page.
     */
    private AtomicInteger mEventRecordOrdinal;
    private TRSLaunchMode mLaunchMode;
    /**
     * Starts true so that the first activity start after construction records a startup rather
     * than a resume.
     */
    private volatile boolean mAppExited = true;
    // 没有活动的任务。
    private volatile boolean mNoLivingTask = false;
    /**
     * Number of activities started but not yet stopped; zero means no activity of the app is
     * visible.
     */
    private volatile int mActivityStartedCount;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the manager, and the delayed exit check runs on that thread.
     */
    private volatile Handler mHandler = new Handler();
    private LifecycleEventListener mLifecycleEventListener;
    private ApplicationEventListener mAppEventListener;

    /**
     * Static, so it is shared by all instances; once any activity creation is seen, or the
     * reflective lookup finds one, later calls to checkActivityThreadLastActivity return at once.
     */
    private static boolean isActivityCreated;

    public PVManager(Context context,
              boolean countStartupWhenStackEmpty,
              LifecycleEventListener listener) {

        // Keeps the application context so that no Activity passed in is retained.
        mContext = context.getApplicationContext();
        mCountStartupWhenStackEmpty = countStartupWhenStackEmpty;
        registerSelf(context);

        mStartupCount = SharedPrefsUtils.getIntegerPreference(mContext, STARTUP_COUNT, 0);
        mVisitCountOfTheStartup = 0;
        mCumulativeVisitCount = SharedPrefsUtils.getIntegerPreference(
                mContext, CUMULATIVE_VISIT_COUNT, 0);

        // All three timestamps start equal, so the first start sees no background time and counts
        // as a startup only because mAppExited is true.
        long now = System.currentTimeMillis();
        mStartupTimeStamp = now;
        mPageResumeTimeStamp = now;
        mAppSuspendTimeStamp = now;
        mEventRecordOrdinal = new AtomicInteger(0);
        mLifecycleEventListener = listener;
    }

    /**
     * Returns "" on failure, so the event then carries an empty activity name.
     */
    private String getActivityComponentName(Activity activity) {
        try {
            return activity.getComponentName().getShortClassName();
        } catch (Exception e) {
            Logger.w("getActivityComponentName()", e);
        }
        return "";
    }

    /**
     * The launch mode is read from an intent extra keyed by the simple class name of
     * TRSLaunchMode; it is null when the extra is absent, of another type, or unreadable.
     */
    private TRSLaunchMode getLaunchModeFromActivity(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            Intent intent = activity.getIntent();
            if (intent == null) {
                return null;
            }
            Serializable launchMode = intent.getSerializableExtra(TRSLaunchMode.class
                    .getSimpleName());
            if (launchMode instanceof TRSLaunchMode) {
                return (TRSLaunchMode) launchMode;
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger.w("getLaunchModeFromActivity()", e);
        }
        return null;
    }

    private void increaseStartup() {
        mStartupCount++;
        SharedPrefsUtils.setIntegerPreference(mContext, STARTUP_COUNT, mStartupCount);
    }

    private void increaseVisit() {
        mVisitCountOfTheStartup++;
        mCumulativeVisitCount++;
        SharedPrefsUtils.setIntegerPreference(mContext, CUMULATIVE_VISIT_COUNT,
                mCumulativeVisitCount);
    }

    /**
     * The listener's returned event replaces the original only when it equals it; otherwise the
     * original is forwarded.
     */
    private void invokeLifecycleListener(Activity activity, TRSAppEvent event) {

        Logger.i("record event---type:" + event.type() + " launchMode: "
                + event.launchMode() + " session:" + event.session());

        try {
            if (mAppEventListener != null) {
                TRSAppEvent userEvent = mAppEventListener.onEvent(activity, event);
                if (event.equals(userEvent)) {
                    event = userEvent;
                }
            }
        } catch (Exception e) {
            Logger.w("catch exception when call ApplicationEventListener#onEvent().", e);
        } finally {
            if (mLifecycleEventListener != null) {
                mLifecycleEventListener.onEvent(event);
            }
        }
    }

    /**
     * Resetting the per-startup visit count makes the next pv() string start counting visits from
     * the next launch.
     */
    private void onAppExit() {
        Logger.i("there is no living activity, app has exited.");
        mAppExited = true;
        mVisitCountOfTheStartup = 0;
    }

    private void registerSelf(Context context) {
        if (context == null) {
            // ignore
            return;
        }

        // The cast requires the application context to be an Application; any other type throws
        // ClassCastException here, in the constructor.
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Uses reflection to read ActivityThread's map of live activities. With exactly one entry, it
     * fetches that Activity through getActivity and replays onActivityStarted for it, so the
     * launch is still counted. A reflection failure is printed and swallowed, which leaves the
     * size at 0 and throws nothing. A size above 1 throws, for example "init SDK in 2activity
     * fail".
     */
    public void checkActivityThreadLastActivity() throws Exception {

        if (isActivityCreated) return;

        int mActivitiesSize = 0;
        Logger.i("app checkActivityThreadLastActivitie");
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Field activityThreadField = activityThreadClass.getDeclaredField(
                    "sCurrentActivityThread");
            activityThreadField.setAccessible(true);
            // 静态字段，所以这里可以写null
            // (a static field, so null is passed here)
            Object activityThread = activityThreadField.get(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            // 存储了该进程当前的activity实例
            // (holds the current activity instances of the process)
            Object activities = activitiesField.get(activityThread);


            if (activities instanceof Map) {
                Map<?, ?> activitiesMap = (Map<?, ?>) activities;
                mActivitiesSize = activitiesMap.size();
                Logger.i("app checkActivityThreadLastActivitie size:" + mActivitiesSize);
                if (mActivitiesSize == 1) {
                    Method activityClientRecordGetActivityMethod = activityThreadClass
                            .getDeclaredMethod("getActivity", IBinder.class);
                    activityClientRecordGetActivityMethod.setAccessible(true);
                    // Picks the last entry of the iteration; with a size of 1 that is the only
                    // one.
                    int j = 0;
                    for (Map.Entry<?, ?> entry : activitiesMap.entrySet()) {
                        Object record = entry.getKey();
                        j++;
                        if (j == mActivitiesSize) {
                            Activity activity = (Activity) activityClientRecordGetActivityMethod
                                    .invoke(activityThread, record);
                            Logger.i("app checkActivityThreadLastActivitie:" + activity);
                            isActivityCreated = true;
                            onActivityStarted(activity);
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mActivitiesSize > 1) {
            throw new Exception("init SDK in " + mActivitiesSize + "activity fail");
        }
    }

    int getEventOrdinalAndIncrement() {
        return mEventRecordOrdinal.getAndIncrement();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Clears the flag that a pending exit check reads, so creating a new activity within the
        // delay prevents the exit.
        mNoLivingTask = false;
        isActivityCreated = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            if (activity.isTaskRoot()) {
                // 最后一个活动被销毁。
                // (The last activity is destroyed.)
                // 现在我们推断应用将要退出。
                // (Now we infer that the app is about to exit.)
                mNoLivingTask = true;
                if (!mCountStartupWhenStackEmpty) {
                    // do nothing
                    return;
                }

                // Check after a short delay, so that an activity created meanwhile
                // keeps the app from being treated as exited.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: if the root activity is destroyed and a new one is created 100
                        // ms later, the flag is false at 300 ms and no exit is recorded.
                        if (mNoLivingTask) {
                            onAppExit();
                        }
                    }
                }, 300);
            }
        } catch (Exception e) {
            Logger.w("onActivityDestroyed() error.", e);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Every start counts as a visit. Only the start that takes the count from 0 decides between a
     * startup event (the app has exited, or more than 30 s were spent in background) and a resume
     * event.
     */
    @Override
    public void onActivityStarted(final Activity activity) {
        try {
            increaseVisit();
            mEventRecordOrdinal.set(0);
            mPageResumeTimeStamp = System.currentTimeMillis();

            if (mActivityStartedCount == 0) {
                Logger.i("app went to foreground");
                // Example: stopped at t=10,000 ms and started at t=40,001 ms gives 30,001 ms,
                // which is over the limit, so the mode is FROM_BACKGROUND; exactly 30,000 ms gives
                // a resume.
                boolean launchFromBackground = isOverTimeInBackground(
                        mPageResumeTimeStamp, mAppSuspendTimeStamp);
                String activityName = getActivityComponentName(activity);
                if (mAppExited || launchFromBackground) {
                    Logger.i("app launched or run more than 30s in background, should record startup event.");
                    increaseStartup();
                    mStartupTimeStamp = mPageResumeTimeStamp;
                    mLaunchMode = launchFromBackground ? TRSLaunchMode.FROM_BACKGROUND : TRSLaunchMode.DEFAULT;

                    // a launch mode passed in the activity's intent overrides the default one
                    TRSLaunchMode launchMode = getLaunchModeFromActivity(activity);
                    mLaunchMode = (launchMode != null) ? launchMode : mLaunchMode;
                    TRSAppEvent event = new TRSAppEvent(
                            "bas_startup", mLaunchMode, pv(),
                            mPageResumeTimeStamp, activityName, -1);
                    invokeLifecycleListener(activity, event);
                } else {
                    // Resetting the start time makes the next suspend duration measure only this
                    // foreground span.
                    mStartupTimeStamp = mPageResumeTimeStamp;
                    Logger.i("app resume from background, should record resume event.");
                    TRSAppEvent event = new TRSAppEvent(
                            "bas_resume", mLaunchMode, pv(),
                            mPageResumeTimeStamp, activityName, -1);
                    invokeLifecycleListener(activity, event);
                }

            }

        } catch (Exception e) {
            Logger.w("onActivityStarted error.", e);
        } finally {
            // In finally so that even a failed event marks the app as running and counts the
            // activity; otherwise every later start would repeat the startup.
            mAppExited = false;
            mActivityStartedCount++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Ignores stops that have no counted start, such as an activity started before
        // registration, so the count never goes negative.
        if (mActivityStartedCount <= 0) {
            return;
        }
        try {
            mActivityStartedCount--;
            if (mActivityStartedCount == 0) {
                Logger.i("app went to background");
                mAppSuspendTimeStamp = System.currentTimeMillis();
                // Example: a startup or resume at t=1,000 ms and the last stop at t=61,000 ms give
                // a duration of 60,000 ms.
                long duration = mAppSuspendTimeStamp - mStartupTimeStamp;
                String activityName = getActivityComponentName(activity);

                TRSAppEvent event = new TRSAppEvent(
                        "bas_suspend", mLaunchMode, pv(),
                        mAppSuspendTimeStamp, activityName, duration);
                invokeLifecycleListener(activity, event);
            }
        } catch (Exception e) {
            Logger.w("onActivityStopped() error.", e);
        }
    }

    /**
     * Builds "formattedStartTime_startupCount_visitsThisStartup_cumulativeVisits_uuid", for
     * example "<time>_3_5_42_<uuid>". It is synchronized so that the counters are read together.
     */
    synchronized String pv() {
        StringBuilder sb = new StringBuilder();
        sb.append(Utils.formatTaTime(mStartupTimeStamp)).append("_")
                .append(mStartupCount).append("_")
                .append(mVisitCountOfTheStartup).append("_")
                .append(mCumulativeVisitCount).append("_")
                .append(GlobalImmutable.get().uuid());
        return sb.toString();
    }

    void setAppEventListener(ApplicationEventListener listener) {
        mAppEventListener = listener;
    }

    /**
     * Strictly greater than 30,000 ms.
     */
    private boolean isOverTimeInBackground(long launchTime, long lastSuspendTime) {
        return (launchTime - lastSuspendTime) > (30 * 1000);
    }

}
