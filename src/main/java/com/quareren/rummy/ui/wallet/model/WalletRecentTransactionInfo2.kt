/*
 * Describes one wallet transaction row as read from JSON, with each property tied by Gson's
 * @SerializedName to a key, most in snake_case but creationDate and creationTime in camelCase.
 */
package com.quareren.rummy.ui.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the reply leaves that
 * property null.
 */
data class WalletRecentTransactionInfo2(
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
   var amount: Double? = null,
   @SerializedName("description")
   var description: String? = null,
   @SerializedName("closing_balance")
   var closingBalance: Double? = null,
   @SerializedName("creationDate")
   var creationDate: String? = null,
   @SerializedName("creationTime")
   var creationTime: String? = null,
   @SerializedName("image")
   var image: String? = null,
   @SerializedName("mode")
   var mode: String? = null,
   @SerializedName("account")
   var account: String? = null,
   @SerializedName("status")
   var status: String? = null,
)
