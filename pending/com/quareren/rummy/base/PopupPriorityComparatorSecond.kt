package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator
import x7.e_2

class PopupPriorityComparatorSecond<T> : Comparator<PopupInfo> {
    /**
     * p2 is passed before p1, which is the reverse of the parameter order.
     */
    override fun compare(p1: PopupInfo, p2: PopupInfo): Int = e_2.s(p2.priority, p1.priority)
}
