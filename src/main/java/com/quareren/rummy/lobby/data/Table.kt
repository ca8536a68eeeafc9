/*
 * Holds one lobby table's settings and live counts in a mutable, serializable data class whose
 * equality and hash use only id, so two snapshots of the same table with different counts compare
 * equal and collapse into one entry in sets and maps.
 */
package com.quareren.rummy.lobby.data

import java.io.Serializable

data class Table(
    var id: String = "",
    var mode: String ="",
    var dealMode: String="",
    var maxPlayers: Int = 0,
    var entryFee: Double = 0.0,
    var isActive: Boolean = false,
    var totalPlayers: Int = 0,
    var poolvalue: Int = 0,
    var runningPlayersCount: Int = 0,
    var preStartGameCountdown: Int = 0,
    var totalStartGameCountdown: Int = 0,
    var totalRunningTables: Int = 0,
    var pointsValue: Double = 0.0,
    var minBuyIn: Double = 0.0,
    var maxBuyIn: Double = 0.0,
    var gameType: String = "",
    var tableUpdate: TableUpdate? = null,
    var buyInsInfo: List<BuyInData> = ArrayList<BuyInData>(),
    var round: Round = Round(),
    var tag: String ="",
    var autoReBuyEnabled: Boolean = false,
    var subscriptions: List<Subscription> = ArrayList<Subscription>(),
    var isZeroPercentCommission: Boolean = false,
    var dropEnabled: Boolean = false,
    var maxAllowedDrops: Int = -1,
) : Serializable {
    // Tables are identified by id alone
    override fun equals(other: Any?): Boolean {
        return other is Table && id == other.id
    }

    /**
     * Hashes only id to match equals; because id is a var, changing it while the table is in a
     * HashSet or used as a HashMap key leaves that entry unreachable.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
