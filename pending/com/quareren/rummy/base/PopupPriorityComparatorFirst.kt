package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator
import x7.e_2

class PopupPriorityComparatorFirst<T> : Comparator<PopupInfo> {
    override fun compare(o1: PopupInfo, o2: PopupInfo): Int {
        // The arguments go to e_2.s swapped, with o2 first and o1 second.
        return compareValues(o2.priority, o1.priority)
    }
}
