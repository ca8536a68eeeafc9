/*
 * One UPI app entry: icon resource id, names, package name and a settable upiUrl.
 */
package com.quareren.rummy.wallet.data

data class UPIAppInfo(
    val image: Int,
    val appName: String,
    val decentroName: String,
    val packageName: String,
    var upiUrl: String = ""
)
