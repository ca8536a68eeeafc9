/*
 * Loads paged game history for pools, points and deals games, plus a completed JAX tournament
 * list. It turns each result into a flat display list where every creation date gets a heading row
 * followed by that date's games. A trailing loading row is added while more records may exist.
 * Each category keeps its own in-progress flag, stop flag, offset and accumulated list. A fetch
 * starts only when its category is neither busy nor stopped, and each callback rebuilds that
 * category's list and passes the caller a copy.
 */
package com.quareren.rummy.ui.game_history.viewModel

import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.removeWhen
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.game_history.model.GameHistory
import java.text.SimpleDateFormat
import java.util.Date

class GameHistoryViewModel : BaseViewModel() {

    /**
     * Set before a request starts and cleared in its callback, so a second call made while the
     * request is pending is ignored.
     */
    var poolsApiInProgress = false
    /**
     * Once true, getPoolsHistory never requests again. It is set by a short page or a failed
     * response.
     */
    var poolsStopApi = false
    /**
     * The page sent with the next request. It starts at 1 and is post-incremented per request, so
     * the first call asks for page 1 and leaves 2, even if that request then fails.
     */
    var poolsOffset = 1

    var pointsApiInProgress = false
    var pointsStopApi = false
    var pointsOffset = 1

    var dealsApiInProgress = false
    var dealsStopApi = false
    var dealsOffset = 1

    var jaxCompletedApiInProgress = false
    var jaxCompletedStopApi = false

    /**
     * Holds raw rows plus generated heading and loading rows; the synthetic rows are stripped and
     * regenerated on every response.
     */
    val poolsGameHistory = mutableListOf<GameHistory.Info>()
    val pointsGameHistory = mutableListOf<GameHistory.Info>()
    val dealsGameHistory = mutableListOf<GameHistory.Info>()
    val jaxCompletedGameHistory = mutableListOf<GameHistory.Info>()
    /**
     * Scratch buffer for building JAX rows. It is cleared at the start of each JAX response.
     */
    val list = mutableListOf<GameHistory.Info>()

    fun getPoolsHistory(callback: (List<GameHistory.Info>) -> Unit) {
        if (!poolsStopApi && !poolsApiInProgress) {
            poolsApiInProgress = true
            // The offset increments before the response arrives, so a later call continues from
            // the next page.
            apiServicesWallet.getPoolsHistory(poolsOffset++).execute(
                callback = {
                    poolsApiInProgress = false
                    poolsGameHistory.removeWhen {
                        // Removes the previous response's headings and loader first, so only real
                        // rows are merged and regrouped.
                        it.isHeading || it.isLoading
                    }

                    if (it.success) {
                        // New rows are appended after earlier pages, so the list grows across
                        // calls.
                        poolsGameHistory += it.info
                        // A page with fewer than 15 rows is treated as the last one. For example,
                        // 15 rows keep paging, while 14 rows stop it.
                        poolsStopApi =
                            it.info.size < 15
                    } else {
                        poolsStopApi = true
                    }

                    /*Creation Date wise grouping*/
                    val groupMap = poolsGameHistory
                        .filter { !(it.isHeading && it.isLoading) }
                        .groupBy { it.creationDate }
                    poolsGameHistory.clear()
                    groupMap.forEach { (t, u) ->
                        poolsGameHistory.add(GameHistory.Info(isHeading = true, creationDate = t))
                        // groupBy keeps first-seen key order, so headings appear in the order
                        // their dates first occur in the merged rows.
                        poolsGameHistory.addAll(u)
                    }

                    /*Add paging loader when more records are available*/
                    if (!poolsStopApi) poolsGameHistory.add(GameHistory.Info(isLoading = true))
                    callback.invoke(poolsGameHistory.map {
                        // Mapping produces a new list, so the caller does not hold the mutable
                        // backing list.
                        it
                    })
                })
        }
    }

