/*
 * Package-list reply whose fields are all non-null and have no defaults.
 */
package com.quareren.rummy.ui_new.data

data class SubscriptionPackageDetailResponse(
    var success: Boolean,
    var errorCode: Int,
    var description: String,
    var info: ArrayList<SubscriptionPackageDetail>
)
