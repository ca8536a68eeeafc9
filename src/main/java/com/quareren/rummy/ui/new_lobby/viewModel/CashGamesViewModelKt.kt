/*
 * Holds the file-level plan list that PlanUpdateApplyAction falls back on.
 */
@file:JvmName("CashGamesViewModelKt")

package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

var cashGames = listOf<CashGamesPlans>()
