/*
 * Keeps the lobby socket connection and turns its text frames into typed lobby data. Each frame
 * arrives in parseMessage, which takes the type before the first '#', passes the rest to the
 * matching parser and hands the result to the single callback as a (type, payload) pair. The
 * parsers read a delimited format: '@', '*', '$' or ',' split records, ':' splits fields, and '^'
 * or '-' split sub-values, with each field found by key or by position. connect must run first,
 * since it stores the callback and listeners before starting the client. Opening the connection
 * starts a ping task on a one-thread scheduler; errors, closes and closeSocket stop it.
 */
package com.quareren.rummy.common.network.socket

import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.toMilliseconds
import com.quareren.rummy.lobby.data.Account
import com.quareren.rummy.lobby.data.BuyInData
import com.quareren.rummy.lobby.data.JoinTable
import com.quareren.rummy.lobby.data.LBBuyInData
import com.quareren.rummy.lobby.data.LBRound
import com.quareren.rummy.lobby.data.LbEntry
import com.quareren.rummy.lobby.data.LbMember
import com.quareren.rummy.lobby.data.LbSubscription
import com.quareren.rummy.lobby.data.Leaderboard
import com.quareren.rummy.lobby.data.Round
import com.quareren.rummy.lobby.data.Slabs
import com.quareren.rummy.lobby.data.Subscription
import com.quareren.rummy.lobby.data.Table
import com.quareren.rummy.lobby.data.TableUpdate

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Socket client for the lobby server, built on BaseClient with its third constructor argument
 * fixed to false. Every decoded message reaches the caller only through the callback set in
 * connect; if connect was never called, parsed data is dropped silently.
 */
