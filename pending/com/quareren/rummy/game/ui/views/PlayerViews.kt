/*
 * Builds and manages the on-table seat views for a rummy game, one per player, keyed by player
 * name. drawPlayers is the entry point. It rotates the player list so the local user comes first,
 * rebuilds every view, and places each one from the position table supplied earlier through
 * setPlayerPositions. The methods after it look up views by name to show timers, dealer, toss
 * winner, discards, scores, ranks and status flags, and they do nothing for names that have no
 * view. isOurCardPicked combines seat order, player statuses and the user's own discards.
 */
package com.quareren.rummy.game.ui.views

import android.util.Log
import android.view.View
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.log
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.data.Player

class PlayerViews(private val binding: ActivityGameBinding, private var gameType :String) {

    private var isLeaderBoard = false

    /**
     * Keyed by playerName. Two players with the same name would share one entry, and the later
     * view would replace the earlier one.
     */
    private var playerViews = mutableMapOf<String, PlayerView>()
    private var players: List<Player> = mutableListOf()
    /**
     * Maps a key to a list of (x, y, label) slots. Key 0 holds the local user's slot, and every
     * other key is the number of opponents at the table. The label is not read in this class.
     */
    private var playerPositions: Map<Int, List<Triple<Float, Float, String>>> = mutableMapOf()

    companion object {
        const val LEFT_TOP = "leftTop"
        const val CENTER_TOP = "centerTop"
        const val RIGHT_TOP = "rightTop"
        const val LEFT_MIDDLE = "leftMiddle"
        const val LEFT_MIDDLE_TWO = "leftCenter2"
        const val RIGHT_MIDDLE = "rightMiddle"
        const val RIGHT_MIDDLE_TWO = "rightCenter2"
        const val LEFT_TOP_CENTER = "leftTopCenter"
        const val RIGHT_TOP_CENTER = "rightTopCenter"
        const val BOTTOM_CENTER = "bottomCenter"
    }

    fun setPlayerPositions(positions: Map<Int, List<Triple<Float, Float, String>>>) {
        this.playerPositions = positions
    }

    /**
     * Set to true by showTurnTimer and set to false by cancelAllPlayerTimers and drawPlayers.
     */
    var isTimerRunning = false

    // Function to re-arrange the list based on the target player name
    private fun reArrangePlayers(playerList: List<Player>): List<Player> {
        // The local user is found by comparing each playerName with the stored USER_NAME string.
        val targetPlayerIndex = playerList.indexOfFirst { it.playerName == getUserString("USER_NAME") }

        // If the target player is found, rearrange the list starting from them
        return if (targetPlayerIndex != -1) {
            // Rotates the list so the user comes first while the seating order stays the same. For
            // example, [A, B, U, C] with U at index 2 becomes [U, C, A, B], and the clientSeat
            // values are set to 0 to 3 in that order. These are the same Player objects, changed
            // in place.
            val rearrangedList = playerList.subList(targetPlayerIndex, playerList.size) +
                    playerList.subList(0, targetPlayerIndex)
            val reArrangedPlayers = rearrangedList.mapIndexed { index, player ->
                player.clientSeat = index
                player
            }
            reArrangedPlayers
        } else {
            // When the user is not in the list, the order and every clientSeat value are left as
            // they were.
            playerList
        }
    }

    fun clearDealer() {
        for ((_, playerView) in playerViews) {
            playerView.handleDealer(View.GONE)
        }
    }

    private fun resetPlayers() {
        binding.rlPlayersLayout.removeAllViews()
    }

    fun cancelAllPlayerTimers() {
        isTimerRunning = false
        for ((_, playerView) in playerViews) {
            playerView.cancelTimers()
        }
    }

    fun clearAllPlayerDiscards() {
        for ((_, playerView) in playerViews) {
            playerView.clearPlayerDiscards()
            // Setting the pivot to the centre first makes the scale reset shrink the view around
            // its middle. This undoes the 1.1 enlargement from showTurnTimer.
            playerView.pivotX = playerView.width / 2f
            playerView.pivotY = playerView.height / 2f

            playerView.scaleX = 1f
            playerView.scaleY = 1f
        }
    }

