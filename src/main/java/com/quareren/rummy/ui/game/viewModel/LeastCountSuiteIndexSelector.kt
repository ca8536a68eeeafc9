/*
 * Uses a card's position in suites as its sort key, or -1 when the suite is absent.
 */
package com.quareren.rummy.ui.game.viewModel

import kotlin.jvm.functions.Function1 as ResultCallback

internal object LeastCountSuiteIndexSelector : ResultCallback<Card, Comparable<*>> {
    override operator fun invoke(it: Card): Comparable<*> {

        return suites.indexOf(it.suite)
    }
}
