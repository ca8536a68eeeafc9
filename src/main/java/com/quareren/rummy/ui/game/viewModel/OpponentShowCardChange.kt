/*
 * Reports a change when two string pairs differ in string form; two nulls count as unchanged.
 */
package com.quareren.rummy.ui.game.viewModel

internal object OpponentShowCardChange : OpponentShowCardDeduper {
    override fun invoke(a: Pair<String, String>?, b: Pair<String, String>?): Boolean =
            a?.toString() != b?.toString()
}
