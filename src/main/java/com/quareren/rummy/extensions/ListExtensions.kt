package com.quareren.rummy.extensions

import com.quareren.rummy.ui.game.viewModel.Card

infix fun MutableList<Card>.removeCard(card: Card) {
    // Only the first card with a matching uid is removed. Nothing happens if none matches.
    val index = indexOfFirst { it.uid == card.uid }
    if (index != -1) {
        removeAt(index)
    }
}

/**
 * Removes every match and returns true if at least one was removed.
 */
inline fun <E> MutableList<E>.removeWhen(predicate: (E) -> Boolean): Boolean {
    var result = false
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
            result = true
        }
    }
    return result
}

fun main() {
    val dataList = listOf("a","b","c")
    println(dataList.take(2,10))
}

/**
 * Copies `to` items starting at `from`; a negative `to` walks backwards and prepends.
 * Copying stops silently at the first index out of range.
 */
fun <T> List<T>.take(from : Int, to:Int) : List<T> {
    val r = mutableListOf<T>()
    try {
        if (to < 0) {
            // With to = -2 and from = 2, i takes 0 then -1, and prepending gives [this[1],
            // this[2]].
            for (i in 0 downTo (to+1)) {
                r.add(0,this[i+from])
            }
        }
        else {
            // With to = 0, the range is empty and an empty list is returned.
            for (i in 0..(to-1)) {
                r.add(this[i+from])
            }
        }
    }
    catch (e : Exception) {
    }
    return r
}
