/*
 * Records analytics events, crash reports and payment event summaries into local storage through
 * an AnalyticsDatabaseManager, and uploads stored payment events over the network. Every public
 * tracking method does nothing unless core reporting was enabled in the app's manifest metadata
 * when the manager was built. init creates the shared instance with its own database, executor and
 * event queue, and getInstance returns null until then. uploadEvents turns each stored event into
 * a payload and starts one upload per event. onEventSaved deletes a stored event when it is given
 * a true result.
 */
package com.cashfree.pg.cf_analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.j_2;
import androidx.activity.z_2;
import androidx.core.view.m0_2;
import androidx.emoji2.text.i_2;

import com.cashfree.pg.base.ResultCallback;
import com.cashfree.pg.cf_analytics.database.EventDatabase;
import com.cashfree.pg.cf_analytics.database.EventRecord;
import com.cashfree.pg.cf_analytics.database.StoredEvent;
import com.cashfree.pg.network.NetworkChecks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.AnalyticsPayload;
import analytics.EventDataBuilder;
import crashes.CrashReport;
import sdk.logging.SdkLoggingRequest;
import upload.UploadRequest;

/**
 * Core orchestrator for analytics event lifecycle, persistence, and transmission.
 */
public final class AnalyticsManager {

    /**
     * The static instance keeps a Context alive for the life of the process, and the lint warning
     * about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static AnalyticsManager instance;

    private final Context context;
    private final Callback writer;
    private final EventQueue eventSink;
    private final NetworkChecks networkClient;
    private final ExecutorService executor;
    /**
     * Not final. It is set only from manifest metadata in the constructor and stays false when the
     * bundle or key is missing or the package lookup fails.
     */
    private boolean subscriberEnabled;
    /**
     * Gates every public tracking method. It is fixed at construction, so a manifest change only
     * affects a newly built manager.
     */
    private final boolean reportingEnabled;
    private final AnalyticsDatabaseManager dispatcher;

    /**
     * Constructs an AnalyticsManager with the specified dependencies.
     *
     * @param context           the application context for SDK interaction
     * @param databaseManager   handler for persistent event storage
     * @param eventQueue        receiver of events forwarded to the custom analytics subscriber
     */
    public AnalyticsManager(Context context,
                            AnalyticsDatabaseManager databaseManager,
                            EventQueue eventQueue) {

        this.eventSink = eventQueue;
        this.dispatcher = databaseManager;
        this.context = context;
        // Single thread, so subscriber tasks from trackEvent run one at a time in submission
        // order, apart from the database manager's executor.
        this.executor = Executors.newSingleThreadExecutor();
        this.writer = new m0_2(databaseManager, 1);
        this.networkClient = new NetworkConnectivityChecker(context, 0);

        // Reporting stays off unless the metadata bundle exists and holds the flag as true, and a
        // NameNotFoundException leaves it off too.
        boolean reportingEnabled = false;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metadata = appInfo.metaData;
            if (metadata != null) {
                reportingEnabled = metadata.getBoolean("cashfree_pg_core_reporting_enabled", false);
                subscriberEnabled = metadata.getBoolean("cashfree_custom_analytics_subscriber_enabled", false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            subscriberEnabled = false;
        }
        this.reportingEnabled = reportingEnabled;
    }

    // region Persistence Callbacks

    public static void onEventSaved(AnalyticsManager manager, StoredEvent event, Boolean result) {
        // Only a true result deletes the event from storage through the database manager the
        // writer was built with in the constructor. A false result leaves the event stored.
        if (result) {
            ((AnalyticsDatabaseManager) ((m0_2) manager.writer).b).deletePaymentEvent(event);
        }
    }

    // endregion

    // region Batch Dispatch

    public static void uploadEvents(AnalyticsManager manager, List<StoredEvent> events) {
        if (events.size() > 0) {
            // Each stored event gets its own callback bound to that event and its own
            // UploadRequest.
            for (StoredEvent paymentEvent : events) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2 callback =
                        new androidx.privacysandbox.ads.adservices.java.internal.a_2(manager, paymentEvent, 1);

                String eventName = paymentEvent.getEventName();
                Context context = manager.context;
                AnalyticsPayload paymentEventPayload = new AnalyticsPayload(
                        paymentEvent.getOrderId(),
                        paymentEvent.getEventName(),
                        paymentEvent.getSessionId(),
                        paymentEvent.getPlatform(),
                        paymentEvent.getSdkVersion(),
                        paymentEvent.getEnvironment(),
                        paymentEvent.getTimestamp(),
                        paymentEvent.getStatus()
                );
                // Every record inside the stored event is rebuilt through
                // EventDataBuilder.fromRecord, using the parent event's name and this manager's
                // context.
                ArrayList eventDataList = new ArrayList<>();
                for (EventRecord eventRecord : paymentEvent.getEvents()) {
                    eventDataList.add(EventDataBuilder.fromRecord(eventRecord, eventName, context));
                }
                paymentEventPayload.setEvents(eventDataList);
                paymentEventPayload.setMetadata(paymentEvent.getMetadata());
                SdkLoggingRequest sdkLoggingRequest = new SdkLoggingRequest(paymentEventPayload);
                // The upload runs with the database manager's executor and this manager's
                // connectivity checker, and the event name is passed to start.
                new UploadRequest(sdkLoggingRequest, manager.dispatcher.getExecutor(), manager.networkClient, callback)
                        .start(paymentEvent.getEventName());
            }
        }
    }

