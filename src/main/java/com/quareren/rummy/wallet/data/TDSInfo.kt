/*
 * Holder for a tds figure and the amount it applies to.
 */
package com.quareren.rummy.wallet.data

class TDSInfo(
    val tds: Double = 0.0,
    val tds_applied_amount: Double = 0.0
)
