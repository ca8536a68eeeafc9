package com.quareren.rummy.game.viewmodel

// Orders cards by the number that follows their first character.
class CardNumberComparator<T> : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        // Numeric order, so "x9" sorts before "x10"; a non-numeric rest throws.
        return compareValues(Integer.parseInt(o1.substring(1)), Integer.parseInt(o2.substring(1)))
    }
}
