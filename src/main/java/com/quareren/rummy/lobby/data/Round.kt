/*
 * Serializable data class that pairs a round id with its count.
 */
package com.quareren.rummy.lobby.data

import java.io.Serializable

data class Round(
    var roundId: String ="",
    var roundCount: Int = 0
) : Serializable
