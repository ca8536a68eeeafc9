package com.quareren.rummy.ui.special_leaderboard.viewmodel

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails

/**
 * Every assignment, null included, passes the current cash game plans to notify; nothing happens
 * when there is no activity or no plans.
 */
var specialLeaderboardList: ArrayList<SpecialLeaderboardDetails.SpecialLeaderboardItem>? = null
    set(value) {
        field = value
        currentActivity?.cashGamesViewModel?.cashGamesPlans?.let {
            notify(it)
        }
    }
var specialLeaderboardWinnersList: ArrayList<String>? = null
var specialLbAdapterLoaded = false
var userRegistered = false