class LobbyClient(
    port: Int,
    host: String
) : BaseClient(port, host, false) {
    /**
     * Receives every decoded message as (type, payload). The payload's runtime type depends on the
     * type string, for example List<Table> for "tables" or JoinTable for "jointable", so consumers
     * must cast by key.
     */
    private var callback: ((Pair<String, Any?>) -> Unit)? = null
    /**
     * Set to true when an error or close event arrives and back to false by closeSocket, so it
     * tells a dropped connection apart from a deliberate close.
     */
    var isReconnecting = false

    private var onOpenListener: (() -> Unit)? = null
    private var onErrorListener: ((Exception) -> Unit)? = null
    private var onClosedListener: (() -> Unit)? = null
    /**
     * Handle of the repeating ping job; startPingScheduler checks it to avoid scheduling a second
     * job while one is still live.
     */
    private var pingTask: ScheduledFuture<*>? = null
    private var isPingSchedulerRunning = false
    /**
     * One thread is enough because only the ping job runs here. stopPingScheduler shuts it down,
     * so startPingScheduler replaces it with a new executor before scheduling again.
     */
    private var scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    /**
     * Builds one Leaderboard from "key:value" pairs separated by commas. Keys that are not listed
     * are ignored, so their fields keep Leaderboard's defaults. Each pair must contain a colon or
     * d[1] throws, and the value is only the text between the first and second colon, so
     * "starttime:10:30" stores "10".
     */
    private fun buildLb(string: String): Leaderboard {
        val lb = Leaderboard()
        for (x in string.split(",")) {
            val d = x.split(":")
            val key = d[0]
            val value = d[1]

            when (key) {
                "completed" -> {
                    lb.completed = value.toBoolean()
                }
                "maxPlayers" -> {
                    lb.maxPlayers = value.toInt()
                }
                "totalPlayers" -> {
                    lb.totalPlayers = value.toInt()
                }
                "buyinendtime" -> {
                    lb.buyInEndTime = value
                }
                "starttime" -> {
                    lb.startTime = value
                }
                "endtime" -> {
                    lb.endTime = value
                }
                "prize" -> {
                    lb.winnings = value
                }
                "id" -> {
                    lb.id = value
                }
                "tag" -> {
                    lb.tag = value
                }
                "poolvalue" -> {
                    lb.poolvalue = value.toInt()
                }
                "totalprestartgamecountdown" -> {
                    lb.totalPreStartGameCountDown = value.toInt()
                }
                "prestartgamecountdown" -> {
                    lb.preStartGameCountDown = value.toInt()
                }

                "isrunning" -> {
                    lb.isrunning = value.toBoolean()
                }
                "runningPlayers" -> {
                    lb.runningPlayersCount = value.toInt()
                }
                "roundCategory" -> {
                    // Round category is "roundId^roundCount". Extra '^' parts are ignored, and a
                    // missing count leaves the default.
                    val round = LBRound()
                    val roundValues = value.split("^")
                    for ((i, v) in roundValues.withIndex()) {
                        when (i) {
                            0 -> round.roundId = v
                            1 -> round.roundCount = v.toInt()
                        }
                    }
                    lb.round = round
                }
                "roundBuyInCategories" -> {
                    // Buy-ins are '-'-separated "id^amount" items, and each one is appended to
                    // buyInsInfo. The amount is parsed as a double and then truncated, so "10.75"
                    // becomes 10.
                    val buyIns = value.split("-")
                    for (bi in buyIns) {
                        val buyin = LBBuyInData()
                        val buyDataVals = bi.split("^")
                        for ((i, v) in buyDataVals.withIndex()) {
                            when (i) {
                                0 -> buyin.buyInId = v
                                1 -> buyin.buyInAmount = v.toDouble().toInt()
                            }
                        }
                        lb.buyInsInfo.add(buyin)
                    }
                }
                "dropEnabled" -> {
                    lb.dropEnabled = value.toBoolean()
                }
                "maxAllowedDrops" -> {
                    lb.maxAllowedDrops = value.toInt()
                }
                "duration" -> {
                    lb.duration = value.toInt()
                }
                "poolgame" -> {
                    lb.poolgame = value.toBoolean()
                }
                "isZeroPercentCommission" -> {
                    lb.zeroPercentCommission = value.toBoolean()
                }
                "scheduledtocomplete" -> {
                    lb.scheduledToComplete = value.toBoolean()
                }
                "acceptbuyin" -> {
                    lb.acceptBuyIn = value.toBoolean()
                }
                "stakegame" -> {
                    lb.stakegame = value.toBoolean()
                }
                "totalrunningtables" -> {
                    lb.totalRunningTables = value.toInt()
                }
            }
        }
        return lb
    }

    /**
     * Same key:value format as buildLb but fills a Table. gameType is the section prefix from
     * parseLobbyData, mapped into the vocabulary that the sorting in parseLobbyData filters on.
     */
    private fun buildTable(string: String, gameType: String): Table {
        val table = Table()
        for (x in string.split(",")) {
            val d = x.split(":")
            val key = d[0]
            val value = d[1]

            when (key) {
                "id" -> {
                    table.id = value
                }
                "tag" -> {
                    table.tag = value
                }
                "mode" -> {
                    table.mode = value
                }
                "maxPlayers" -> {
                    table.maxPlayers = value.toInt()
                }
                "totalPlayers" -> {
                    table.totalPlayers = value.toInt()
                }
                "minBuyIn" -> {
                    table.minBuyIn = value.toDouble()
                }
                "maxBuyIn" -> {
                    table.maxBuyIn = value.toDouble()
                }
                "poolvalue" -> {
                    table.poolvalue = value.toInt()
                }
                "pointsvalue" -> {
                    table.pointsValue = value.toDouble()
                }

                "prestartgamecountdown" -> {
                    table.preStartGameCountdown = value.toInt()
                }
                "totalprestartgamecountdown" -> {
                    table.totalStartGameCountdown = value.toInt()
                }

                "isActive" -> {
                    // Only the exact lowercase "true" counts here, while the other booleans use
                    // toBoolean, which ignores case.
                    table.active = value == "true"
                }
                "runningPlayers" -> {
                    table.runningPlayersCount = value.toInt()
                }
                "roundCategory" -> {
                    val round = Round()
                    val roundValues = value.split("^")
                    for ((i, v) in roundValues.withIndex()) {
                        when (i) {
                            0 -> round.roundId = v
                            1 -> round.roundCount = v.toInt()
                        }
                    }
                    table.round = round
                }
                "roundBuyInCategories" -> {
                    val buyIns = value.split("-")
                    for (bi in buyIns) {
                        val buyin = BuyInData()
                        val buyDataVals = bi.split("^")
                        for ((i, v) in buyDataVals.withIndex()) {
                            when (i) {
                                0 -> buyin.buyInId = v
                                1 -> buyin.buyInAmount = v.toDouble().toInt()
                            }
                        }
                        table.buyInsInfo.add(buyin)
                    }
                }
                "entryFee" -> {
                    table.entryFee = value.toDouble()
                }

                "isZeroPercentCommission" -> {
                    table.zeroPercentCommission = value.toBoolean()
                }
                "autorebuyenabled" -> {
                    table.autoReBuyEnabled = value.toBoolean()
                }

                "totalrunningtables" -> {
                    table.totalRunningTables = value.toInt()
                }
                "maxAllowedDrops" -> {
                    table.maxAllowedDrops = value.toInt()
                }
                "dropEnabled" -> {
                    table.dropEnabled = value.toBoolean()
                }
                "dealMode" -> {
                    table.dealMode = value
                }
            }
            // This match is case-sensitive, so only "PoolsReal" and "StakeReal" set gameType; any
            // other spelling leaves the default, and parseLobbyData then places the table in
            // neither output list. It runs once per pair, which gives the same result as running
            // it once.
            when (gameType) {
                "PoolsReal" -> {
                    table.gameType = "pools"
                }
                "StakeReal" -> {
                    table.gameType = "points"
                }
            }
        }
        return table
    }

    /**
     * Parses '@'-separated leaderboards and orders them in three groups: running ones by end time
     * ascending, then upcoming ones (neither completed nor running) by start time ascending, then
     * completed ones by end time descending, newest first.
     */
    private fun parseLeaderboardData(string: String): List<Leaderboard> {
        val lbs = mutableListOf<Leaderboard>()
        // The empty check matters: "" split on '@' still yields one empty record, and buildLb
        // would throw on its missing colon. An empty payload therefore returns an empty list.
        if (string.isNotEmpty()) {
            val tablesData = string.split("@")
            tablesData.map { lbs.add(buildLb(it)) }
        }

        val sortedList = mutableListOf<Leaderboard>()

        val sortedRunningLbsByEndTime =
            lbs.filter { it.isrunning }.sortedBy { it.endTime.toMilliseconds() }
        sortedList.addAll(sortedRunningLbsByEndTime)

        val sortedUpcomingLbs =
            lbs.filter { !it.completed && !it.isrunning }
                .sortedBy { it.startTime.toMilliseconds() }
        sortedList.addAll(sortedUpcomingLbs)

        val sortedCompletedLbs =
            lbs.filter { it.completed }.sortedByDescending { it.endTime.toMilliseconds() }
        sortedList.addAll(sortedCompletedLbs)

        return sortedList
    }

    /**
     * Lobby data is a '$'-separated list of sections. A "sid:<value>" section is reported straight
     * away as ("sid", value), so that callback fires before the caller gets the "tables" result.
     * Sections whose prefix, ignoring case, is poolsreal or stakereal hold
     * "<gameType>*table@table...". Any other section is skipped.
     */
    private fun parseLobbyData(string: String): List<Table> {
        val tablesData = string.split("$")
        val tables = mutableListOf<Table>()
        for (data in tablesData) {
            if (data.startsWith("sid")) {
                val d = data.split(":")
                callback?.invoke(Pair("sid", d[1]))
            } else if (data.lowercase().startsWith("poolsreal") ||
                data.lowercase().startsWith("stakereal")
            ) {
                // gameData[1] must exist, so a game section without a '*' throws here.
                val gameData = data.split("*")
                val gameType = gameData[0]
                val tableData = gameData[1].split("@")
                tableData.map {
                    val table = buildTable(it, gameType)
                    tables.add(table)
                }
            }
        }
        val sortedTables = mutableListOf<Table>()
        // The second sort is stable, so tables that tie on round count and first buy-in amount
        // stay in poolvalue order. The comparator reads buyInsInfo[0], so every table must have at
        // least one buy-in or indexing throws.
        val pools = tables.filter { it.gameType == "pools" }.sortedBy { it.poolvalue }.sortedWith(
            compareBy<Table>({ it.round.roundCount }, { it.buyInsInfo[0].buyInAmount })
        )
        val stakes = tables.filter { it.gameType == "points" }.sortedWith(
            compareBy<Table>({ it.round.roundCount }, { it.buyInsInfo[0].buyInAmount })
        )

        // Points tables come before pools tables in the returned list, regardless of the order
        // they arrived in.
        sortedTables.addAll(stakes)
        sortedTables.addAll(pools)

        return sortedTables
    }

    /**
     * Positional format "tableid:host:tcpPort:webSocketPort:gametype:betAmountId". Missing
     * trailing fields keep JoinTable's defaults, and the two port fields must be integers or toInt
     * throws.
     */
    private fun parseJoinTable(string: String): JoinTable {
        val jt = JoinTable()
        // tableid:host:tcpPort:webSocketPort:gametype:betAmountId
        val join = string.split(":")
        for ((i, v) in join.withIndex()) {
            when (i) {
                0 -> jt.id = v
                1 -> jt.host = v
                2 -> jt.tcpPort = v.toInt()
                3 -> jt.webSocketPort = v.toInt()
                4 -> jt.gameType = v
                5 -> jt.betAmountId = v
            }
        }

        return jt
    }


    /**
     * Same layout and parsing as parseJoinTable; only the message type that calls it differs.
     */
    private fun parseJoinLeaderboard(string: String): JoinTable {
        val jt = JoinTable()
        // tableid:host:tcpPort:webSocketPort:gametype:betAmountId
        val join = string.split(":")
        for ((i, v) in join.withIndex()) {
            when (i) {
                0 -> jt.id = v
                1 -> jt.host = v
                2 -> jt.tcpPort = v.toInt()
                3 -> jt.webSocketPort = v.toInt()
                4 -> jt.gameType = v
                5 -> jt.betAmountId = v
            }
        }

        return jt
    }

    /**
     * Like parseJoinTable, but with gameId inserted at index 1, so every later field moves up one
     * position, for example tcpPort is read from index 3 instead of 2.
     */
    private fun parseActiveGames(string: String): JoinTable {
        serverLogger("active games in lobby client: $string")
        val jt = JoinTable()
        // tableid:gameId:host:tcpPort:webSocketPort:gametype:betAmountId
        val join = string.split(":")
        for ((i, v) in join.withIndex()) {
            when (i) {
                0 -> jt.id = v
                1 -> jt.gameId = v
                2 -> jt.host = v
                3 -> jt.tcpPort = v.toInt()
                4 -> jt.webSocketPort = v.toInt()
                5 -> jt.gameType = v
                6 -> jt.betAmountId = v
            }
        }

        return jt
    }

    /**
     * Expects at least two integer fields, for example "12:40" gives Pair(12, 40). Fewer fields or
     * non-numeric text throw.
     */
    private fun parseActivityIndicator(string: String): Pair<Int, Int> {
        val ai = string.split(":")
        return Pair(ai[0].toInt(), ai[1].toInt())
    }

    /**
     * The most lenient parser here: pairs without a colon are filtered out, a repeated key keeps
     * its last value, and missing keys fall back to "" or 0.0. So "username:u1,deposit:5" gives id
     * "" and bonus 0.0.
     */
    private fun parseAccount(string: String): Account {
        val acc = string.split(",").map { it.split(":") }.filter {
            it.size > 1
        }.associate { it[0] to it[1] }

        return Account(
            acc["username"] ?: "",
            acc["id"] ?: "",
            deposit = acc["deposit"]?.toDouble() ?: 0.0,
            bonus = acc["bonus"]?.toDouble() ?: 0.0,
            winnings = acc["winnings"]?.toDouble() ?: 0.0,
        )
    }

    /**
     * Each '@' record is positional. Index 7 holds '^'-separated player entries, or the literal
     * "empty" for none, which yields an empty list instead of a one-element list holding "empty".
     * Shorter records leave later fields at TableUpdate's defaults.
     */
    private fun parseTableUpdate(string: String): List<TableUpdate> {
        val updates = mutableListOf<TableUpdate>()
        for (s in string.split("@")) {
            val u = TableUpdate()
            for ((i, v) in s.split(":").withIndex()) {
                when (i) {
                    0 -> u.type = v
                    1 -> u.id = v
                    2 -> u.tablePlayers = v.toInt()
                    3 -> u.totalTablePlayers = v.toInt()
                    4 -> u.timer = v.toInt()
                    5 -> u.totalTime = v.toInt()
                    6 -> u.totalTables = v.toInt()
                    7 -> {
                        if (v == "empty") {
                            u.players = mutableListOf()
                        } else {
                            u.players = v.split("^").toMutableList()
                        }
                    }
                    8 -> u.active = v.toBoolean()
                }
            }
            updates.add(u)
        }
        return updates
    }

    /**
     * The trailing '#' in the layout comment refers to the message framing: parseMessage has
     * already removed the "subscriptions#" prefix. Indexes 10 and 11 are read only when present,
     * so older ten-field records still parse and keep the defaults.
     */
    private fun parseSubscriptions(string: String): List<Subscription> {
        //subid:cid:roundid:buyinid:gp:active:sp:stake:pool:autoRefill#
        val subscriptions = mutableListOf<Subscription>()
        val s = string.split("@")
        for (s in s) {
            val sub = Subscription()
            val leaderboard = s.split(":")
            for ((i, v) in leaderboard.withIndex()) {
                when (i) {
                    0 -> sub.subscriptionId = v
                    1 -> sub.gameConfigId = v
                    2 -> sub.roundId = v
                    3 -> sub.buyInId = v
                    4 -> sub.gamesPlayed = v
                    5 -> sub.active = v.toBoolean()
                    6 -> sub.skillPoints = v
                    7 -> sub.stakes = v.toBoolean()
                    8 -> sub.pools = v.toBoolean()
                    9 -> sub.autoRefill = v.toBoolean()
                    // getOrNull(10) is the same element as v at this point; a non-"true" value
                    // gives false.
                    10 -> sub.subStarted = leaderboard.getOrNull(10)?.toBoolean()?:false
                    11 -> sub.slabId = leaderboard.getOrNull(11)?:""
                }
            }
            subscriptions.add(sub)
        }
        return subscriptions
    }

    /**
     * Positional '@' records. Index 7 is a comma list of "gamesPlayed$skillPoints$entryNumber"
     * entries, for example "3$12.5$1" adds an entry with entryNumber 1. Each entry needs all three
     * parts and an integer third part, or it throws.
     */
    private fun parseLbSubscriptions(string: String): List<LbSubscription> {
        val subscriptions = mutableListOf<LbSubscription>()
        val lbs = string.split("@")
        for (subscription in lbs) {
            val sub = LbSubscription()
            val subData = subscription.split(":")
            for ((i, v) in subData.withIndex()) {
                when (i) {
                    0 -> sub.subscriptionId = v
                    1 -> sub.leaderboardId = v
                    2 -> sub.roundId = v
                    3 -> sub.buyInId = v
                    4 -> sub.active = v.toBoolean()
                    5 -> sub.stakes = v.toBoolean()
                    6 -> sub.pools = v.toBoolean()

                    7 -> {
                        val entries = v.split(",")
                        for (e in entries) {
                            val leaderboardsubentries = e.split("$")
                            val entry = LbEntry()
                            entry.gamesPlayed = leaderboardsubentries[0]
                            entry.skillPoints = leaderboardsubentries[1]
                            entry.entryNumber = leaderboardsubentries[2].toInt()
                            sub.entries.add(entry)
                        }
                    }
                    8 -> sub.totalRounds = v
                }
            }
            subscriptions.add(sub)
        }

        return subscriptions
    }

    /**
     * The type codes "pool" and "stake" are mapped to "pools" and "points", matching
     * Table.gameType from buildTable. Any other code leaves the default type.
     */
    private fun parseSkillPointSlabs(string: String): List<Slabs> {
        // slabId:type:roundId:roundBuyInId:slab*slab*slab
        val slabs = mutableListOf<Slabs>()
        val lbs = string.split("@")
        for (slabInfo in lbs) {
            val sb = Slabs()
            val slabData = slabInfo.split(":")
            for ((i, v) in slabData.withIndex()) {
                when (i) {
                    0 -> sb.slabId = v
                    1 -> {
                        when (v) {
                            "pool" -> sb.type = "pools"
                            "stake" -> sb.type = "points"
                        }
                    }
                    2 -> sb.roundId = v
                    3 -> sb.roundBuyInId = v
                    4 -> {
                        val slabRanges = v.split("*")
                        // A (0.0, 0.0) pair is always added first, before any parsed range. For
                        // example "0^100*100^200" yields [(0,0),(0,100),(100,200)], so parsed
                        // ranges start at list index 1.
                        sb.slabs.add(Pair(0.0, 0.0))
                        for (range in slabRanges) {
                            val slabIndex = range.split("^")
                            //from:to
                            val from = slabIndex[0].toDouble()
                            val to = slabIndex[1].toDouble()
                            sb.slabs.add(Pair(from, to))
                        }
                    }
                }
            }
            slabs.add(sb)
        }
        return slabs
    }

    /**
     * Only the fourth ':' field is read. It holds '@'-separated "key-value" items, for example
     * "a:b:c:r1-10.5@r2-20" gives [("r1",10.5),("r2",20.0)]. The key is the text before the first
     * '-' and the value is the text after the last '-'.
     */
    private fun parsePricePerRound(string: String): MutableList<Pair<String, Double>> {
        val list = mutableListOf<Pair<String, Double>>()
        val item = string.split(":")
        for ((i, v) in item.withIndex()) {
            when (i) {
                3 -> {
                    val priceList = v.split("@")
                    priceList.map {
                        val p = it.split("-")
                        val key = p.first()
                        val value = p.last().toDouble()
                        list.add(Pair(key, value))
                    }
                }
            }
        }
        return list
    }

    /**
     * '*' separates leaderboards, each "leaderboardId$member@member...". A record with no '$' or
     * nothing after it, such as "lb1$", still produces an entry with an empty member list, so
     * every id reaches the caller.
     */
    private fun parseLbMembers(string: String): List<Pair<String, List<LbMember>>> {
        val data = mutableListOf<Pair<String, List<LbMember>>>()
        val s = string.split("*")
        for (lb in s) {
            val lbParts = lb.split("$")

            val members = mutableListOf<LbMember>()
            if (lbParts.size > 1) {
                if (lbParts[1].isNotEmpty()) {
                    val membersData = lbParts[1].split("@")
                    for (m in membersData) {
                        val mb = LbMember()
                        val memberItems = m.split(":")
                        for ((i, v) in memberItems.withIndex()) {
                            when (i) {
                                0 -> mb.entryNumber = v.toInt()
                                1 -> mb.rank = v.toInt()
                                2 -> mb.userId = v
                                3 -> mb.userName = v
                                4 -> mb.skillPoints = v.toDouble()
                                5 -> mb.gamesPlayed = v.toInt()
                                6 -> mb.userPic = v
                                7 -> mb.winningAmount = v
                            }
                        }
                        members.add(mb)
                    }
                }

            }

            data.add(Pair(lbParts[0], members))
        }

        return data
    }

    /**
     * Marks the client as reconnecting and stops pings before notifying the listener, so no ping
     * is scheduled against a failed connection while the listener runs.
     */
    override fun onErrorListener(exception: Exception) {
        isReconnecting = true
        stopPingScheduler() // Stop pinging
        onErrorListener?.invoke(exception)

    }

    /**
     * Same sequence as the error path, except that the closed listener gets no exception.
     */
    override fun onCloseListener() {
        isReconnecting = true
        stopPingScheduler() // Stop pinging
        onClosedListener?.invoke()
    }

    /**
     * The listener runs before pinging starts; the first ping follows immediately after, because
     * the initial delay is 0.
     */
    override fun onOpenListener() {
        onOpenListener?.invoke()

        startPingScheduler() // Start pinging
    }

    /**
     * Splits on '#': the part before it selects the handler, ignoring case, and only the next
     * segment is passed on as data, so any text after a second '#' is dropped. A frame with no '#'
     * gets "" as data. Null messages and unknown types produce no callback.
     */
    override fun parseMessage(message: String?) {
        log("Lobby", "Lobby Message received: $message")

        message?.let {
            val response = message.split("#")
            val type = response[0]
            val data = if (response.size > 1) response[1] else ""
            when (type.lowercase()) {
                "token" -> {
                    callback?.invoke(
                        Pair("token", data)
                    )
                }
                "priceperround" -> {
                    val prices = parsePricePerRound(data)
                    callback?.invoke(
                        Pair("priceperround", prices)
                    )
                }
                "account" -> {
                    val a = parseAccount(data)
                    callback?.invoke(
                        Pair("account", a)
                    )
                }
                "versioninfo" -> {
                    callback?.invoke(
                        Pair("versioninfo", data)
                    )
                }
                "logout" -> {
                    // Any payload other than "1" closes the socket here. Reconnection is turned
                    // off in every case before the caller is notified.
                    if (data != "1") this.closeSocket()
                    setShouldReconnect(false)
                    callback?.invoke(
                        Pair("logout", data)
                    )
                }
                "joinleaderboard" -> {
                    serverLogger("joinleaderboard response received in lobby client $data")

                    val jt = parseJoinLeaderboard(data)
                    callback?.invoke(
                        Pair("joinleaderboard", jt)
                    )
                }
                "jointable" -> {
                    serverLogger("jointable response received in lobby client $data")

                    val jt = parseJoinTable(data)
                    callback?.invoke(
                        Pair("jointable", jt)
                    )
                }
                "denyjoin" -> {
                    callback?.invoke(
                        Pair("denyjoin", data)
                    )
                }
                "ld" -> {
                    // Delivered under the key "tables", not the wire type "ld". parseLobbyData may
                    // already have sent a "sid" callback.
                    val tables = parseLobbyData(data)
                    callback?.invoke(
                        Pair("tables", tables)
                    )
                }
                "updates" -> {
                    val tableUpdates = parseTableUpdate(data)
                    callback?.invoke(
                        Pair("updates", tableUpdates)
                    )
                }
                "lbsubscriptions" -> {
                    val lbSubscriptions = parseLbSubscriptions(data)
                    callback?.invoke(
                        Pair("lbsubscriptions", lbSubscriptions)
                    )
                }
                "subscriptions" -> {
                    val subscriptions = parseSubscriptions(data)
                    callback?.invoke(
                        Pair("subscriptions", subscriptions)
                    )
                }
                "leaderboards" -> {
                    val lb = parseLeaderboardData(data)
                    callback?.invoke(
                        Pair("leaderboards", lb)

                    )
                }
                "leaderboardranks" -> {
                    val members = parseLbMembers(data)
                    callback?.invoke(
                        Pair("leaderboardranks", members)
                    )
                }
                "resetsubscriptionack" -> {
                    // The payload of both reset acknowledgements is always "", so only the key
                    // carries meaning.
                    callback?.invoke(
                        Pair("resetsubscriptionack", "")
                    )
                }
                "skillpointslabs" -> {
                    val slabs = parseSkillPointSlabs(data)
                    callback?.invoke(
                        Pair("skillpointslabs", slabs)
                    )
                }
                "resetsubscriptionreject" -> {
                    callback?.invoke(
                        Pair("resetsubscriptionreject", "")
                    )
                }
                "onlinecount" -> {
                    callback?.invoke(
                        Pair("onlinecount", data)
                    )
                }
                "activityindicator" -> {
                    val indicator = parseActivityIndicator(data)
                    callback?.invoke(
                        Pair("activityindicator", indicator)
                    )
                }
                "activegames" -> {
                    val activeGames = parseActiveGames(data)
                    callback?.invoke(
                        Pair("activegames", activeGames)
                    )
                }
                "denyjointable" -> {
                    callback?.invoke(
                        Pair(
                            "denyjointable",
                            data
                        )
                    )
                }
            }
        }
    }

    /**
     * Logs only after the base send has returned; if the send throws, nothing is logged.
     */
    override fun sendMessage(message: String) {
        super.sendMessage(message)
        log("Lobby", "Lobby Message Sent: $message")
    }

    /**
     * The early return requires all three conditions, so after stopPingScheduler clears the flag a
     * new task is always scheduled. With delay 0 and period 5 s, pings go out at about 0 s, 5 s,
     * 10 s, each counted from the end of the previous run.
     */
    private fun startPingScheduler() {
        // If a ping task is already scheduled and still active, do not start another one.
        if (isPingSchedulerRunning && pingTask != null && !pingTask!!.isCancelled && !pingTask!!.isDone) {
            return
        }

        isPingSchedulerRunning = true
        // stopPingScheduler calls shutdownNow, after which the old executor rejects new tasks, so
        // a restart after any close or error needs a fresh executor.
        if (scheduler.isShutdown || scheduler.isTerminated) {
            scheduler = Executors.newScheduledThreadPool(1)
        }
        pingTask = scheduler.scheduleWithFixedDelay(
            {
                sendPing("ping#")
            },
            0,
            5,
            TimeUnit.SECONDS
        )
    }

    /**
     * Shuts down the whole executor rather than cancelling just the task, which is why
     * startPingScheduler must recreate it.
     */
    private fun stopPingScheduler() {
        scheduler.shutdownNow()
        isPingSchedulerRunning = false
    }

    /**
     * All four handlers are stored before run() so that events raised once the client starts find
     * them in place. Passing null for any of them simply mutes that event.
     */
    fun connect(
        callback: ((Pair<String, Any?>) -> Unit)?,
        onOpenListener: (() -> Unit)?,
        onErrorListener: ((Exception) -> Unit)?,
        onClosedListener: (() -> Unit)?
    ) {
        this.callback = callback
        this.onOpenListener = onOpenListener
        this.onErrorListener = onErrorListener
        this.onClosedListener = onClosedListener
        this.run()
    }

    /**
     * Runs the base close first, then clears isReconnecting and stops pings. A logout with a
     * payload other than "1" also comes through here.
     */
    override fun closeSocket() {
        super.closeSocket()
        isReconnecting = false
        stopPingScheduler() // Stop pinging
    }
}
