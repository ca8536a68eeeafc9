/*
 * Sorts by priority with the largest first: for priorities 4 and 9 the result is positive, so 9 is
 * placed before 4.
 */
package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator

class PopupPriorityComparatorSeventh<T> : Comparator<PopupInfo> {
    override fun compare(info1: PopupInfo, info2: PopupInfo): Int =
        compareValues(info2.priority, info1.priority) // descending order
}
