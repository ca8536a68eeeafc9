package com.quareren.rummy.extensions

/** Main-thread handler for the player seats' turn timers; PlayerViewsNew clears it on every new turn. */
val mainHandler2 = android.os.Handler(android.os.Looper.getMainLooper())

/** Posts [callback] on [mainHandler2] after [time] ms, tagged with [token] so it can be removed by that token. */
fun timeOut2(time: Long, token: String, callback: () -> Unit): Boolean =
    mainHandler2.postAtTime(callback, token, android.os.SystemClock.uptimeMillis() + time)

/**
 * Re-sends the current value of an InstantLiveData to its observers (callers write it as notify()),
 * after running its afterUpdate on that value, so what afterUpdate keeps (the hand's flattedCard)
 * follows changes made in place.
 */
fun <T> com.quareren.rummy.livedata.InstantLiveData<T>.notify() {
    afterUpdate?.invoke(value)
    notifyUpdate()
}

/** Call form toDecimalFormat(value) of Number?.toDecimalFormat(). */
fun toDecimalFormat(value: Number?): String = value.toDecimalFormat()

/** Call form toDecimalFormat(value) of String?.toDecimalFormat(). */
fun toDecimalFormat(value: String?): String = value.toDecimalFormat()

/** Call form convertTorounded(value) of Number?.convertTorounded(). */
fun convertTorounded(value: Number?): String = value.convertTorounded()

/** Call form convertTorounded(value) of String?.convertTorounded(). */
fun convertTorounded(value: String?): String = value.convertTorounded()

/**
 * Client-side prize pool of a tournament plan for [players] seats (the detail screens' seek bar):
 * the entry fees of max(players, joined, minimum seats) less the plan's rake percent, kept between
 * minPrizePool and maxPrizePool (when set). The plan's winDistributions, which are laid out for
 * maxPrizePool, are scaled to that pool and cut to the winnersPercent share of the players.
 * Returns {"prizePool": Double, "winDistribution": [WinDistributions]}.
 */
fun calculateTournysWinnings(
    planDetails: com.quareren.rummy.ui.tournys.models.PlanDetails,
    players: Int,
    joinedPlayers: Int
): com.google.gson.JsonObject {
    val seats = maxOf(players, joinedPlayers, planDetails.formattedMinTables)
    val fees = seats.toDouble() * planDetails.entryFee
    var pool = fees - fees * planDetails.rake / 100
    val maxPool = (planDetails.maxPrizePool ?: 0).toDouble()
    if (maxPool > 0) pool = minOf(pool, maxPool)
    pool = maxOf(pool, planDetails.minPrizePool.toDouble()).roundOffTillSecondPlace()
    val scale = if (maxPool > 0) pool / maxPool else 1.0
    val winners = maxOf(1, kotlin.math.ceil(seats * planDetails.winnersPercent / 100).toInt())
    val distribution = planDetails.winDistributions.filter { it.startRank <= winners }.map {
        val endRank = minOf(it.endRank, winners)
        val prize = (it.prizeMoney * scale).roundOffTillSecondPlace()
        val users = endRank - it.startRank + 1
        it.copy(
            endRank = endRank,
            prizeMoney = prize,
            totalUsers = users,
            totalPrize = (prize * users).roundOffTillSecondPlace(),
            rankString = if (users > 1) "${it.startRank} - $endRank" else "${it.startRank}"
        )
    }
    return com.google.gson.JsonObject().apply {
        addProperty("prizePool", pool)
        add("winDistribution", com.google.gson.Gson().toJsonTree(distribution))
    }
}

/** Makes the view visible. */
fun android.view.View.show() {
    visibility = android.view.View.VISIBLE
}

/** Hides the view so it takes no layout space. */
fun android.view.View.hide() {
    visibility = android.view.View.GONE
}

/** The fragment of [activity] shown on top (the last visible one its fragment manager holds), or null. */
fun getVisibleFragment(activity: androidx.fragment.app.FragmentActivity): androidx.fragment.app.Fragment? =
    activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }

/**
 * A tournament of the lobby/tournament APIs as a club (JAX) entry, so the club screens and adapters
 * can show it: ids, name, prize, entry fee, registration end, players joined and seats, plan and config
 * carried over; times as ISO-8601 UTC strings.
 */
fun convertInJAX(info: com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo): com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info {
    val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
    return com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info(
        id = info._id,
        first_prize = info.firstprizepool,
        prizepool = info.totalPrizePool,
        price = info.planDetails.entryFee.toDouble(),
        entry_fee = info.planDetails.entryFee.toDouble(),
        purchase_start_time = iso.format(java.util.Date(info.purchase_start_time)),
        // Registration runs until the start; its seats are the plan's tables times their players.
        purchase_end_time = iso.format(java.util.Date(info.startTime)),
        usages = info.joinedUsers.toString(),
        available_codes = info.planDetails.formattedMaxTables,
        game_start_time = iso.format(java.util.Date(info.startTime)),
        jax_status = info.status,
        jax_type = info.tournamentName ?: "", // the details screen's title
        // A pool tourney's tag as the tourney lists label it ("101 Pool"); the details read its rules under "101_POOL".
        // Any other tourney's tile is tagged with its name.
        jax_tag = if (info.configDetails.format == "pools") "${info.configDetails.poolValue} Pool" else info.tournamentName ?: "",
        tooltip_tag = info.tooltip_tag,
        jax_tourney_id = info.TourneyId,
        tickets = info.ticketsAllowed,
        jax_color = info.jax_color,
        planDetails = info.planDetails,
        levels = info.levels,
        isJax = false,
        canBuyAgain = !info.userJoined,
        configDetails = info.configDetails
    )
}

/** An event property for BranchHelper.addEvent ("Amount" and amount); a null value is sent as "". */
infix fun String.and(value: Any?): Pair<String, Any> = Pair(this, value ?: "")

/** Plans the user has joined and is waiting or playing in (the set addPlanId/removePlanId keep). */
val activePlanIds: Set<String> get() = planIdsInProgress

/** True when [planId] is one of [activePlanIds]. */
fun checkPlanId(planId: String?): Boolean = planIdsInProgress.contains(planId)

/** The checked RadioButton of this group (throws when none is checked, as callers only ask after a check). */
fun android.widget.RadioGroup.checkedButton(): android.widget.RadioButton = findViewById(checkedRadioButtonId)
