package com.ixvotor;

/**
 * Pass-through listener that forwards the subscription to the wrapped listener, if any.
 */
public final class DelegatingCallback implements SubscriptionCallbacks.SubscriptionListener {
    final SubscriptionCallbacks.SubscriptionListener delegate;

    public DelegatingCallback(CallbackHolder callbackHolder) {
        delegate = callbackHolder;
    }

    @Override
    public final void onSubscription(Subscription2 subscription) {
        SubscriptionCallbacks.SubscriptionListener subscriptionListener = this.delegate;
        // With no delegate, the subscription is dropped silently.
        if (subscriptionListener != null)
            subscriptionListener.onSubscription(subscription);
    }
}
