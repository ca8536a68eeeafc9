/*
 * Builds the lobby's cash-game list from a fresh plan list and hands it to CashGamesAdapter. The
 * plans are copied through JSON, and then extra rows are inserted: a trending K11 match after the
 * last Points plan, profile banners after the last plan of their format, and the special
 * leaderboard after the last Pools plan. Each insertion happens only when at least one REAL plan
 * exists. If the row count changed, the whole list is submitted on the main thread. Otherwise the
 * adapter's list is swapped in place and only changed rows are refreshed.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.k11.viewmodel.trendingK11Match
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardList

class SubmitListTask(
    private val newList: List<CashGamesPlans>?,
    private val showPromotion: Boolean,
    private val adapter: CashGamesAdapter
) : () -> Unit {

    override fun invoke() {
        val updateList = arrayListOf<CashGamesPlans>()

        // Serializing and parsing back with gson gives new CashGamesPlans objects rather than
        // newList's instances. A null newList or a null JSON string leaves updateList empty.
        newList?.let {
            it.toJson()?.let { u ->
                gson.fromJson<List<CashGamesPlans>>(u, object : TypeToken<List<CashGamesPlans>>() {}.type)
            }
        }?.let {
            updateList.addAll(it)
        }

        // The K11 row needs all three conditions: a non-Play-Store build, showPromotion set, and a
        // trendingK11Match present.
        if (!isFromPlayStore && showPromotion && trendingK11Match != null) {
            if (updateList.any { it.mode == "REAL" }) {
                // Example: formats [Points, Points, Pools] give index 1. Size 3 is not 2, so the
                // row goes in at 2, between the last Points plan and the Pools plan. With no
                // Points plan, or with Points last, the row is appended.
                val index = updateList.indexOfLast { it.format == "Points" }
                if (index == -1) {
                    updateList.add(CashGamesPlans(trendingK11Match = trendingK11Match))
                } else if (updateList.size == index + 1) {
                    updateList.add(CashGamesPlans(trendingK11Match = trendingK11Match))
                } else {
                    updateList.add(index + 1, CashGamesPlans(trendingK11Match = trendingK11Match))
                }
            }
        }

        // Banners are read only when the adapter's context is HomeActivity, whose profileViewModel
        // holds the current profile info. With no info yet, all three banners stay null and no
        // banner row is added.
        if (adapter.context is HomeActivity && adapter.showBanners) {
            val profileInfo =
                ((adapter.context as HomeActivity).profileViewModel
                    .userProfileInfo.value)?.format
            var poolsBanner: UserProfileDetailsInfo.Banner? = null
            var pointsBanner: UserProfileDetailsInfo.Banner? = null
            var dealsBanner: UserProfileDetailsInfo.Banner? = null
            if (profileInfo != null) {
                // If several entries share a format name, the last one with a non-null inner
                // banner wins. Other format names are ignored.
                for (format in profileInfo) {
                    when (format.format) {
                        "Pools" -> {
                            if (format.banner?.banner != null) {
                                poolsBanner = format.banner
                            }
                        }
                        "Deals" -> {
                            if (format.banner?.banner != null) {
                                dealsBanner = format.banner
                            }
                        }
                        "Points" -> {
                            if (format.banner?.banner != null) {
                                pointsBanner = format.banner
                            }
                        }
                    }
                }
            }

            // Insertions run in the order Pools, Points, Deals, and each one recomputes its index,
            // so rows inserted earlier shift the positions that later ones see.
            if (poolsBanner != null) {
                if (updateList.any { it.mode == "REAL" }) {
                    val index = updateList.indexOfLast { it.format == "Pools" }
                    if (index == -1) {
                        updateList.add(CashGamesPlans(banner = poolsBanner))
                    } else if (updateList.size == index + 1) {
                        updateList.add(CashGamesPlans(banner = poolsBanner))
                    } else {
                        updateList.add(index + 1, CashGamesPlans(banner = poolsBanner))
                    }
                }
            }

            if (pointsBanner != null) {
                if (updateList.any { it.mode == "REAL" }) {
                    val index = updateList.indexOfLast { it.format == "Points" }
                    if (index == -1) {
                        updateList.add(CashGamesPlans(banner = pointsBanner))
                    } else if (updateList.size == index + 1) {
                        updateList.add(CashGamesPlans(banner = pointsBanner))
                    } else {
                        updateList.add(index + 1, CashGamesPlans(banner = pointsBanner))
                    }
                }
            }

            if (dealsBanner != null) {
                if (updateList.any { it.mode == "REAL" }) {
                    val index = updateList.indexOfLast { it.format == "Deals" }
                    if (index == -1) {
                        updateList.add(CashGamesPlans(banner = dealsBanner))
                    } else if (updateList.size == index + 1) {
                        updateList.add(CashGamesPlans(banner = dealsBanner))
                    } else {
                        updateList.add(index + 1, CashGamesPlans(banner = dealsBanner))
                    }
                }
            }
        }

        // Skipped inside MultiTableGameActivity or when fromSplLeaderboard is set. It also needs
        // showBanners and a non-empty specialLeaderboardList.
        if (currentActivity !is MultiTableGameActivity && !adapter.fromSplLeaderboard) {
            if (!specialLeaderboardList.isNullOrEmpty()) {
                if (updateList.any { it.mode == "REAL" } && adapter.showBanners) {
                    // The leaderboard row goes after the last Pools plan, using the same
                    // append-or-insert rule as the K11 row.
                    val index = updateList.indexOfLast { it.format == "Pools" }
                    if (index == -1) {
                        updateList.add(
                            CashGamesPlans(
                                specialLeaderboardContent = specialLeaderboardList
                            )
                        )
                    } else if (updateList.size == index + 1) {
                        updateList.add(
                            CashGamesPlans(
                                specialLeaderboardContent = specialLeaderboardList
                            )
                        )
                    } else {
                        updateList.add(
                            index + 1,
                            CashGamesPlans(
                                specialLeaderboardContent = specialLeaderboardList
                            )
                        )
                    }
                }
            }
        }

        // A change in row count hands the whole list to submitListInternal on the main thread.
        if (adapter.currentList.size != updateList.size) {
            runOnMain {
                adapter.submitListInternal(updateList)
            }
        } else {
            // With equal sizes, currentList is replaced directly and rows are compared by
            // position, so previousList[index] is always in range. A plan that moved is compared
            // against whatever now sits at its old index.
            val previousList = adapter.currentList
            adapter.currentList = updateList

            // A missing user list on either side counts as a change
            updateList.forEachIndexed { index, item ->
                if (previousList[index].activeUsersCount != item.activeUsersCount
                    || (previousList[index].activeUsersList?.joinToString { it.userName } ?: "b")
                    != (item.activeUsersList?.joinToString { it.userName } ?: "n") || item.format == "Points"
                ) {
                    // Every Points row is notified on each same-size update, even when its count
                    // and user names match.
                    runOnMain {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
