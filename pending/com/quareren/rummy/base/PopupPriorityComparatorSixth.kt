package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator
import x7.e_2

class PopupPriorityComparatorSixth<T> : Comparator<PopupInfo> {
    /**
     * popupInfo2 comes first, so the arguments are deliberately swapped relative to compare.
     */
    override fun compare(popupInfo1: PopupInfo, popupInfo2: PopupInfo): Int =
        e_2.s(popupInfo2.priority, popupInfo1.priority)
}
