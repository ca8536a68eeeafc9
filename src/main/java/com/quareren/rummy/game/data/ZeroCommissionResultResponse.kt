/*
 * Holds a required boolean result and an amount string that can be omitted.
 */
package com.quareren.rummy.game.data

data class ZeroCommissionResultResponse(
    val result: Boolean,
    val amount: String = ""
)
