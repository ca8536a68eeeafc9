// Stand-in for com.cashfree.pg.api.CFPaymentGatewayService (Cashfree PG SDK, not served by the registry). There is no
// Cashfree checkout in this build: a payment is answered on the main thread as not paid (onPaymentFailure), unless
// a test has set nextPaymentPaid, which answers the next one as paid (onPaymentVerify).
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) target.onPaymentVerify(orderId);
            else target.onPaymentFailure(new CFErrorResponse("FAILED", "payment was not completed", "payment_failed"), orderId);
        });
    }
}
