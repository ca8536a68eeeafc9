package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

/** Game-format tests of the tourney lists ("ko", "points", "6p-deals" ... in configDetails.format). */
object ListStringUtils {
    fun hasFormat(item: ActiveTournamentsInfo, format: String): Boolean = item.configDetails.format.equals(format, ignoreCase = true)

    /** The deals variants ("6p-deals") are told apart by the same format string. */
    fun hasTag(item: ActiveTournamentsInfo, tag: String): Boolean = item.configDetails.format == tag
}
