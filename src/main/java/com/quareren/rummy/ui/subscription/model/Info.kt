/*
 * Combines package configuration, subscriber data and rake percentage; no_commission is 10.0 when
 * not passed to the constructor.
 */
package com.quareren.rummy.ui.subscription.model

import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail

data class Info(
    val existing_package_configurations: SubscriptionPackageDetail,
    val existing_subscriber_data: ExistingSubscriberData,
    val no_commission: Double = 10.0,
    val rake_percentage: Double
)
