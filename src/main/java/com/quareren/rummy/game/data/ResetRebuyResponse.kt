/*
 * Reset rebuy state: the flag and price must be given, the rest default.
 */
package com.quareren.rummy.game.data

data class ResetRebuyResponse(
    var isResetRebuy: Boolean,
    var resetRebuyPrice: String,
    var userName: String = "",
    var isResetSuccess: Boolean = false
)
