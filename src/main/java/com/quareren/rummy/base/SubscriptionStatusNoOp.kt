/*
 * Callback that does nothing, used where a subscription status action is required.
 */
package com.quareren.rummy.base

private object SubscriptionStatusNoOp : () -> Unit {
    override fun invoke() {
    }
}
