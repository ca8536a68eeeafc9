/*
 * Each constant's type string equals its own name, so both match exactly.
 */
package com.quareren.rummy.ui.game.model

enum class UsernameUpdateStatus(val type: String) {
    REGISTERED("REGISTERED"),
    UPDATED("UPDATED"),
    CONVERTED("CONVERTED")
}
