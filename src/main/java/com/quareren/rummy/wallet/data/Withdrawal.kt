/*
 * One withdrawal entry with its _id, amount and status string.
 */
package com.quareren.rummy.wallet.data

class Withdrawal(
    val _id: String = "",
    val amount: Double = 0.0,
    val status: String = ""
)
