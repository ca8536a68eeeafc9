/*
 * Lists the three places a banner can send the user.
 */
package com.quareren.rummy.lobby.ui.activity

enum class BannerDestination {
    LOBBY_POPUP,
    WEB_REDIRECTION,
    PAGE_ADD_BALANCE
}
