/*
 * Names the two billing flows: buying a new subscription or upgrading one.
 */
package com.quareren.rummy.ui_new

enum class SubscriptionBillingActivityState {
    BUYING_SUBSCRIPTION, UPGRADE_SUBSCRIPTION
}
