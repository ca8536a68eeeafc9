package com.cashfree.pg.ui.hidden.checkout.subview;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.ui.hidden.checkout.CheckoutScreen;

/**
 * Receives the merchant logo load result. On failure the header shows a generated
 * initial-letter avatar; in both cases the completion callback is notified.
 */
public final class MerchantLogoLoadListener implements CFNetworkImageView.ImageLoadListener {

    final CheckoutHeaderView header;
    final CompletionCallback callback;
    final MerchantInfo merchantInfo;

    public MerchantLogoLoadListener(CheckoutHeaderView header, CheckoutScreen screen, MerchantInfo merchantInfo) {
        this.header = header;
        // The screen is held only as a CompletionCallback. It is notified once per load result,
        // success or failure.
        this.callback = screen;
        this.merchantInfo = merchantInfo;
    }

    @Override
    public void onLoadFailure() {
        // The fallback is drawn before the callback fires, so the screen already shows the final
        // logo when notified.
        header.showInitialLogo(merchantInfo);
        callback.onComplete();
    }

    @Override
    public void onLoadSuccess() {
        callback.onComplete();
    }
}
