// Stand-in for com.cashfree.pg.core.api.utils.AnalyticsUtil (Cashfree PG SDK, not served by the registry): the real
// one uploads the SDK's stored payment events; this build keeps none, so there is nothing to send.
package com.cashfree.pg.core.api.utils;

public final class AnalyticsUtil {
    private AnalyticsUtil() {
    }

    public static void sendPaymentEventsToBackend() {
    }
}
