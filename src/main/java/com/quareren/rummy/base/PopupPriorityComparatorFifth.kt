package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator

class PopupPriorityComparatorFifth<T> : Comparator<PopupInfo> {
    /**
     * The second parameter's priority is compared first (descending order).
     */
    override fun compare(info1: PopupInfo, info2: PopupInfo): Int = compareValues(info2.priority, info1.priority)
}
