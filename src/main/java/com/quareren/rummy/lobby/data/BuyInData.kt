/*
 * Serializable buy-in option carrying amounts, a Subscription and a mutable list of slabs, each a
 * pair of Doubles.
 */
package com.quareren.rummy.lobby.data

import java.io.Serializable

data class BuyInData(
    var buyInId: String = "",
    var buyInAmount: Int = 0,
    var reBuyInAmount: Double = 0.0,
    var subscription: Subscription = Subscription(),
    var slabs: MutableList<Pair<Double, Double>> = mutableListOf()
) : Serializable
