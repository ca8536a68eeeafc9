/*
 * Callback that does nothing, used where a subscription upgrade action is required.
 */
package com.quareren.rummy.base

private object SubscriptionUpgradeNoOp : () -> Unit {
    override fun invoke() {
    }
}
