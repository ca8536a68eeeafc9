/*
 * Tap targets for banners; BannerFragment compares banner_destination strings against these names
 * to pick the screen to open.
 */
package com.quareren.rummy.ui.new_lobby.view

enum class BannerDestination {
    PAGE_REFER_AND_EARN,
    PAGE_SUBSCRIPTION_COMPARISON,
    PAGE_JAX_CLUB_GAME_PAGE,
    PAGE_TRIAL_SUBSCRIPTION_PAGE,
    WEB_REDIRECTION,
    PAGE_CLUB,
    TOURNAMENT_APP,
    PAGE_ADD_BALANCE
}
