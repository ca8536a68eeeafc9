package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator
import x7.e_2

class PopupPriorityComparatorFifth<T> : Comparator<PopupInfo> {
    /**
     * The second parameter's priority is passed as e_2.s's first argument.
     */
    override fun compare(info1: PopupInfo, info2: PopupInfo): Int = compareValues(info2.priority, info1.priority)
}
