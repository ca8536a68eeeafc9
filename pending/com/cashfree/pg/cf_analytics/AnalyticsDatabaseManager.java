/*
 * Stores and reads checkout analytics in three SQLite tables, PAYMENT_EVENT, USER_EVENT and
 * USER_EXCEPTION, linked by a shared _id value. The *Async methods hand their work to the supplied
 * executor, while clearAll, deletePaymentEvent and the per-id readers run on the caller's thread.
 * Reading payment events loads at most 20 rows, oldest first, and then attaches to each one the
 * user events and exceptions whose _id matches. Results from background work come back through
 * callbacks called on the executor's thread.
 */
package com.cashfree.pg.cf_analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cashfree.pg.cf_analytics.database.AnalyticsDatabase;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;
import com.cashfree.pg.cf_analytics.database.UserEvent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.h0_2;
import logger.Logger;
import model.UserException;

public final class AnalyticsDatabaseManager {

    /**
     * Source of readable and writable database handles; every query and write in this class goes
     * through it.
     */
    private final AnalyticsDatabase database;

    /**
     * Runs the async inserts and the AnalyticsTask jobs; getExecutor exposes this same executor.
     */
    private final ExecutorService executorService;

    public AnalyticsDatabaseManager(final AnalyticsDatabase database, final ExecutorService executorService) {
        this.database = database;
        this.executorService = executorService;
    }

    public final void insertUserEventAsync(final UserEvent userEvent) {
        // The caller returns before the row is written and cannot learn whether the insert was
        // skipped.
        executorService.execute(() -> insertUserEvent(this, userEvent));
    }

    public final void insertUserExceptionAsync(final UserException userException, final Runnable callback) {
        // callback runs on the executor thread after the insert, and does not run at all when the
        // id is rejected.
        executorService.execute(() -> insertUserException(this, userException, callback));
    }

    public final void insertPaymentEventAsync(final PaymentEvent paymentEvent) {
        executorService.execute(() -> insertPaymentEvent(this, paymentEvent));
    }

    public final void hasPaymentEventsAsync(final com.cashfree.pg.base.ResultCallback<Boolean> callback) {
        // Tag 0 makes AnalyticsTask call hasPaymentEvents, and the Boolean reaches callback on the
        // executor thread.
        executorService.execute(new AnalyticsTask(this, callback, 0));
    }

    public final void clearAll() {
        // Deletes every row from each of the three tables in turn on one handle, then closes that
        // handle.
        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        sqLiteDatabase.delete("PAYMENT_EVENT", null, null);
        sqLiteDatabase.delete("USER_EVENT", null, null);
        sqLiteDatabase.delete("USER_EXCEPTION", null, null);
        sqLiteDatabase.close();
    }

    public final void deletePaymentEvent(final PaymentEvent paymentEvent) {
        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        // Deletes the rows whose _id equals the payment event's id from all three tables, so the
        // event's user events and exceptions are removed with it.
        sqLiteDatabase.delete("PAYMENT_EVENT",
                "_id = ?",
                new String[]{paymentEvent.getId()});
        sqLiteDatabase.delete("USER_EVENT",
                "_id = ?",
                new String[]{paymentEvent.getId()});
        sqLiteDatabase.delete("USER_EXCEPTION",
                "_id = ?",
                new String[]{paymentEvent.getId()});
        sqLiteDatabase.close();
    }

    /**
     * Returns every USER_EVENT row whose _id equals orderId, ordered by ascending timestamp, as a
     * raw list of UserEvent.
     */
    public final ArrayList getUserEvents(String orderId) {
        final String[] projection = null;
        final String selection = "_id = ?";
        final String[] selectionArgs = {orderId};
        final String sortOrder = "timestamp ASC";

        final Cursor cursor = database.getReadableDatabase().query(
                "USER_EVENT",
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
        );
        ArrayList userEvents = new ArrayList();

        try {
            while (cursor.moveToNext()) {
                userEvents.add(new UserEvent(
                        cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("network_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("free_ram")),
                        cursor.getString(cursor.getColumnIndexOrThrow("extra_params")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                ));
            }
        } catch (IllegalArgumentException exception) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing; the
            // exception is only logged, and the rows read before it are still returned, so a
            // caller may get a partial or empty list.
            Logger.getInstance().log("CFAnalyticsDatabase", "Handled Gracefully, message: " + exception.getMessage());
        } finally {
            // Closed in finally so the cursor is released whether the loop finishes or stops
            // early.
            cursor.close();
        }
        return userEvents;
    }

    /**
     * Same pattern as getUserEvents, here for USER_EXCEPTION rows ordered by ascending timestamp.
     */
    public final ArrayList<UserException> getUserExceptions(String orderId) {
        final String[] projection = null;
        final String selection = "_id = ?";
        final String[] selectionArgs = {orderId};
        final String sortOrder = "timestamp ASC";
        final Cursor cursor = database.getReadableDatabase().query(
                "USER_EXCEPTION",
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
        );
        final ArrayList<UserException> userExceptions = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                userExceptions.add(new UserException(
                        cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_values")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_level")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_culprit")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                ));
            }
        } catch (IllegalArgumentException exception) {
            Logger.getInstance().log("CFAnalyticsDatabase", "Handled Gracefully, message: " + exception.getMessage());
        } finally {
            cursor.close();
        }

        return userExceptions;
    }

    public final void queryPaymentEventsAsync(final androidx.core.app.b_2 callback) {
        // Tag 1 makes AnalyticsTask call queryPaymentEvents on the executor.
        executorService.execute(new AnalyticsTask(this, callback, 1));
    }

