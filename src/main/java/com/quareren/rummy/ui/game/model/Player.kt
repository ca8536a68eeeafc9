/*
 * Holds one player's table state: mutable fields for status, amounts and melds, and helpers that
 * pick neighbouring players from an ordered list. Equality and hashing use only userUniqueId, so
 * indexOf in those helpers finds a player by that id even when other fields differ. The amount
 * setters log each assignment.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.viewModel.Card

data class Player(
    val _id: String = "",
    val gameId: String = "",
    val seatNo: Int = 0,
    val tableId: String = "",
    val joinId: String = "",
    var userName: String = "",
    val userProfilePic: String? = "",
    var userUniqueId: String = "",
    val tossCard: String? = "",
    var status: String = "",
    var inWatchMode: Boolean = false,
    var position: Triple<Float, Float, String>? = null,
    var amountType: String = "",
    var rejoinCount: Int? = 0,
    var meldCards: List<List<Card>>,
    val gameUser: Boolean? = null,
    var replayPoints: Double = 0.0
) {


    var inPlayAmt : String? = null
        set(value) {
            field = value
            // Every assignment, including null, is passed to log under a fixed tag.
            log("inPlayAmtSet",value)
        }
    var inplayAmounts : InplayAmount ? = null
    set(value) {
        field = value
        log("inPlayAmount",value)
        }

    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is Player)
            false
        else
            other.userUniqueId == this.userUniqueId
    }

    var points: Int = -1

    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + seatNo
        result = 31 * result + tableId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + (userProfilePic?.hashCode() ?: 0)
        result = 31 * result + userUniqueId.hashCode()
        result = 31 * result + (tossCard?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + inWatchMode.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + amountType.hashCode()
        result = 31 * result + (rejoinCount?.hashCode() ?: 0)
        result = 31 * result + meldCards.hashCode()
        result = 31 * result + points
        result = 31 * result + (inPlayAmt?.hashCode() ?: 0)
        result = 31 * result + (inplayAmounts?.hashCode() ?: 0)
        // Only userUniqueId's hash is returned, which keeps hashCode consistent with equals.
        return userUniqueId.hashCode()
    }

    fun next(players: List<Player>): Player {
        // For the last player (size 3, index becomes 3) the lookup throws and wraps to players[0];
        // an absent player gives indexOf -1, so index 0 and again players[0].
        val index = players.indexOf(this) + 1
        return try {
            players[index]
        } catch (ex: Exception) {
            players[0]
        }
    }
    fun nextActivePlayer(players: List<Player>): Player {
        val index = players.indexOf(this)
        val size =players.size
        val list = players

        // Scans forward from the seat after this one, then wraps from index 0 up to this one; e.g.
        // statuses [ACTIVE, DROPPED, self, DROPPED] with self at 2 check index 3, then index 0,
        // and return player 0.
        if ((index + 1 <= size)) {
            for (i in index + 1 until size) {
                if (list[i].status == "ACTIVE") {
                    return list[i]
                }
                if (i ==  size ) {
                    break
                }
            }
        }

        for (i in 0 until index) {
            if (list[i].status == "ACTIVE") {
                return list[i]
            }
        }

        // No other ACTIVE player was found, so this player's own entry is returned.
        return list[index]
    }

    fun previous(players: List<Player>): Player {
        // From index 0 this becomes -1, the lookup throws and the last player is returned instead.
        val index = players.indexOf(this) - 1
        return try {
            players[index]
        } catch (ex: Exception) {
            players.last()
        }
    }
}
