/*
 * Predicate that keeps every key except "Points Range" and "Drop".
 */
package com.quareren.rummy.ui.game.view

object ExpectedPointsCategoryFilter : (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        return key != "Points Range" && key != "Drop"
    }
}
