/*
 * Predicate that rejects seven keys, among them "Points Range", "Drop", "Auto Drop" and "Table
 * Winner"; any other key passes.
 */
package com.quareren.rummy.ui.game.view

object PoolTournamentCategoryFilter : (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        return key != "Points Range" && key != "Drop" && key != "Full Counts Per Player" && key != "Elimination Per Player" &&
                key != "F+E" && key != "Auto Drop" && key != "Table Winner"
    }
}
