/*
 * Lists the three selectable setting modes, each with a string value.
 */
package com.quareren.rummy.utils

enum class SettingsSelectedType(val type: String) {
    REGULAR("Regular"),
    NIGHT("Night"),
    CUSTOM("Custom")
}