    /**
     * Same flow as getPoolsHistory, using the points fields and no extra filter before grouping.
     */
    fun getPointsHistory(callback: (List<GameHistory.Info>) -> Unit) {
        if (!pointsStopApi && !pointsApiInProgress) {
            pointsApiInProgress = true
            apiServicesWallet.getPointsHistory(pointsOffset++).execute(
                callback = {
                    pointsApiInProgress = false
                    pointsGameHistory.removeWhen {
                        it.isHeading || it.isLoading
                    }

                    if (it.success) {
                        pointsGameHistory += it.info
                        pointsStopApi =
                            it.info.size < 15
                    } else {
                        pointsStopApi = true
                    }

                    /*Creation Date wise grouping*/
                    val groupMap = pointsGameHistory.groupBy { it.creationDate }
                    pointsGameHistory.clear()
                    groupMap.forEach { (t, u) ->
                        pointsGameHistory.add(GameHistory.Info(isHeading = true, creationDate = t))
                        pointsGameHistory.addAll(u)
                    }

                    /*Add paging loader when more records are available*/
                    if (!pointsStopApi) pointsGameHistory.add(GameHistory.Info(isLoading = true))
                    callback.invoke(pointsGameHistory.map {
                        it
                    })
                })
        }
    }

    /**
     * Same flow as getPoolsHistory, using the deals fields.
     */
    fun getDealsHistory(callback: (List<GameHistory.Info>) -> Unit) {
        if (!dealsStopApi && !dealsApiInProgress) {
            dealsApiInProgress = true
            apiServicesWallet.getDealsHistory(dealsOffset++).execute(
                callback = {
                    dealsApiInProgress = false
                    dealsGameHistory.removeWhen {
                        it.isHeading || it.isLoading
                    }

                    if (it.success) {
                        dealsGameHistory += it.info
                        dealsStopApi =
                            it.info.size < 15
                    } else {
                        dealsStopApi = true
                    }

                    /*Creation Date wise grouping*/
                    val groupMap = dealsGameHistory.groupBy { it.creationDate }
                    dealsGameHistory.clear()
                    groupMap.forEach { (t, u) ->
                        dealsGameHistory.add(GameHistory.Info(isHeading = true, creationDate = t))
                        dealsGameHistory.addAll(u)
                    }

                    /*Add paging loader when more records are available*/
                    if (!dealsStopApi) dealsGameHistory.add(GameHistory.Info(isLoading = true))
                    callback.invoke(dealsGameHistory.map {
                        it
                    })
                })
        }
    }

