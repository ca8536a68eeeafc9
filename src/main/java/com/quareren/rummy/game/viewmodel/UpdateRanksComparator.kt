/*
 * Sorts LbMember values by ascending entryNumber, comparing them with compareValues.
 */
package com.quareren.rummy.game.viewmodel

import com.quareren.rummy.lobby.data.LbMember

class UpdateRanksComparator<T> : Comparator<LbMember> {
    override fun compare(o1: LbMember, o2: LbMember): Int {
        return compareValues(o1.entryNumber, o2.entryNumber)
    }
}