    public static void scheduleFlush(AnalyticsManager manager) {
        // Reads the stored payment events asynchronously and hands the result to a callback built
        // with this manager.
        manager.dispatcher.queryPaymentEventsAsync(
                new androidx.core.app.b_2(manager, 4));
    }

    public static void forwardEvent(AnalyticsManager analyticsManager, String eventName, Map<String, String> properties) {
        analyticsManager.eventSink.addEvent(eventName, properties);
    }

    // endregion

    public static AnalyticsManager getInstance() {
        return instance;
    }

    /**
     * Each call replaces the shared instance with a fresh database, executor and event queue.
     */
    public static synchronized void init(Context context) {
        AnalyticsManager.instance = new AnalyticsManager(
                context,
                new AnalyticsDatabaseManager(
                        new EventDatabase(context),
                        Executors.newSingleThreadExecutor()
                ),
                new EventQueue()
        );
    }

    // region Public Tracking API

    public final void trackEvent(String eventName, String source, Map<String, String> parameters) {
        if (reportingEnabled) {
            // Example: with the subscriber flag on, "cfevent_pay" gets an event_created_at_ms
            // entry written into the caller's map and is queued on the executor, while
            // "screen_open" is only stored. Matching events therefore need a mutable map.
            if (subscriberEnabled && eventName.startsWith("cfevent_")) {
                parameters.put("event_created_at_ms", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                executor.execute(new i_2(this, 2, eventName, parameters));
            }
            EventDataBuilder eventData = new EventDataBuilder(eventName, parameters, source, context);
            // Every event, prefixed or not, is stored as an EventRecord. The record is built from
            // the builder's name, parameters, source, timestamp, device info and app info.
            dispatcher.insertUserEventAsync(new EventRecord(eventData.getEventName(), eventData.getEventParams(), eventData.getSource(), eventData.getTimestamp(), eventData.getDeviceInfo(), eventData.getAppInfo()));
        }
    }

    public final void recordWithCallback(CrashReport crashReport, Runnable callback) {
        if (reportingEnabled) {
            dispatcher.insertUserExceptionAsync(crashReport, callback);
        }
    }

    public final void recordReport(AnalyticsPayload analyticsPayload) {
        if (reportingEnabled) {
            // The stored event starts with an empty list of event records.
            dispatcher.insertPaymentEventAsync(new StoredEvent(analyticsPayload.getEventName(), analyticsPayload.getOrderId(), analyticsPayload.getSessionId(), analyticsPayload.getPlatform(), analyticsPayload.getSdkVersion(), analyticsPayload.getEnvironment(), analyticsPayload.getTimestamp(), analyticsPayload.getStatus(), new ArrayList<>()));
        }
    }

    public final void flush() {
        if (reportingEnabled) {
            // Runs on the database manager's executor, not on this manager's one.
            dispatcher.getExecutor().execute(new z_2(dispatcher, 8));
        }
    }

    public final void requestStatus(ResultCallback<Boolean> resultCallback) {
        if (reportingEnabled) {
            // When reporting is disabled the callback is never called.
            dispatcher.hasPaymentEventsAsync(resultCallback);
        }
    }

    public final void flushInBackground() {
        if (reportingEnabled) {
            // Runs on the manager's shared executor.
            executor.execute(new j_2(this, 8));
        }
    }

    public final void setCrashContext(String str) {
        if (reportingEnabled) {
            // The first use of InstanceHolder constructs the CrashReporter, which installs itself
            // as the default uncaught exception handler. The string becomes the context sent with
            // each crash report.
            CrashReporter.InstanceHolder.getInstance().enable(str);
        }
    }

    public final void clearCrashContext() {
        if (reportingEnabled) {
            CrashReporter.InstanceHolder.getInstance().disable();
        }
    }

    // endregion

    public interface Callback {
    }
}
