/*
 * Immutable pair holding a rebuy count and amount, both kept as strings.
 */
package com.quareren.rummy.game.data

data class AutoRebuyCountResponse (
    val rebuyCount: String,
    val rebuyAmount: String
)
