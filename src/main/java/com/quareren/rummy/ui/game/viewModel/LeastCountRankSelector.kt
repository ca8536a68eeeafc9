/*
 * Gives each card the sort key 14 minus its rule's first order value, so a value of 13 maps to 1.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper
import kotlin.jvm.functions.Function1 as ResultCallback

internal object LeastCountRankSelector : ResultCallback<Card, Comparable<*>> {
    override operator fun invoke(it: Card): Comparable<*> {
        return 14 - (HashHelper.findRule(it, cardRules).order[0] as Number).toInt()
    }
}
