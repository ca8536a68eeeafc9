/*
 * Pairs a rebuy reset count with its amount, both kept as strings.
 */
package com.quareren.rummy.game.data

data class ResetRebuyCountResponse(
    var count: String = "",
    var resetRebuyCountAmount: String = ""
)
