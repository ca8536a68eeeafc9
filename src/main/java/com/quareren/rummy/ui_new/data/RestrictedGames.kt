/*
 * Holds three required lists of doubles, one each for deals, pools and points.
 */
package com.quareren.rummy.ui_new.data

data class RestrictedGames(
    var deals: List<Double>,
    var pools: List<Double>,
    var points: List<Double>
)