    /**
     * Unlike the other loaders, it sends no offset, and a successful response replaces the list
     * instead of appending to it.
     */
    fun getJaxCompletedList(callback: (List<GameHistory.Info>) -> Unit) {
        if (!jaxCompletedStopApi && !jaxCompletedApiInProgress) {
            jaxCompletedApiInProgress = true
            // A null response returns immediately, skipping the rest of the callback.
            apiServicesWallet.getJaxCompletedList()?.execute(null,
                callback = {
                    it ?: return@execute
                    list.clear()
                    log("alexdev",it.info.jaxClub.size)
                    it.info.jaxClub.forEach { it ->
                        val number = it.config.jax_type
                            .substring(3)
                            .toInt()
                        // Won amount is the sum of wonAmt over every entry in userRanks.
                        var totalTokens = 0.0
                        it.userRanks.forEach {
                            totalTokens += it.wonAmt
                        }
                        // Finds the largest purchase_key, starting from 0. If no key exceeds 0,
                        // only purchases whose key equals 0 match below.
                        var purchaseKey = 0
                        it.purchases.forEach {
                            if (purchaseKey < it.purchase_key!!) {
                                purchaseKey = it.purchase_key!!
                            }
                        }
                        // Every purchase with the highest key is selected, but only the first one
                        // is used.
                        val filter =
                            it.purchases.filter { it.purchase_key == purchaseKey }
                        val filterElement = filter.getOrNull(0)
                        if (filterElement != null) {
                            // Games played is derived from the selected purchase. With number 10
                            // and tokens 150, divide is 3 and subtract is 7, giving "7/10 Games".
                            val divide = filterElement.tokens.div(50)
                            val subtract = number.minus(divide)
                            // A club with no matching purchase adds no row. The buy-in falls back
                            // to new_user_price1 when tickets is 0, and the mode shows FREEROLL
                            // unless freeroll_category is NOT_FREEROLL.
                            list.add(
                                GameHistory.Info(
                                    buyInAmount = if(it.config.tickets == 0)it.config.new_user_price1 else it.config.tickets.toDouble(),
                                    totalPlayers = it.totalJoins,
                                    mode = if (it.config.freeroll_category == "NOT_FREEROLL") "JAX ${
                                        it.config.jax_type.substring(
                                            3
                                        )
                                    }" else "FREEROLL",
                                    creationDate = convertTimestampToCustomFormat(it.config.game_start_time),
                                    creationTime = extractDateFromTimestampString(it.config.game_start_time),
                                    wonAmount = totalTokens,
                                    gamesPlayed = "$subtract/$number Games",
                                    config = it.config.toJson(),
                                    entryCount = it.purchases.size,
                                    refTxnId = it.config.jax_tourney_id.toString()
                                )
                            )
                        }
                    }
                    jaxCompletedApiInProgress = false
                    jaxCompletedGameHistory.removeWhen {
                        it.isHeading || it.isLoading
                    }

                    val jaxClubModel = GameHistory(list)
                    if (it.success) {
                        // Clearing here makes each successful response a full replacement, not an
                        // extra page.
                        jaxCompletedGameHistory.clear()
                        jaxCompletedGameHistory += jaxClubModel.info
                        // The same 15-row threshold decides whether a loader row is appended,
                        // although no later JAX request sends an offset.
                        jaxCompletedStopApi =
                            jaxClubModel.info.size < 15
                    } else {
                        jaxCompletedStopApi = true
                    }

                    /*Creation Date wise grouping*/
                    val groupMap = jaxCompletedGameHistory.groupBy { it.creationDate }
                    jaxCompletedGameHistory.clear()
                    groupMap.forEach { (t, u) ->
                        jaxCompletedGameHistory.add(GameHistory.Info(isHeading = true, creationDate = t))
                        jaxCompletedGameHistory.addAll(u)
                    }

                    /*Add paging loader when more records are available*/
                    if (!jaxCompletedStopApi) jaxCompletedGameHistory.add(GameHistory.Info(isLoading = true))
                    callback.invoke(jaxCompletedGameHistory.map {
                        it
                    })
                })
        }

    }

    /**
     * Formats the clock time after the "T" as 12-hour text. For example, "T14:05:00" gives "2:05
     * PM", "T00:30:00" gives "12:30 AM", and "T12:10:00" gives "12:10 PM".
     */
    private fun extractDateFromTimestampString(timestampString: String): String {
        val parts = timestampString.split("T")
        // Assumes the input contains a "T" followed by at least five characters shaped like HH:MM.
        val dateStr = parts[1].substring(0,5)
        var dateAndTime=""
        // Hours from 13 upward lose 12, and PM hours are printed without a leading zero.
        val hour = dateStr.substring(0,2).toInt()
        if (hour>=12) {
             dateAndTime = (if (hour > 12) hour - 12 else hour).toString()+ dateStr.substring(2) + " PM"
        }else{
             // Morning hours keep their two-digit text, so "T09:15" gives "09:15 AM", while hour 0
             // becomes 12.
             dateAndTime = (if (hour == 0) "12" else dateStr.substring(0,2)) + dateStr.substring(2) + " AM"
        }

        return dateAndTime
    }

    /**
     * Reorders a timestamp into day-month-year text, discarding the time. Because this text is the
     * grouping key, games from the same day share one heading.
     */
    private fun convertTimestampToCustomFormat(timestampString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val outputFormat = SimpleDateFormat("dd-MM-yyyy")
        // parse throws ParseException when the text does not match the input pattern.
        val date = inputFormat.parse(timestampString) as Date
        return outputFormat.format(date)
    }

}
