/*
 * Puts higher priorities earlier: for priorities 5 and 1, compare returns negative, keeping 5
 * first.
 */
package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator

class PopupPriorityComparatorSecond<T> : Comparator<PopupInfo> {
    override fun compare(p1: PopupInfo, p2: PopupInfo): Int = compareValues(p2.priority, p1.priority)
}
