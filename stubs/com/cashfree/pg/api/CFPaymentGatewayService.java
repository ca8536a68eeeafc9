// Stand-in for com.cashfree.pg.api.CFPaymentGatewayService (Cashfree PG SDK, not served by the registry). There is no
// Cashfree checkout in this build: a payment is answered on the main thread as not paid (onPaymentFailure), unless
// a test has set nextPaymentPaid, which answers the next one as paid (onPaymentVerify) after the gateway's notice of
// the paid order has reached the app's servers (the stand-in at rummy.server, _stub/gatewayPaid), as Cashfree's would.
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;

public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    /** Set by a test to have the next payment answered as paid. */
    public static volatile boolean nextPaymentPaid;
    private CFCheckoutResponseCallback callback;

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        if (callback == null) throw new CFException("callback is null");
        this.callback = callback;
    }

    public void doPayment(Context context, CFWebCheckoutPayment payment) throws CFException {
        if (callback == null) throw new CFException("setCheckoutCallback was not called");
        final CFCheckoutResponseCallback target = callback;
        final String orderId = payment.getCfSession().getOrderId();
        final boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        Handler main = new Handler(Looper.getMainLooper());
        if (!paid) {
            main.post(() -> target.onPaymentFailure(new CFErrorResponse("FAILED", "payment was not completed", "payment_failed"), orderId));
            return;
        }
        new Thread(() -> {
            String server = System.getProperty("rummy.server");
            if (server != null) {
                try {
                    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server + "/_stub/gatewayPaid").openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.getOutputStream().write(("{\"orderId\":\"" + orderId + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    c.getInputStream().close();
                } catch (java.io.IOException e) {
                    android.util.Log.w("CFPaymentGateway", "the gateway's notice did not reach the servers", e);
                }
            }
            main.post(() -> target.onPaymentVerify(orderId));
        }).start();
    }
}
