/*
 * Reports whether the network is connected by choosing one of four checks from the kind given at
 * construction, so one class serves as several ConnectivityCheck implementations.
 */
package com.cashfree.pg.cf_analytics;

import android.content.Context;

import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.network.ConnectivityCheck;
import com.cashfree.pg.ui.api.CFNativePaymentService;
import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialog;

import kotlinx.coroutines.h0_2;

public final class NetworkConnectivityChecker implements ConnectivityCheck {

    public final int kind;
    public final Context context;

    public NetworkConnectivityChecker(Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final boolean isNetworkConnected() {
        // Kind 0 checks the stored context, 1 and 2 delegate to the two payment service classes,
        // and any other value ends in the default branch.
        switch (this.kind) {
            case 0:
                return h0_2.u0(context);
            case 1:
                return CFPaymentService.isNetworkConnected(context);
            case 2:
                return CFNativePaymentService.isNetworkConnected(context);
            default:
                Context context = this.context;
                // Reads a static field of the dialog class before checking the application context.
                int state = CheckoutDialog.state;
                // The default branch checks the application context rather than the stored one;
                // e.g. kind 3 with an Activity passes that Activity's application context.
                Context applicationContext = context.getApplicationContext();
                return h0_2.u0(applicationContext);
        }
    }
}
