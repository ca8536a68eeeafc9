/*
 * Plain data holder with three string fields and a list of feature strings.
 */
package com.quareren.rummy.ui.fantasy_dialog

data class RemoteConfigResponse(
    val Players: String,
    val Teams: String,
    val Winnings_Given: String,
    val features: List<String>
)
