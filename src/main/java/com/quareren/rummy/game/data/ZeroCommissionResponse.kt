/*
 * Carries buy and save amounts as strings, with no defaults.
 */
package com.quareren.rummy.game.data

data class ZeroCommissionResponse(
    val buyAmount: String,
    val saveAmount: String
)