    /**
     * Reads up to 20 PAYMENT_EVENT rows, oldest first, and runs two more queries for each row, so
     * N rows cost 1 + 2N queries (20 rows give 41).
     */
    public static void queryPaymentEvents(AnalyticsDatabaseManager analytics, final com.cashfree.pg.base.ResultCallback callback) {
        int MAX_PAYMENT_EVENT_COUNT = 20;
        final SQLiteDatabase db = analytics.database.getReadableDatabase();
        // The limit argument is a space followed by 20, which caps the result at the 20 oldest
        // events.
        final Cursor cursor = db.query(
                "PAYMENT_EVENT",
                null,
                null,
                null,
                null,
                null,
                "timestamp ASC",
                " " + MAX_PAYMENT_EVENT_COUNT
        );
        final ArrayList<PaymentEvent> paymentEvents = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                final PaymentEvent paymentEvent = new PaymentEvent(
                        cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("environment")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sdk_version")),
                        cursor.getString(cursor.getColumnIndexOrThrow("source")),
                        cursor.getString(cursor.getColumnIndexOrThrow("request_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("release_version")),
                        cursor.getString(cursor.getColumnIndexOrThrow("contexts")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                        null
                );
                // Child rows are found by the same _id as the payment event.
                paymentEvent.setUserEvents(analytics.getUserEvents(paymentEvent.getId()));
                paymentEvent.setUserExceptions(analytics.getUserExceptions(paymentEvent.getId()));
                paymentEvents.add(paymentEvent);
            }
        } catch (IllegalArgumentException exception) {
            // A missing column ends the loop early, and the events collected up to that point are
            // still delivered.
            Logger.getInstance().log("CFAnalyticsDatabase", "Handled Gracefully, message: " + exception.getMessage());
        } finally {
            cursor.close();
        }
        // Also reached after an IllegalArgumentException, so the callback gets the events gathered
        // so far, which may be an empty list.
        callback.onResult(paymentEvents);
    }

    /**
     * Writes one PAYMENT_EVENT row, unless h0_2.t0 returns true for the id or a row with that _id
     * already exists; a duplicate is skipped without any signal and the stored row is not
     * replaced.
     */
    public static void insertPaymentEvent(AnalyticsDatabaseManager analytics, final PaymentEvent paymentEvent) {
        if (h0_2.t0(paymentEvent.getId())) {
            return;
        }
        final SQLiteDatabase db = analytics.database.getWritableDatabase();
        final Cursor cursor = db.query(
                "PAYMENT_EVENT",
                new String[]{"_id"},
                "_id = ?",
                new String[]{paymentEvent.getId()},
                null,
                null,
                null
        );
        // Only the count is needed, so the cursor is closed before the insert.
        final int existingRowCount = cursor.getCount();
        cursor.close();
        if (existingRowCount > 0) {
            return;
        }
        final ContentValues values = new ContentValues();
        values.put("_id", paymentEvent.getId());
        values.put("environment", paymentEvent.getEnvironment());
        values.put("sdk_version", paymentEvent.getSdkVersion());
        values.put("release_version", paymentEvent.getReleaseVersion());
        values.put("source", paymentEvent.getSource());
        values.put("request_id", paymentEvent.getRequestId());
        values.put("contexts", paymentEvent.getContexts());
        values.put("timestamp", Long.valueOf(paymentEvent.getTimestamp()));
        db.insert("PAYMENT_EVENT", null, values);
    }

    /**
     * Passes true to the callback when PAYMENT_EVENT holds at least one row; 0 rows give false.
     */
    public static void hasPaymentEvents(AnalyticsDatabaseManager analytics, final com.cashfree.pg.base.ResultCallback callback) {
        final SQLiteDatabase db = analytics.database.getReadableDatabase();
        callback.onResult(Boolean.valueOf(DatabaseUtils.queryNumEntries(db, "PAYMENT_EVENT") > 0));
    }

    /**
     * No check for an existing row is made here, unlike insertPaymentEvent; getUserEvents later
     * reads every row whose _id matches.
     */
    public static void insertUserEvent(AnalyticsDatabaseManager analytics, final UserEvent userEvent) {
        if (h0_2.t0(userEvent.getId())) {
            return;
        }
        SQLiteDatabase db = analytics.database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", userEvent.getId());
        values.put("name", userEvent.getName());
        values.put("network_type", userEvent.getNetworkType());
        values.put("free_ram", userEvent.getFreeRam());
        values.put("extra_params", userEvent.getExtraParams());
        values.put("timestamp", Long.valueOf(userEvent.getTimestamp()));
        db.insert("USER_EVENT", null, values);
    }

    /**
     * Same shape as insertUserEvent; callback, when it is not null, runs only after insert
     * returns, and is skipped when the id is rejected.
     */
    public static void insertUserException(AnalyticsDatabaseManager analytics, final UserException userException, final Runnable callback) {
        if (h0_2.t0(userException.getId())) {
            return;
        }
        SQLiteDatabase db = analytics.database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", userException.getId());
        values.put("exception_level", userException.getExceptionLevel());
        values.put("exception_culprit", userException.getExceptionCulprit());
        values.put("timestamp", Long.valueOf(userException.getTimestamp()));
        values.put("exception_values", userException.getExceptionValues());
        db.insert("USER_EXCEPTION", null, values);
        if (callback != null) {
            callback.run();
        }
    }

    public final ExecutorService getExecutor() {
        return this.executorService;
    }
}
