/*
 * Holds one lobby subscription as a mutable, Java-serializable record.
 */
package com.quareren.rummy.lobby.data

import java.io.Serializable

/**
 * Every property defaults to an empty string or false, so Subscription() builds a blank record;
 * equality compares all twelve properties.
 */
data class Subscription(
    var subscriptionId: String = "",
    var gameConfigId: String = "",
    var roundId: String = "",
    var buyInId: String = "",
    var gamesPlayed: String = "",
    var skillPoints: String = "",
    var isActive: Boolean = false,
    var isStakes: Boolean = false,
    var isPools: Boolean = false,
    var isSubStarted: Boolean = false,
    var autoRefill: Boolean = false,
    var slabId: String = ""
) : Serializable