    /**
     * Stores the type so that views created by later drawPlayers calls use it, and also pushes it
     * to the existing views.
     */
    fun updateGameType(type:String, isLeaderBoard: Boolean) {
        this.gameType = type
        this.isLeaderBoard = isLeaderBoard
        for ((_, playerView) in playerViews) {
            playerView.updateGameType(type, isLeaderBoard)
        }
    }

    fun drawPlayers(players: List<Player>) {
        log("Game","player size: ${players.size}")
        cancelAllPlayerTimers()
        isTimerRunning = false
        this.players = reArrangePlayers(players)
        // The old child views and map entries must go before new ones are built. Otherwise stale
        // views would stay on screen and stay reachable by name.
        resetPlayers()
        playerViews.clear()

        var i = 0

        // The user's view is given its slot from playerPositions[0][0] and registered in the map.
        // Only the opponents are added to rlPlayersLayout.
        this.players.filter { it.playerName == getUserString("USER_NAME")}.let {
            val playerView = PlayerView(binding, it[0], gameType, isLeaderBoard)
            val userPosition = playerPositions[0]?.get(0)
            playerView.position = Pair(userPosition?.first!!, userPosition.second)
            playerViews[it[0].playerName] = playerView
        }

        // Skips index 0, which reArrangePlayers has made the user, so the loop only sees
        // opponents.
        val players = this.players.subList(1,this.players.size)
        // The layout is chosen by opponent count. With four players, three opponents take slots 0,
        // 1 and 2 of playerPositions[3], in clockwise seat order from the user.
        val currentPlayerPositions = playerPositions[players.size]
        players.forEach { player ->
            val playerView = PlayerView(binding, player, gameType, isLeaderBoard)
            val currentPosition = currentPlayerPositions?.get(i)
            playerView.x = currentPosition?.first!!
            playerView.y = currentPosition.second
            playerView.position = Pair(currentPosition.first, currentPosition.second)
            playerViews[player.playerName] = playerView
            binding.rlPlayersLayout.addView(playerView)
            log("position","player ${playerView.player.playerName} x: ${playerView.position.first} y: ${playerView.position.second}")
            i++
        }
    }

    fun getPlayerView(playerName: String, ): PlayerView? {
        return playerViews[playerName]
    }

    fun updatePlayerDiscards(playerName: String, discards: List<String>, indices: List<Int>) {
        playerViews[playerName]?.addPlayerDiscards(discards, indices)
    }

    fun showPlayerDiscards(visibility:Int) {
        for ((_,playerView) in playerViews) {
            playerView.handleDiscardedCards(visibility)
        }
    }

    fun updatePlayerScore(playerName: String, score: String, skillPoints: String) {
        playerViews[playerName]?.updateScore(score)
        playerViews[playerName]?.updateSkillPoints(skillPoints)
    }

    // Update player status (e.g., "playing")
    fun updatePlayerStatus(playerName: String, status: String) {
        playerViews[playerName]?.updatePlayerStatus(status)
    }

    // Show turn timer for the selected player
    fun showTurnTimer(playerName: String, time: Int, turnTimer: Int) {
        isTimerRunning = true
        // Loop through all other player views and reset their scale
        for ((name, playerView) in playerViews) {
            if(name != playerName) {
                playerView.pivotX = playerView.width / 2f
                playerView.pivotY = playerView.height / 2f

                playerView.scaleX = 1f
                playerView.scaleY = 1f
            }
        }

        // Show the turn timer for the selected player
        playerViews[playerName]?.showTurnTimer(time,turnTimer)

        // Check if the player is already scaled (i.e., scaleX or scaleY is 1.1)
        if (playerViews[playerName]?.scaleX != 1.1f && playerViews[playerName]?.scaleY != 1.1f) {
            // Scale up the selected player
            playerViews[playerName]?.let {
                playerViews[playerName]?.pivotX = playerViews[playerName]!!.width / 2f
                playerViews[playerName]?.pivotY = playerViews[playerName]!!.height / 2f
                it.scaleX = 1.1f
                it.scaleY = 1.1f
            }
        }
    }


