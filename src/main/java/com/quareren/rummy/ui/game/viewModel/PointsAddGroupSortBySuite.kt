/*
 * Sort key for a card: its suite's index in suites, -1 when absent.
 */
package com.quareren.rummy.ui.game.viewModel

private object PointsAddGroupSortBySuite :
    (Card) -> Comparable<*> {
    override fun invoke(p1: Card) = suites.indexOf(p1.suite)
}
