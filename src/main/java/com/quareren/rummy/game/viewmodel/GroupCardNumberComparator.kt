package com.quareren.rummy.game.viewmodel

// Orders cards by the number that follows their first character.
class GroupCardNumberComparator<T> : Comparator<String> {
    override fun compare(s1: String, s2: String): Int {
        // Numeric order, so "x9" sorts before "x10"; a non-numeric rest throws.
        return compareValues(Integer.parseInt(s1.substring(1)), Integer.parseInt(s2.substring(1)))
    }
}
