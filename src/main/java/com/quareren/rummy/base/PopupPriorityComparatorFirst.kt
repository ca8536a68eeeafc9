package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator

class PopupPriorityComparatorFirst<T> : Comparator<PopupInfo> {
    override fun compare(o1: PopupInfo, o2: PopupInfo): Int {
        // The arguments go to compareValues swapped, with o2 first and o1 second.
        return compareValues(o2.priority, o1.priority)
    }
}
