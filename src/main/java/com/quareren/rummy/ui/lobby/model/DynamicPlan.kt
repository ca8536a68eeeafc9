/*
 * Holds one lobby plan: table status, filled spots and start time, one user and the active users,
 * with optional counts.
 */
package com.quareren.rummy.ui.lobby.model

data class DynamicPlan(
    val planId: String,
    val tableDetails: TableDetails,
    val userDetails: UserDetails,
    val activeUsers: List<UserDetails>,
    val activeUsersCount: Int? = null,
    val activeTablesCount: Int? = null,
    val ticketsSpotsFilled: Int? = null
) {
    /**
     * Only planId decides equality; table, user and count fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is DynamicPlan && other.planId == planId
    }

    override fun hashCode(): Int {
        return planId.hashCode()
    }

    data class UserDetails(
        val userName: String,
        val userProfilePic: String,
    ) {
        val formattedUserName: String
            get() = if (userName.length >= 8) {
                userName.substring(0, 5) + "..."
            } else {
                userName
            }

    }

    data class TableDetails(
        val status: String,
        val spotsFilled: Int,
        val startTime: Long,
    )

}
