/*
 * Orders PassInfo by ascending price with compareValues; a null PassInfo makes !! throw.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.ui.jacks_club.model.PassInfo

class PassInfoPriceComparator: Comparator<PassInfo> {
    override fun compare(o1: PassInfo?, o2: PassInfo?): Int {
        return compareValues(o1!!.price, o2!!.price)
    }
}
