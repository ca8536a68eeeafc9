/*
 * Describes one wallet transaction as Gson reads it, mapping snake_case JSON keys onto camelCase
 * properties; every property is nullable and defaults to null, so any key absent from the response
 * stays null.
 */
package com.quareren.rummy.ui.wallet.model.history

import com.google.gson.annotations.SerializedName

/**
 * Amount, closing balance and gst are Floats, and date and time arrive as separate strings, so
 * building a non-null row such as SelectedDataForRv needs a null check on each field used.
 */
data class WalletHistory(
    @SerializedName("user_txn_id")
    var userTxnId: String? = null,
    @SerializedName("txn_mode")
    var txnMode: String? = null,
    @SerializedName("sub_txn_type")
    var subTxnType: String? = null,
    @SerializedName("ref_txn_id")
    var refTxnId: String? = null,
    @SerializedName("txn_type")
    var txnType: String? = null,
    @SerializedName("amount")
    var amount: Float? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("closing_balance")
    var closingBalance: Float? = null,
    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("txn_image")
    var txnImage: String? = null,
    @SerializedName("account")
    var account: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("gst")
    var gst: Float? = null,
    @SerializedName("creationDate")
    var creationDate: String? = null,
    @SerializedName("creationTime")
    var creationTime: String? = null
)
