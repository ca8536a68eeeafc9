package com.quareren.rummy.utils

/**
 * Periods of the profile's game stats (gameReports/getGameStats filter). The chosen one is kept in
 * the PROFILE_STATS_FILTER preference; TODAY is the default.
 */
enum class ProfileStatusType(val type: String) {
    TODAY("today")
}
