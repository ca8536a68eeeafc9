package network.sentry;

import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.g_2;
import com.cashfree.pg.network.j_2;
import com.cashfree.pg.network.k_2;
import com.cashfree.pg.network.m_2;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import sdk.logging.SdkLoggingRequest;

/**
 * Builds the log upload URL from the map and sends the request through the shared base request.
 */
public final class SentryLogRequest extends j_2 {

    public SentryLogRequest(ExecutorService executorService) {
        super("CardNetworkRequest", ContentType.APPLICATION_JSON, new k_2(), executorService);
    }

    public final void sendLog(
            SdkLoggingRequest request, HashMap hashMap, m_2 response, g_2 networkCheck) {
        String url;
        // The checks and listener are set before execute so that they apply to this call.
        setNetworkChecks(networkCheck);
        setResponseListener(response);
        // An orderToken entry selects the sentry endpoint; otherwise payment_session_id is
        // appended to the analytics path, and a missing value is appended as "null".
        if (hashMap.containsKey("orderToken")) {
            String orderToken = (String) hashMap.get("orderToken");
            // getSessionId returns the payload environment, so only an exact "SANDBOX" picks the
            // test host. A null environment throws NullPointerException here.
            url =
                    request.getSessionId().equals("SANDBOX")
                            ? android.support.v4.media.a_2.C(
                            "https://payments-test.cashfree.com/pgbillpayuiapi/exceptions/sentry/v1/androidParseDataToSentry/",
                            orderToken)
                            : android.support.v4.media.a_2.C(
                            "https://payments.cashfree.com/pgbillpayuiapi/exceptions/sentry/v1/androidParseDataToSentry/",
                            orderToken);
        } else {
            String sessionID = (String) hashMap.get("payment_session_id");
            // The receiver host is the same for every environment
            request.getSessionId();
            url = "https://receiver.cashfree.com/pgnextgenconsumer/analytics/external/v1/android/" + sessionID;
        }

        super.execute(url, request, hashMap);
    }

    @Override
    public final String getDescription() {
        return "CFLoggingRequest";
    }
}
