/*
 * Enumerates two banner kinds, LOBBY and OFFERS, carrying no extra data.
 */
package com.quareren.rummy.lobby.ui.activity

enum class BannerType {
    LOBBY,
    OFFERS
}
