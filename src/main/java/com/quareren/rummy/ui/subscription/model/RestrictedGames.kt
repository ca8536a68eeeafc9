/*
 * Holds lists of Double values for each game type: deals, pools and points.
 */
package com.quareren.rummy.ui.subscription.model

data class RestrictedGames(
    val deals: List<Double>,
    val pools: List<Double>,
    val points: List<Double>
)
