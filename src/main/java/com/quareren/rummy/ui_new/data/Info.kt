/*
 * Holds a Gson-mapped subscription payload: current subscription details, upgrade eligibility,
 * amount to pay and the package offered for upgrading; nested objects default to empty instances.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("subscription_details")
    var subscriptionDetails: SubscriptionDetails? = SubscriptionDetails(),
    @SerializedName("is_upgradable")
    var isUpgradable: Boolean? = null,
    @SerializedName("amount_to_pay")
    var amountToPay: Int? = null,
    @SerializedName("upgradable_package")
    var upgradablePackage: UpgradablePackage? = UpgradablePackage()
)
