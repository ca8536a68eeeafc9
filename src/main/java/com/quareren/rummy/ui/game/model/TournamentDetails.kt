/*
 * Holds one tournament's fields as an immutable data class, whose equality, hashCode and copy
 * cover all seventeen properties.
 */
package com.quareren.rummy.ui.game.model

/**
 * Only groupId may be null, and previous_pools accepts elements of any type, so readers must cast
 * them.
 */
data class TournamentDetails(
    val _id: String,
    val active_pool: String,
    val contestOpenTime: Int,
    val current_active_pool: String,
    val isActive: Boolean,
    val isNotified: Boolean,
    val isPaymentSettled: Boolean,
    val jobScheduleStatus: String,
    val planId: String,
    val previous_pools: List<Any>,
    val startTime: Long,
    val status: String,
    val tables_assigned: String,
    val tournamentName: String,
    val tournamentUID: String,
    val groupId: String?,
    val user_in_tournament: Boolean
)
