/*
 * Connects one rummy game table to its server over a socket. It turns each incoming "CODE#data"
 * text into a typed payload and hands it to a single callback as (event name, payload).
 * parseMessage separates code from data, chooses a private parser by the lowercased code and
 * invokes the callback; terminal codes close the socket first. Outgoing commands go through
 * sendMessage, which allows one unanswered non-ping command at a time, gated by
 * isCommandProcessing. A one-thread scheduler sends a ping every five seconds and turns unanswered
 * pings into a speed level, while the BaseClient open, close and error hooks maintain
 * isReconnecting and reset the gate and counter.
 */
package com.quareren.rummy.common.network.socket

import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.game.data.AutoRebuyCountResponse
import com.quareren.rummy.game.data.CardPicksDrops
import com.quareren.rummy.game.data.GameInfo
import com.quareren.rummy.game.data.JoinResponse
import com.quareren.rummy.game.data.Player
import com.quareren.rummy.game.data.PlayerDiscards
import com.quareren.rummy.game.data.PlayerToss
import com.quareren.rummy.game.data.PricePerRound
import com.quareren.rummy.game.data.RejoinResponse
import com.quareren.rummy.game.data.ResetRebuyCountResponse
import com.quareren.rummy.game.data.ResetRebuyResponse
import com.quareren.rummy.game.data.ResultItem
import com.quareren.rummy.game.data.ResultResponse
import com.quareren.rummy.game.data.SplitPlayer
import com.quareren.rummy.game.data.StartResponse
import com.quareren.rummy.game.data.TossCards
import com.quareren.rummy.game.data.ZeroCommissionResponse
import com.quareren.rummy.game.data.ZeroCommissionResultResponse
import com.quareren.rummy.game.ui.activity.GameActivity
import com.quareren.rummy.lobby.data.LbMember
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A socket client for one game table. Every server message reaches callback as (event name,
 * payload), where the payload type depends on the event name. All listeners are optional.
 */
