/*
 * Data class that ties slab, type and round ids to a list of Double pairs.
 */
package com.quareren.rummy.lobby.data

data class Slabs(
    var slabId: String = "",
    var type: String = "",
    var roundId: String = "",
    var roundBuyInId: String = "",
    var slabs: MutableList<Pair<Double, Double>> = mutableListOf(),
)
