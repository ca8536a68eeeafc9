/*
 * Banner placements; BannerFragment matches these names as substrings of a banner's type.
 */
package com.quareren.rummy.ui.new_lobby.view

enum class BannerType {
    LOBBY,
    OFFERS,
    HAMBURGER_MENU,
    OFFERS2
}
