/*
 * Runnable that carries one analytics query to the executor: tag 0 runs hasPaymentEvents and any
 * other tag runs queryPaymentEvents, and each hands its result to callback.
 */
package com.cashfree.pg.cf_analytics;

public final class AnalyticsTask implements Runnable {

    public final int tag;
    public final com.cashfree.pg.base.ResultCallback callback;
    public final AnalyticsDatabaseManager analytics;

    public AnalyticsTask(final AnalyticsDatabaseManager analytics, final com.cashfree.pg.base.ResultCallback callback, final int tag) {
        this.tag = tag;
        this.analytics = analytics;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                AnalyticsDatabaseManager.hasPaymentEvents(analytics, callback);
                break;
            // Every tag other than 0, not only 1, leads to the payment-event query.
            default:
                AnalyticsDatabaseManager.queryPaymentEvents(analytics, callback);
                break;
        }
    }
}
