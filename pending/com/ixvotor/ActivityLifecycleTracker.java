package com.ixvotor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks the started activities so the SDK can tell when the app is in the foreground.
 * Every activity start notifies the SDK; once no tracked activity remains started, the
 * SDK's foreground flag is cleared.
 *
 * Excludes the SDK's own transient activities ({@link PermissionActivity},
 * {@link NotificationClickedActivity}) so they don't trigger spurious foreground events.
 */
public final class ActivityLifecycleTracker {

    /**
     * A set, so a repeated start of the same activity is counted only once.
     */
    private final Set<Activity> startedActivities = new HashSet<>();
    /**
     * Activities are matched by exact class, so subclasses of these are tracked normally.
     */
    private final List<Class<?>> excludedActivities = Arrays.asList(PermissionActivity.class, NotificationClickedActivity.class);

    protected Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            if (isExcluded(ActivityLifecycleTracker.this, activity)) {
                return;
            }

            getStartedActivities(ActivityLifecycleTracker.this).add(activity);

            // The SDK is notified on every tracked start, not only the first.
            PushSdk.onActivityStarted(activity.getApplicationContext(), null);
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            if (isExcluded(ActivityLifecycleTracker.this, activity)) {
                return;
            }

            getStartedActivities(ActivityLifecycleTracker.this).remove(activity);

            if (getStartedActivities(ActivityLifecycleTracker.this).isEmpty()) {
                // Foreground ends only when the last tracked activity stops.
                PushSdk.isForeground = false;
            }
        }
    };

    public static boolean isExcluded(ActivityLifecycleTracker activityLifecycleTracker, Activity activity) {
        return activityLifecycleTracker.excludedActivities.contains(activity.getClass());
    }

    public static Set getStartedActivities(ActivityLifecycleTracker activityLifecycleTracker) {
        return activityLifecycleTracker.startedActivities;
    }


}