class GameClient(port: Int, host: String,
    val callback: ((Pair<String, Any>) -> Unit)?,
    val onOpenListener: (() -> Unit)?,
    val onErrorListener: ((Exception) -> Unit)?,
    val onClosedListener: (() -> Unit)?) : BaseClient(port, host, true) {
    /**
     * Gate read by sendMessage. It is true from the moment a non-ping command is sent until
     * parseMessage sees a reply or onOpenListener resets it.
     */
    private var isCommandProcessing = false
    /**
     * Public, so code outside this class can read it after a disconnect; onCloseListener and
     * onErrorListener set it before invoking their listeners, so the listeners already see true.
     */
    var isReconnecting = false
    /**
     * Set by startPingScheduler and cleared by stopPingScheduler. It cannot block a restart on its
     * own, because startPingScheduler also requires pingTask to be live.
     */
    private var isPingSchedulerRunning=false
    /**
     * Declared var because stopPingScheduler shuts this executor down with shutdownNow, after
     * which startPingScheduler must replace it before it can schedule again.
     */
    private var scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Handle to the repeating ping job, kept so startPingScheduler can check isCancelled and
     * isDone before scheduling another.
     */
    private var pingTask: ScheduledFuture<*>? = null
    /**
     * Number of pings sent without an empty "G" reply. The ping thread and parseMessage change it
     * inside synchronized(this), and onOpenListener sets it back to 0.
     */
    private var pingCounter = 0
    /**
     * Baseline for notifyNetwork, which subtracts pingCounter from it to pick the speed level;
     * with 4 and a counter of 1 the difference is 3, giving MEDIUM.
     */
    private var maxPings = 4
    /**
     * Read on each ping run to build "g#gameId:configId" and attached to every send log, so a new
     * value takes effect from the next ping.
     */
    var gameId: String = ""
    /**
     * Sent after the colon in each ping message.
     */
    var configId: String = ""

    /**
     * Connection levels sent to callback under the "ping" event, ordered from fewest unanswered
     * pings (HIGH) to most (LOW).
     */
    enum class SpeedChangeType{
        HIGH, MEDIUM, AVG, LOW
    }
    /**
     * Runs on the scheduler thread just before each ping and does nothing when callback is null.
     */
    private fun notifyNetwork(){
        callback?.let {
            // pingCounter counts pings sent since the last empty "G" reply. This runs before each
            // send, so a counter of 0 gives HIGH, 1 MEDIUM, 2 AVG, and 3 or more (including past
            // maxPings) LOW.
            val speedChangeType = when (maxPings - pingCounter) {
                4 -> SpeedChangeType.HIGH
                3 -> SpeedChangeType.MEDIUM
                2 -> SpeedChangeType.AVG
                else -> SpeedChangeType.LOW
            }
            // The payload is the enum value, so listeners must cast the Any to SpeedChangeType.
            it("ping" to speedChangeType)
        }
    }
    /**
     * Expects "a:b:c", for example "true:false:true". Fewer than three fields throws, and only
     * "true" in any case gives true.
     */
    private fun parseAutoRebuy(data: String): Triple<Boolean, Boolean, Boolean> {
        // Destructuring reads only the first three parts, so a fourth or later ":" field is
        // ignored.
        val (autordb, gameStart, autordbsuccess) = data.split(":")
        return Triple(autordb.toBoolean(), gameStart.toBoolean(), autordbsuccess.toBoolean())
    }

    /**
     * Splits "balance:coins" and keeps both as strings. A payload with no colon throws, and
     * parseMessage's catch drops the message.
     */
    private fun parseAutoRebuyCount(data: String): AutoRebuyCountResponse {
        val (balance, coins) = data.split(":")
        return AutoRebuyCountResponse(balance, coins)
    }

    /**
     * The format is "<boosters>*KEY:value@KEY:value". It sums every value except the COUNT entry,
     * so "3*COUNT:2@A:1.5@B:2.5" gives ("3", 4.0). Every entry needs a colon.
     */
    private fun parseBoostersData(data: String): Pair<String, Double> {
        // A payload with no "*" throws here. A second "*" and everything after it are ignored,
        // because only two parts are destructured.
        val (boosters, skPo) = data.split("*")
        // A non-numeric value also throws NumberFormatException, and that drops the whole boosters
        // message, not just one entry.
        val booster = skPo.split("@")
            .map { it.split(":") }
            .filter { it[0] != "COUNT" }
            .map { it[1].toDouble() }
            .sum()
        return Pair(boosters, booster)
    }

    /**
     * Fields are card:activePlayer:time:turnCount, and missing trailing fields keep the defaults
     * of CardPicksDrops. Both timers take the same third field.
     */
    private fun parseDiscardAckResponse(data: String): CardPicksDrops {
        // Each field present overwrites one default, so "5H:B" sets only the discarded card and
        // the next active player.
        val card = CardPicksDrops()
        val string = data.split(":")
        // The loop only uses the indexes that exist; every branch splits data again, with the same
        // result as indexing that list.
        string.forEachIndexed { index, string ->
            when (index) {
                0 -> card.discardCard = data.split(":")[0]
                1 -> card.activePlayer = data.split(":")[1]
                2 -> {
                    // toInt throws on a decimal or empty time, and parseMessage's catch then
                    // discards the message.
                    card.activePlayerTime = data.split(":")[2].toInt()
                    card.totalActiveTime = data.split(":")[2].toInt()
                }

                3 -> card.turnCount = data.split(":")[3].toInt()
            }
        }
        return card
    }

    /**
     * Fields are player:card:activePlayer:time:turnCount. Both timers take the fourth field.
     */
    private fun parseDiscardResponse(data: String): CardPicksDrops {
        // Example: "A:5H:B:30:7" gives discarding player A, card 5H, next player B, both timers 30
        // and turn 7.
        val card = CardPicksDrops()
        val string = data.split(":")
        string.forEachIndexed { index, string ->
            when (index) {
                0 -> card.discardPlayerName = data.split(":")[0]
                1 -> card.discardCard = data.split(":")[1]
                2 -> card.activePlayer = data.split(":")[2]
                3 -> {
                    card.activePlayerTime = data.split(":")[3].toInt()
                    card.totalActiveTime = data.split(":")[3].toInt()
                }

                // The turn count is read only when a fifth field exists, so "A:5H:B:30" keeps the
                // default turn count.
                4 -> card.turnCount = data.split(":")[4].toInt()
            }
        }
        return card
    }


    /**
     * Up to nine fields, from player name through skill points. Unlike discard, this carries
     * separate active and total times.
     */
    private fun parseDroppedResponse(data: String): CardPicksDrops {
        // Timer and turn fields 3 to 5 are parsed as Int and throw on decimals, while the table
        // count and skill point fields 6 to 8 are parsed as Double, so "2" becomes 2.0.
        val card = CardPicksDrops()
        val string = data.split(":")
        string.forEachIndexed { index, string ->
            when (index) {
                0 -> card.discardPlayerName = data.split(":")[0]
                1 -> card.discardCard = data.split(":")[1]
                2 -> card.activePlayer = data.split(":")[2]
                3 -> card.activePlayerTime = data.split(":")[3].toInt()
                4 -> card.totalActiveTime = data.split(":")[4].toInt()
                5 -> card.turnCount = data.split(":")[5].toInt()
                6 -> card.currentTableCount = data.split(":")[6].toDouble()
                7 -> card.currentTableSkillPoints = data.split(":")[7].toDouble()
                8 -> card.skillPoints = data.split(":")[8].toDouble()
            }
        }
        return card
    }

    /**
     * Fields are gameType:players:bet:poolType:rounds:gameId:subscriptionId:leaderboard:lbEndTime.
     * Absent trailing fields keep the GameInfo defaults.
     */
    private fun parseGameInfoResponse(data: String): GameInfo {
        // GameInfo starts from its defaults, and each field present overwrites one property;
        // "PR:6:10" sets only type, players 6 and bet 10.0.
        val gameInfo = GameInfo()
        val d = data.split(":")
        d.forEachIndexed { index, string ->
            when (index) {
                0 -> {
                    gameInfo.gameType = data.split(":")[0]
                }

                1 -> {
                    // players and betAmount are parsed as numbers and throw on malformed text,
                    // which drops the whole gameinfo message.
                    gameInfo.players = data.split(":")[1].toInt()
                }

                2 -> {
                    gameInfo.betAmount = data.split(":")[2].toDouble()
                }

                3 -> {
                    gameInfo.poolType = data.split(":")[3]
                }

                4 -> {
                    gameInfo.rounds = data.split(":").getOrElse(4) { "0" }
                }

                5 -> {
                    gameInfo.gameId = data.split(":").getOrElse(5) { "0" }
                }

                6 -> {
                    gameInfo.subscriptionId = data.split(":").getOrElse(6) { "" }
                }

                7 -> {
                    // Only "true", in any letter case, turns leaderboard on; any other text gives
                    // false.
                    gameInfo.leaderboard = data.split(":")[7].toBoolean()
                }

                8 -> {
                    gameInfo.lbEndTime = data.split(":").getOrElse(8) { "" }
                }
            }
        }
        return gameInfo

    }

    private fun parseJoinResponse(data: String): JoinResponse {

        // The payload is gameId@players, and a missing "@" throws here. Extra "@" parts are
        // ignored.
        val (gameId, players) = data.split("@")
        val join = JoinResponse()
        join.gameId = gameId
        // A trailing "$" gives an empty entry; splitting "" yields one empty field, so a Player
        // with an empty playerName is still added.
        players.split("$").forEach {
            val player = Player()
            val string = it.split(":")
            val size=string.size
            // Only the fields present are set, so a six-field player keeps the default skill
            // points and flags.
            for (i in 0 until  size) {
                when (i) {
                    0 -> player.playerName = it.split(":")[0]
                    1 -> player.serverSeat = it.split(":")[1].toInt()
                    2 -> player.balance = it.split(":")[2]
                    3 -> player.accountId = it.split(":")[3]
                    4 -> player.profilePic = it.split(":")[4]
                    5 -> player.status = it.split(":")[5]
                    6 -> player.skillPoints = it.split(":")[6].toDouble()
                    7 -> player.totalSkillPoints = it.split(":")[7].toDouble()
                    8 -> player.rejoin = it.split(":")[8].toBoolean()
                    9 -> player.compulsory = it.split(":")[9].toBoolean()
                    10 -> player.resetRebuy = it.split(":")[10].toBoolean()
                    11 -> player.zeroPercentComm = it.split(":")[11].toBoolean()
                }
            }
            // Players keep the order of the server list.
            join.players.add(player)
        }
        return join
    }


    /**
     * The payload is a single player in the same 12-field colon layout used by join and start.
     */
    private fun parseJoinedResponse(data: String): JoinResponse {
        // Only the player list is filled and gameId is not set here, so listeners get the same
        // JoinResponse type as for a full join.
        val join = JoinResponse()
        val string = data.split(":")
        val size = string.size
        val player = Player()
        for (i in 0 until size) {
            when (i) {
                0 -> player.playerName = data.split(":")[0]
                1 -> player.serverSeat = data.split(":")[1].toInt()
                2 -> player.balance = data.split(":")[2]
                3 -> player.accountId = data.split(":")[3]
                4 -> player.profilePic = data.split(":")[4]
                5 -> player.status = data.split(":")[5]
                6 -> player.skillPoints = data.split(":")[6].toDouble()
                7 -> player.totalSkillPoints = data.split(":")[7].toDouble()
                8 -> player.rejoin = data.split(":")[8].toBoolean()
                9 -> player.compulsory = data.split(":")[9].toBoolean()
                10 -> player.resetRebuy = data.split(":")[10].toBoolean()
                11 -> player.zeroPercentComm = data.split(":")[11].toBoolean()
            }
        }
        join.players.add(player)
        return join
    }

    /**
     * Members are "@"-separated, with fields
     * entry:rank:userId:name:skillPoints:gamesPlayed:pic:winnings.
     */
    private fun parseLbMembers(data:String):List<LbMember>{
        // Empty data still produces one entry, and "".toInt() then throws at entryNumber, so
        // parseMessage drops the message.
        val list= mutableListOf<LbMember>()
        data.split("@").forEach{
            val lb=LbMember()
            val parts=it.split(":")
            val size=parts.size
            for(i in 0 until size){
                when(i){
                    // Rank, entry number and games played are parsed as Int, skill points as
                    // Double, and winnings stay text.
                    0-> lb.entryNumber=parts[0].toInt()
                    1-> lb.rank=parts[1].toInt()
                    2-> lb.userId=parts[2]
                    3-> lb.userName=parts[3]
                    4-> lb.skillPoints=parts[4].toDouble()
                    5-> lb.gamesPlayed=parts[5].toInt()
                    6-> lb.userPic=parts[6]
                    7-> lb.winningAmount=parts[7]
                }
            }
            list.add(lb)
        }
        return list
    }

    /**
     * Payload is activePlayer:time:turnCount; the single time field fills both timers, so they
     * start equal at each new turn.
     */
    private fun parseNextTurnResponse(data: String): CardPicksDrops {
        val card = CardPicksDrops()
        val string = data.split(":")
        string.forEachIndexed { index, string ->
            when (index) {
                0 -> card.activePlayer = data.split(":")[0]
                1 -> {
                    card.activePlayerTime = data.split(":")[1].toInt()
                    card.totalActiveTime = data.split(":")[1].toInt()
                }

                2 -> card.turnCount = data.split(":")[2].toInt()
            }
        }
        return card
    }

    /**
     * Each "@" entry must be "name:amount". For example, "a:10@b:5.5" gives [(a, 10.0), (b, 5.5)].
     */
    private fun parsePayouts(data: String): MutableList<Pair<String, Double>> {
        val list = mutableListOf<Pair<String, Double>>()
        data.split("@").forEach {
            val string = it.split(":")
            // A non-numeric amount throws, and that discards the entire payouts message.
            list.add(Pair(string[0], string[1].toDouble()))
        }
        return list
    }

    /**
     * Players are "*"-separated as "name:discards@drops@x". The third "@" part is required but
     * unused. Empty discard entries are removed, and non-numeric drop entries are skipped.
     */
    private fun parsePlayerDiscards(data: String): MutableList<PlayerDiscards> {
        // Example: "A:5H,,6H@1,x,2@z" gives player A with discards [5H, 6H] and drops [1, 2].
        return data.split("*").map { playerData ->
            val (playerName, cardsString) = playerData.split(":")
            val (discardedCards, droppedCards, _) = cardsString.split("@")
            val parsedDiscardedCards = discardedCards.split(",").filter { it.length>0 }
            val parsedDroppedCards = droppedCards.split(",").mapNotNull { it.toIntOrNull() }

            PlayerDiscards(
                playerName = playerName,
                discardedCards = parsedDiscardedCards,
                droppedCards = parsedDroppedCards
            )
        }.toMutableList()

    }

    /**
     * Fields are max, partial and min slab multipliers and then the rebuy amount, all parsed as
     * Double; absent trailing fields keep the PricePerRound defaults.
     */
    private fun parsePricePerRound(data: String): PricePerRound {
        val pricePerRound = PricePerRound()
        val string = data.split(":")
        string.forEachIndexed { index, string ->
            when (index) {
                0 -> pricePerRound.maxSlabRebuyMultiplier = data.split(":")[0].toDouble()
                1 -> pricePerRound.partialSlabRebuyMultiplier =
                    data.split(":")[1].toDouble()

                2 -> pricePerRound.minSlabRebuyMultiplier = data.split(":")[2].toDouble()
                // Only the text after the last "-" is used, so "10-20" gives 20.0.
                3 -> pricePerRound.rebuyInAmount = data.split(":")[3].split("-").last().toDouble()
            }
        }
        return pricePerRound
    }


    /**
     * The "@" fields are: gameId-roundId, cards, openCard, joker, "$"-separated players,
     * active:time:total, dealer, turnCount, rounds, totalRounds, dropEnabled, maxDrops, prizePool.
     */
    private fun parseRefreshResponse(data: String): StartResponse {
        // Returns the same StartResponse type as start, so a listener can handle both with one
        // code path.
        val refresh = StartResponse()
        data.split("@").forEachIndexed { index, string ->
            when (index) {
                0 -> {
                    // With no "-" in the first field, roundId keeps its default. Only the first
                    // two dash parts are used, so "12-3-x" gives 12 and 3.
                    val spilt = string.split("-")
                    spilt.forEachIndexed { index, string ->
                        when (index) {
                            0 -> refresh.gameId = spilt[0].toString()
                            1 -> refresh.roundId = spilt[1].toString()
                        }
                    }
                }
                1 -> refresh.cards = data.split("@")[1]
                2 -> refresh.openCard = data.split("@")[2]
                3 -> refresh.joker = data.split("@")[3]
                4 -> {
                    // Each "$" entry is a player in the 12-field colon layout; fields past index
                    // 11 are ignored.
                    data.split("@")[4].split("$").forEach {
                        val string = it.split(":")
                        val player = Player()
                        string.forEachIndexed { index, s ->
                            when (index) {
                                0 -> player.playerName = it.split(":")[0]
                                1 -> player.serverSeat = it.split(":")[1].toInt()
                                2 -> player.balance = it.split(":")[2]
                                3 -> player.accountId = it.split(":")[3]
                                4 -> player.profilePic = it.split(":")[4]
                                5 -> player.status = it.split(":")[5]
                                6 -> player.skillPoints = it.split(":")[6].toDouble()
                                7 -> player.totalSkillPoints = it.split(":")[7].toDouble()
                                8 -> player.rejoin = it.split(":")[8].toBoolean()
                                9 -> player.compulsory = it.split(":")[9].toBoolean()
                                10 -> player.resetRebuy = it.split(":")[10].toBoolean()
                                11 -> player.zeroPercentComm = it.split(":")[11].toBoolean()
                            }
                        }
                        refresh.players.add(player)
                    }
                }
                5 -> {
                    // Example: "B:25:30" sets active player B, activePlayerTime 25 and
                    // totalActiveTime 30.
                    val spiltData = data.split("@")[5].split(":")
                    spiltData.forEachIndexed { index, s ->
                        when (index) {
                            0 -> refresh.activePlayer =
                                data.split("@")[5].split(":")[0]
                            1 -> refresh.activePlayerTime =
                                data.split("@")[5].split(":")[1].toInt()
                            2 -> refresh.totalActiveTime =
                                data.split("@")[5].split(":")[2].toInt()
                        }
                    }
                }

                6 -> refresh.dealer = data.split("@")[6]
                7 -> {
                    // turnCount, the round counts and prizePool stay strings here, unlike the Int
                    // turn count in CardPicksDrops.
                    refresh.turnCount = data.split("@")[7]
                }

                8 -> refresh.roundsCount = data.split("@")[8]
                9 -> refresh.totalRoundsCount = data.split("@")[9]
                10 -> refresh.dropEnabled = data.split("@")[10].toBoolean()
                // maxDropAllowed throws on a non-integer, while dropEnabled is true only for
                // "true" in any case.
                11 -> refresh.maxDropAllowed = data.split("@")[11].toInt()
                12 -> refresh.prizePool = data.split("@")[12]
            }
        }
        return refresh
    }

    /**
     * The format is "n1:n2-time-score". Every listed player gets the same time and score and
     * starts as "waiting".
     */
    private fun parseRejoinResponse(data: String): List<RejoinResponse> {
        // Example: "A:B-20-80" gives entries A and B, each with time "20" and score "80". With
        // fewer than two dashes, split[1] or split[2] throws.
        val list = mutableListOf<RejoinResponse>()
        val split = data.split("-")
        split[0].split(":").forEach{
            val rejoin = RejoinResponse()
            rejoin.playerName = it
            rejoin.rejoinTime = split[1]
            rejoin.rejoinScore = split[2]
            rejoin.playerStatus = "waiting"
            list.add(rejoin)
        }
        return list
    }

    private fun parseResetRebuy(data: String): ResetRebuyResponse {
        // Example: "true:ok" gives (true, "ok", "", false), and "E1:true" gives (false, "", "E1",
        // true). Without a colon, destructuring throws.
        val (resetrebuysuccess, detail) = data.split(":")
        // A first field other than exactly "true" or "false" is treated as a code rather than a
        // result. It then goes to the third argument, and the second field is parsed as a boolean.
        return if (resetrebuysuccess != "false" && resetrebuysuccess != "true") {
            ResetRebuyResponse(false, "", resetrebuysuccess, detail.toBoolean())
        } else {
            ResetRebuyResponse(resetrebuysuccess.toBoolean(), detail, "", false)
        }
    }

    /**
     * Same "balance:coins" shape as autorebuycount, but returned as a separate response type for
     * its own event.
     */
    private fun parseResetRebuyCount(data: String): ResetRebuyCountResponse {
        val (balance, coins) = data.split(":")
        return ResetRebuyCountResponse(balance, coins)
    }

    /**
     * Fields 0 to 4 are required. Skill points, status, last games and picked cards default to
     * "waiting" when absent.
     */
    private fun parseResultAddResponse(data: String): ResultItem {
        val arr = data.split("@")
        val ri = ResultItem()
        ri.playerName = arr[0]
        ri.profilePic = arr[1]
        // cardGroups is an Any from processCards: "waiting", "folded" or a list of groups.
        ri.cardGroups = processCards(arr[2])
        ri.roundCount = arr[3]
        ri.gameCount = arr[4]
        ri.skillPoints = arr.getOrNull(5) ?: "waiting"
        ri.status = arr.getOrNull(6) ?: "waiting"
        ri.lastGames = arr.getOrNull(7) ?: "waiting"
        ri.pickedCards = arr.getOrNull(8) ?: "waiting"
        return ri
    }

    /**
     * Parts are "$"-separated, and part 0 is ignored. Players in part 3 are separated by ":", so
     * no player field may contain a colon.
     */
    private fun parseResultResponse(data: String): ResultResponse {
        // Example: "x$J$120$A@p@waiting@1@2:B@q@drop@1@2" gives joker J, total "120" and two
        // players, A "waiting" and B "folded".
        val result = ResultResponse()
        val split = data.split("$")
        result.joker = split[1]
        result.totalSkillPoints = split[2]
        val arrs = split[3].split(":")
        arrs.forEach {
            val arr = it.split("@")
            val playerResult = ResultItem()
            playerResult.playerName = arr[0]
            playerResult.profilePic = arr[1]
            // Card text goes through processCards, so one player's malformed group without "^"
            // throws and drops the whole result.
            playerResult.cardGroups = processCards(arr[2])
            playerResult.roundCount = arr[3]
            playerResult.gameCount = arr[4]
            playerResult.skillPoints =  arr.getOrNull(5) ?: "waiting"
            playerResult.status = arr.getOrNull(6) ?: "waiting"
            playerResult.lastGames =  arr.getOrNull(7) ?: "waiting"
            playerResult.pickedCards = arr.getOrNull(8) ?: "waiting"
            result.players.add(playerResult)
        }

        return result
    }

    /**
     * Fields are player:card:activeTime:totalTime; unlike discard, no next active player or turn
     * count is read.
     */
    private fun parseShowResponse(data: String): CardPicksDrops {
        val card = CardPicksDrops()
        val string = data.split(":")
        string.forEachIndexed { index, string ->
            when (index) {
                0 -> card.discardPlayerName = data.split(":")[0]
                1 -> card.discardCard = data.split(":")[1]
                2 -> card.activePlayerTime = data.split(":")[2].toInt()
                3 -> card.totalActiveTime = data.split(":")[3].toInt()
            }
        }
        return card
    }

    /**
     * Data with fewer than five ":" fields throws at index 4; the first four fields are not read
     * here.
     */
    private fun parseSkillPointsSlabs(data: String): MutableList<Pair<Double, Double>> {
        val skLab = mutableListOf<Pair<Double, Double>>()
        // Slabs come from the fifth ":" field, as "a^b*c^d".
        val list = data.split(":")[4].split("*")
        // A (0.0, 0.0) floor is always present. Sorting is stable, so it stays first. For example,
        // "10^1.5*5^1" gives [(0,0), (5,1), (10,1.5)].
        skLab.add(Pair(0.0, 0.0))
        list.forEach{
            val lab = it.split("^")
            // Each slab needs a "^", and lab[1] throws without one; both sides must be numeric.
            skLab.add(Pair(lab[0].toDouble(), lab[1].toDouble()))
        }
        if(skLab.size>1)
        skLab.sortBy {
            it.first
        }
    return skLab
    }

    /**
     * The format is "name:amount-name:amount@time". Every player shares the one split time and
     * starts as "waiting".
     */
    private fun parseSplitResponse(data: String): MutableList<SplitPlayer> {
        // Example: "A:40-B:60@15" gives A with amount "40" and B with "60", both with split time
        // "15". Without "@", split[1] throws.
        val list = mutableListOf<SplitPlayer>()
        val split = data.split("@")
        split[0].split("-").forEach {
            val splitPlayer = SplitPlayer()
            val spilt = it.split(":")
            spilt.forEachIndexed { index, data ->
                when (index) {
                    0 -> splitPlayer.playerName = spilt[0]
                    // Names and amounts are kept as text; an entry with no colon keeps the default
                    // amount.
                    1 -> splitPlayer.splitAmount = spilt[1]
                }
            }
            splitPlayer.playerStatus = "waiting"
            splitPlayer.splitTime = split[1]
            list.add(splitPlayer)
        }
        return list
    }

    /**
     * Uses the same "@" layout as refresh. The first field is "gameId-roundId", and a missing
     * roundId keeps its default.
     */
    private fun parseStartResponse(data: String): StartResponse {
        val start = StartResponse()
        data.split("@").forEachIndexed { index, string ->
            when (index) {
                0 -> {
                    string.split("-").forEachIndexed { index, string ->
                        val spilt = data.split("@")[0].split("-")
                        when (index) {
                            0 -> start.gameId = spilt[0].toString()
                            1 -> start.roundId = spilt[1].toString()
                        }
                    }
                }
                1 -> start.cards = data.split("@")[1]
                2 -> start.openCard = data.split("@")[2]
                3 -> start.joker = data.split("@")[3]
                4 -> {
                    data.split("@")[4].split("$").forEach {
                        val string = it.split(":")
                        val player = Player()
                        string.forEachIndexed { index, s ->
                            when (index) {
                                0 -> player.playerName = it.split(":")[0]
                                1 -> player.serverSeat = it.split(":")[1].toInt()
                                2 -> player.balance = it.split(":")[2]
                                3 -> player.accountId = it.split(":")[3]
                                4 -> player.profilePic = it.split(":")[4]
                                5 -> player.status = it.split(":")[5]
                                6 -> player.skillPoints = it.split(":")[6].toDouble()
                                7 -> player.totalSkillPoints = it.split(":")[7].toDouble()
                                8 -> player.rejoin = it.split(":")[8].toBoolean()
                                9 -> player.compulsory = it.split(":")[9].toBoolean()
                                10 -> player.resetRebuy = it.split(":")[10].toBoolean()
                                // A player string with fewer than 12 fields leaves the later flags
                                // at their Player defaults.
                                11 -> player.zeroPercentComm = it.split(":")[11].toBoolean()
                            }
                        }
                        start.players.add(player)
                    }
                }
                5 -> {
                    val spiltData = data.split("@")[5].split(":")
                    spiltData.forEachIndexed { index, s ->
                        when (index) {
                            0 -> start.activePlayer =
                                data.split("@")[5].split(":")[0]
                            1 -> start.activePlayerTime =
                                data.split("@")[5].split(":")[1].toInt()
                            2 -> start.totalActiveTime =
                                data.split("@")[5].split(":")[2].toInt()

                        }
                    }

                }
                6 -> start.dealer = data.split("@")[6]
                7 -> {
                    start.turnCount = data.split("@")[7]
                }

                8 -> start.roundsCount = data.split("@")[8]
                9 -> start.totalRoundsCount = data.split("@")[9]
                10 -> start.dropEnabled = data.split("@")[10].toBoolean()
                11 -> start.maxDropAllowed = data.split("@")[11].toInt()
                // With fewer than 13 "@" fields, the later StartResponse properties keep their
                // defaults.
                12 -> start.prizePool = data.split("@")[12]
            }

        }
        return start
    }

    private fun parseTossResponse(data: String): PlayerToss {
        //Toss: 00:ACE_K:false,R1:JACK_TOP:false,K2:7_TOP:false,SY:6_TOP:false@SY
        val pt = PlayerToss()
        // The winner follows "@", and each ","-separated entry is name:card:uniqueId.
        val spiltData = data.split("@")
        // A missing "@" throws here, before any card is parsed.
        pt.tossWinner = spiltData[1]
        val split = spiltData[0].split(",")
        split.forEach {
            val cards = TossCards()
            // An entry with fewer than three fields keeps TossCards defaults for the fields that
            // are missing.
            it.split(":").forEachIndexed { index, string ->
                when (index) {
                    0 -> cards.playerName = it.split(":")[0]
                    1 -> cards.cardName = it.split(":")[1]
                    2 -> cards.uniqueId = it.split(":")[2]
                }
            }
            pt.tossCards.add(cards)
        }
        return pt
    }

    /**
     * Entries that are not exactly "name:value" are skipped. An unparsable value becomes 0.0.
     */
    private fun parseUpdatedSkillPoints(data: String): MutableList<Pair<String, Double>> {
        // Example: "A:10@B:x@C" gives [(A, 10.0), (B, 0.0)]; C has no colon and is skipped.
        val list = mutableListOf<Pair<String, Double>>()
        val split = data.split("@")
        split.forEach {
            val spiltData = it.split(":")
            if(spiltData.size==2)
            list.add(Pair(spiltData[0], spiltData[1].toDoubleOrNull() ?: 0.0))
        }
        return list
    }

    /**
     * Splits "balance:coins", and both strings go unparsed into ZeroCommissionResponse; a payload
     * with no colon throws.
     */
    private fun parseZeroCommisionData(data: String): ZeroCommissionResponse {
        val (balance, coins) = data.split(":")
        return ZeroCommissionResponse(balance, coins)
    }

    /**
     * Expects "success:cardNumber". Only "true" counts as success.
     */
    private fun parseZeroCommisionResultData(data: String): ZeroCommissionResultResponse {
        val (success, cardNumber) = data.split(":")
        return ZeroCommissionResultResponse(success.toBoolean(), cardNumber)
    }

    /**
     * Returns "waiting", "folded", or a list of (cards, joker) pairs, so callers must check the
     * type. For example, "AH,KH^J" gives [(["AH:false","KH:false"], "J")]. Each group needs a "^".
     */
    private fun processCards(cards: String): Any {
        // Order matters: "waiting" is checked first, and "drop", "middledrop" and blank text all
        // collapse into "folded".
        return when {
            cards.equals("waiting", ignoreCase = true) -> "waiting"
            cards.equals("drop", ignoreCase = true) ||
                    cards.equals("middledrop", ignoreCase = true) ||
                    cards.trim().isEmpty() ->
                "folded"

            else -> {
                // Groups are "*"-separated. Only two "^" parts are destructured, so text after a
                // second "^" is dropped from the joker.
                cards.split("*").map{ cardGroup ->
                    val (cardsPart, joker) = cardGroup.split("^")
                    val cardList = cardsPart.split(",").map { "$it:false" }
                    Pair(cardList, joker)
                }
            }
        }
    }

    /**
     * Called from closeSocket and onErrorListener; onCloseListener does not call it, so after a
     * plain close the ping task keeps running until one of those runs.
     */
    private fun stopPingScheduler() {
        // This interrupts a running ping and discards pending ones. startPingScheduler must then
        // build a new executor.
        scheduler.shutdownNow()
        isPingSchedulerRunning=false
    }

    /**
     * Called by outside code and by parseMessage for terminal codes; afterwards isReconnecting is
     * false and no further ping is scheduled.
     */
    override fun closeSocket() {
        super.closeSocket()
        // A deliberate close clears isReconnecting, whereas onClose and onError set it. This flag
        // is how listeners tell the two apart.
        isReconnecting = false
        stopPingScheduler()
    }

    /**
     * Marks the drop as a reconnect case before telling the listener; pinging is left running.
     */
    override fun onCloseListener() {
        isReconnecting = true
        onClosedListener?.invoke()
    }

    /**
     * Unlike the close hook, this also stops pinging before the listener runs, so code that
     * reconnects must call startPingScheduler again.
     */
    override fun onErrorListener(exception: Exception) {
        isReconnecting = true
        stopPingScheduler()
        onErrorListener?.invoke(exception)
    }

    override fun onOpenListener() {
        // The socket only proceeds when the game screen is in front; any other activity closes it
        // immediately. The counter and command gate are reset, so a command pending before a drop
        // cannot block the new connection.
        if(RummyApplication.currentActivity is GameActivity) {
            this.pingCounter = 0
            isCommandProcessing=false
            onOpenListener?.invoke()
        }else{
            closeSocket()
        }
    }

    override fun parseMessage(message: String?) {
        // Every raw message is logged, pings included, before any parsing.
        log("Game", "Game Message received: $message")
        // A null message is ignored entirely.
        message?.let{
            // Any exception from a parser or a callback aborts only this message; later messages
            // are still handled.
            try{

                // Messages look like "CODE#data". Only the text between the first and second "#"
                // is kept as data, and a message with no "#" gets empty data.
                val arr = it.split("#")
                val messageCode = arr[0]
                val data = if(arr.size>1) arr[1] else ""

                // The comparison is case-sensitive, while dispatch below lowercases the code. Only
                // an uppercase "G" leaves a pending command blocked. The flag is cleared before
                // parsing, so a reply that later fails to parse still releases the gate.
                if (messageCode!="G")
                { isCommandProcessing=false
                    serverLogger("received command in game client: $messageCode and data: $data")
                }
                // Matching is case-insensitive, so "START" and "start" both reach the start
                // branch; an unknown code falls through with no callback.
                when(messageCode.lowercase()){
                    "skillpointslab" -> {
                        val skpo = parseSkillPointsSlabs(data)
                        // The list is sorted by its first value and begins with the (0.0, 0.0)
                        // floor.
                        callback?.invoke("skillpointslab" to skpo)
                    }

                    "resultadd"-> {
                        val result = parseResultAddResponse(data)
                        callback?.invoke("resultadd" to result)
                    }

                    "resultend"-> {
                        // The raw data is passed on unparsed, as in the other string-only branches
                        // below.
                        callback?.invoke("resultend" to data)
                    }

                    "gameinfo" -> {
                        val gameInfo = parseGameInfoResponse(data)
                        callback?.invoke("gameinfo" to gameInfo)
                    }

                    "rebuydenied" -> {
                        callback?.invoke("rebuydenied" to data)
                    }

                    "resetrebuy" -> {
                        val resetRebuy = parseResetRebuy(data)
                        callback?.invoke("resetrebuy" to resetRebuy)
                    }

                    "rejoinack" -> {
                        // This is reported under the "rejoined" key, paired with the locally
                        // stored user name, so listeners handle it like a server "rejoined"
                        // message.
                        callback?.invoke("rejoined" to (getUserString(
                            "USER_NAME") to data))
                    }

                    "autorebuycount" -> {
                        val autorebuycount = parseAutoRebuyCount(data)
                        callback?.invoke("autorebuycount" to autorebuycount)
                    }
                    "openack" -> {
                        callback?.invoke("openack" to data)
                    }

                    "groups" -> {
                        // The "groups" message is delivered to listeners under the key "count".
                        callback?.invoke("count" to data)
                    }

                    "rejoinreject" -> {
                        callback?.invoke("rejoinreject" to data)
                    }

                    "joined" -> {
                        val joined = parseJoinedResponse(data)
                        callback?.invoke("joined" to joined)
                    }

                    "rejoin" -> {
                        val rejoin = parseRejoinResponse(data)
                        // The list has one RejoinResponse per player named in the payload.
                        callback?.invoke("rejoin" to rejoin)
                    }

                    "result" -> {
                        val result = parseResultResponse(data)
                        // Listeners receive the parsed ResultResponse, whose players carry
                        // cardGroups as an Any.
                        callback?.invoke("result" to result)
                    }

                    "eliminated" -> {
                        // The socket is closed, and pings stopped, before the listener runs. The
                        // same order is used for gameend, noplayersleft, close, nomorerounds and
                        // joinfailed.
                        closeSocket()
                        callback?.invoke("eliminated" to data)
                    }

                    "splitrejecta" -> {
                        callback?.invoke("splitrejecta" to data)
                    }

                    "nextactive" -> {
                        val nTurn = parseNextTurnResponse(data)
                        callback?.invoke("nextactive" to nTurn)
                    }

                    "payouts" -> {
                        val payout = parsePayouts(data)
                        callback?.invoke("payouts" to payout)
                    }

                    "resetrebuycount" -> {
                        val resetrebuyCount = parseResetRebuyCount(data)
                        callback?.invoke("resetrebuycount" to resetrebuyCount)
                    }

                    "totalskillpoints" -> {
                        callback?.invoke("totalskillpoints" to data)
                    }

                    "rejoined" -> {
                        val rejoin = data.split("@")
                        // The payload is "name@data", passed on as a Pair; a missing "@" throws
                        // and drops the message.
                        callback?.invoke("rejoined" to (rejoin[0] to rejoin[1]))
                    }

                    "wrongshow" -> {
                        callback?.invoke("wrongshow" to data)
                    }

                    "priceperround" -> {
                        val parsePricePerRound = parsePricePerRound(data)
                        callback?.invoke("priceperround" to parsePricePerRound)
                    }

                    "showintr" -> {
                        callback?.invoke("showintr" to data)
                    }

                    "gameend" -> {
                        closeSocket()
                        // Any data starting with "won" counts as a win; everything else, empty
                        // data included, reports "lost".
                        if (data.startsWith("won")) {
                            callback?.invoke("gameend" to "won")
                        } else {
                            callback?.invoke("gameend" to "lost")
                        }
                    }

                    "noplayersleft" -> {
                        closeSocket()
                        // Sent with empty data whatever the server payload was.
                        callback?.invoke("noplayersleft" to "")
                    }

                    "zeropercentcommission" -> {
                        val zeroPercent = parseZeroCommisionData(data)
                        callback?.invoke("zeropercentcommission" to zeroPercent)
                    }
                    "g" -> {
                        // An empty ping reply resets the missed-ping counter
                        if (data.isNotEmpty()) {
                            // Status payloads are "PS:<status>", and only the second field is
                            // passed on. Non-empty payloads that start with neither prefix are
                            // ignored and do not reset the counter.
                            if(data.startsWith("PS")){
                                val playerStatus=data.split(":")
                                // A bare "PS" with no colon throws at index 1, and the message is
                                // dropped.
                                callback?.invoke("g" to playerStatus[1])
                            }else if(data.startsWith("AT")){
                                val newTurnTime=data.split(":")
                                // The payload is "AT:a:b:c", and the three fields after the tag
                                // are passed as strings.
                                callback?.invoke("turntimer" to Triple(newTurnTime[1],newTurnTime[2],newTurnTime[3]))
                            }
                        } else {
                            // The lock matches the ping thread's increment, so this reset cannot
                            // interleave with it.
                            synchronized(this) { this.pingCounter = 0 }
                        }

                    }

                    "ps" -> {
                        callback?.invoke("ps" to data)
                    }

                    "deck" -> {
                        callback?.invoke("deck" to data)
                    }

                    "join" -> {
                        val join = parseJoinResponse(data)
                        callback?.invoke("join" to join)
                    }

                    "left" -> {
                        callback?.invoke("left" to data)
                    }

                    "meme" -> {
                        //MEME#:PL1:SP3
                        callback?.invoke("meme" to data)
                    }

                    "open" -> {
                        val open = data.split(":")
                        // Payload "a:b" is passed as a pair of strings; extra colon fields are
                        // ignored and a missing colon throws.
                        callback?.invoke("open" to (open[0] to open[1]))
                    }

                    "show" -> {
                        val show = parseShowResponse(data)
                        callback?.invoke("show" to show)
                    }

                    "toss" -> {
                        val toss = parseTossResponse(data)
                        callback?.invoke("toss" to toss)
                    }

                    "close" -> {
                        closeSocket()
                        // The socket is already closed when listeners see this event.
                        callback?.invoke("close" to "")
                    }

                    "split" -> {
                        val spilt = parseSplitResponse(data)
                        callback?.invoke("split" to spilt)
                    }

                    "start" -> {
                        val start = parseStartResponse(data)
                        callback?.invoke("start" to start)
                    }

                    "discardack" -> {
                        val discardAckResponse = parseDiscardAckResponse(data)
                        callback?.invoke("discardack" to discardAckResponse)
                    }

                    "updateskillpoints"->{
                        val parseUpdatedSkillPoints = parseUpdatedSkillPoints(data)
                        callback?.invoke("updateskillpoints" to parseUpdatedSkillPoints)
                    }

                    "discards" -> {
                        callback?.invoke("discards" to data)
                    }

                    "nomorerounds" -> {
                        closeSocket()
                        // Closes first, as with the other terminal codes, and sends no data.
                        callback?.invoke("nomorerounds" to "")
                    }

                    "rebuysuccess" -> {
                        // Only the event name matters here; any data in the message is discarded.
                        callback?.invoke("rebuysuccess" to "")
                    }

                    "zeropercentcommissionresult"->{
                        val zeroPercentResult = parseZeroCommisionResultData(data)
                        callback?.invoke("zeropercentcommissionresult" to zeroPercentResult)
                    }

                    "leaderboardprize"->{
                        callback?.invoke("leaderboardprize" to data)
                    }

                    "leaderboardranks"->{
                        val ranks=parseLbMembers(data)
                        // Listeners receive a List of LbMember in server order.
                        callback?.invoke("leaderboardranks" to ranks)
                    }

                    "rebuyenabled" -> {
                        callback?.invoke("rebuyenabled" to data)
                    }

                    "opendenied" -> {
                        // Any data after "#" is discarded.
                        callback?.invoke("opendenied" to "")
                    }

                    "playerdiscards" -> {
                        val playerDiscards = parsePlayerDiscards(data)
                        // Each PlayerDiscards holds one player's discarded card names and dropped
                        // card numbers.
                        callback?.invoke("playerdiscards" to playerDiscards)
                    }

                    "refresh" -> {
                        val refresh = parseRefreshResponse(data)
                        callback?.invoke("refresh" to refresh)
                    }

                    "waiting" -> {
                        callback?.invoke("waiting" to "")
                    }

                    "splitaccepta" -> {
                        callback?.invoke("splitaccepta" to data)
                    }

                    "deckack" -> {
                        callback?.invoke("deckack" to data)
                    }

                    "discard" -> {
                        val discardResponse = parseDiscardResponse(data)
                        callback?.invoke("discard" to discardResponse)
                    }

                    "autorebuysuccess" -> {
                        callback?.invoke("autorebuysuccess" to data)
                    }

                    "dropped" -> {
                        val drop = parseDroppedResponse(data)
                        // Listeners receive CardPicksDrops with the table and skill point fields
                        // that only the dropped layout carries.
                        callback?.invoke("dropped" to drop)
                    }

                    "boosters" -> {
                        val booster = parseBoostersData(data)
                        callback?.invoke("boosters" to booster)
                    }

                    "autorebuyenabled" -> {
                        val (autoRebuy, gameStart, autoRebuySuccess) = parseAutoRebuy(data)
                        // The three flags are unpacked and then repacked into a new Triple of the
                        // same values.
                        callback?.invoke("autorebuyenabled"
                                to Triple(autoRebuy, gameStart, autoRebuySuccess))
                    }

                    "joinfailed" -> {
                        // A failed join is reported to listeners as a plain "close" event.
                        closeSocket()
                        callback?.invoke("close" to "")
                    }
                    "showack"->{
                        callback?.invoke("showack" to data)
                    }
                }
            } catch (e:Exception){
                // Only the stack trace is printed; no listener is told, and the command gate was
                // already cleared above for non-"G" codes.
                e.printStackTrace()
            }
        }
    }

    override fun sendMessage(message: String) {
        // The log line records the gate state even for sends that are then dropped.
        serverLogger("Game client sending : $message : isCommandProcessing $isCommandProcessing",gameId)
        // While a non-ping command awaits its reply, every further send is dropped here without
        // error. The flag is cleared when any message with a code other than exactly "G" arrives,
        // and when the socket reopens.
        if (isCommandProcessing)
            return
        // Ping messages do not block further commands
        if(!message.startsWith("g#"))
        isCommandProcessing=true
        // The scheduler's pings use sendPing and never pass through here, so the "g#" check only
        // matters for pings sent by other callers.
        super.sendMessage(message)
        log("Game", "Game Message Sent: $message")
    }

    /**
     * The first ping runs immediately, with a delay of 0, and each later one starts 5 seconds
     * after the previous run ends.
     */
    fun startPingScheduler(){
        // A second call is a no-op only while the flag is set and the previous task is still live.
        // Otherwise a new task is scheduled.
        if (isPingSchedulerRunning && pingTask?.isCancelled == false && pingTask?.isDone == false){
            return
        }
            this.isPingSchedulerRunning=true
        // Recreate scheduler if it's shut down or terminated
        if (scheduler.isShutdown || scheduler.isTerminated) {
            // A fresh executor is needed because shutdownNow leaves the old one refusing new
            // tasks.
            scheduler = Executors.newScheduledThreadPool(1)
        }
        // Start pinging periodically
        pingTask = scheduler.scheduleWithFixedDelay({
            // This mutates the shared gameId permanently, so "123" becomes "123-0" for all later
            // pings and logs. An id that already contains "-" is sent unchanged.
            if (!gameId.contains("-")) {
                gameId += "-0"
            }
            serverLogger("g#$gameId:$configId")
            // notifyNetwork runs before the send, so the reported level counts only earlier
            // unanswered pings.
            notifyNetwork()
            sendPing("g#$gameId:$configId")
            // This is incremented after every ping and reset only by an empty "G" reply or a
            // reopen. Its value therefore grows by one for each unanswered 5-second cycle.
            synchronized(this@GameClient) { this.pingCounter++ }

        }, 0, 5, TimeUnit.SECONDS)

    }

}