    fun showTossWinner(playerName: String) {
        playerViews[playerName]?.showTossWinning(View.VISIBLE)
    }

    /**
     * Exactly one named view shows the dealer marker, and all the others hide it.
     */
    fun showDealer(playerName: String) {
        for ((name,playerView) in playerViews) {
            if(name == playerName) {
                playerView.handleDealer(View.VISIBLE)
            } else {
                playerView.handleDealer(View.GONE)
            }
        }
    }

    fun showShowTimer(playerName: String, time: Int, maxTime: Int) {
        playerViews[playerName]?.showShowTimer(time,maxTime)
    }

    fun hideTossWinner() {
        for ((_, playerView) in playerViews) {
            playerView.showTossWinning(View.GONE)
        }
    }


    /**
     * Counts the players from the last drawPlayers call, including the user.
     */
    fun getPlayersSize() = this.players.size

    fun isOurCardPicked(playerName: String, card: String): Boolean {
        try {
            // The position is an index in the rotated list, so 1 is the seat right after the user.
            val position = this.players.indexOfFirst { it.playerName == playerName }
            val player = this.players.filter { it.playerName == getUserString("USER_NAME") }
            var isCardExistInCard = false
            val playerDiscards = playerViews[getUserString("USER_NAME")]?.getPlayerDiscards()

            if (playerDiscards != null && playerDiscards.isNotEmpty()) {
                for (discard in playerDiscards) {
                    val cardParts = discard.split(":")
                    // Each discard entry is split on ":" and only its first part is compared with
                    // the card.
                    if (cardParts[0] == card) {
                        isCardExistInCard = true
                    }
                }
            }

            // Check whether all players seated before the given player have dropped
            if (position != -1) {
                // The result is true when the player in that seat is next after the user, or when
                // everyone seated between them has status "drop". The user must also be "playing"
                // and have the card among their discards. For example, at position 3 the players
                // at 1 and 2 must both be "drop".
                if (position == 1 && player.isNotEmpty() && player[0].status == "playing" && isCardExistInCard) {
                    return true
                } else {
                    // For position 0, the user's own seat, subList(1, 0) throws. The catch below
                    // then returns false.
                    val playersBeforeUser = this.players.subList(1, position)
                    if (playersBeforeUser.all { it.status == "drop" } && player.isNotEmpty()) {
                        return player[0].status == "playing" && isCardExistInCard
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // Default return false if no conditions are met
        return false
    }

    // This function will show zero percent comm status.
    fun showZeroPercentCommStatus(players: MutableList<Player>) {
        for (indexedValue in players) {
            // The zero-commission flag is taken from each given Player. Names without a view are
            // skipped.
            playerViews[indexedValue.playerName]?.showZeroComm(indexedValue.isZeroPercentComm)
            Log.d("####","showRebuyStatus: ${indexedValue.isZeroPercentComm} && playername: ${indexedValue.playerName}")
        }
    }

    // This function will show Rebuy status.
    fun showRebuyStatus(players: MutableList<Player>) {
        for (indexedValue in players) {
            playerViews[indexedValue.playerName]?.showResetRebuy(indexedValue.resetRebuy)
            Log.d("####","showRebuyStatus: ${indexedValue.resetRebuy} && playername: ${indexedValue.playerName}")
        }
    }

    /**
     * Each pair holds a player name and the rank text for that player.
     */
    fun updatePlayerRanks(ranks: MutableList<Pair<String, String>>) {
        for (indexedValue in ranks) {
            playerViews[indexedValue.first]?.updatePlayerRank(indexedValue.second)
        }
    }
}
