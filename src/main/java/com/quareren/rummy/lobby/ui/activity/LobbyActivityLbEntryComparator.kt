/*
 * Orders LbEntry values by entryNumber ascending, so entries numbered 3 and 1 sort as 1 then 3.
 */
package com.quareren.rummy.lobby.ui.activity

import com.quareren.rummy.lobby.data.LbEntry

class LobbyActivityLbEntryComparator : Comparator<LbEntry> {

    override fun compare(
        p0: LbEntry,
        p1: LbEntry,
    ): Int = compareValues(p0.entryNumber, p1.entryNumber)
}
