/*
 * True when the two nullable Booleans differ; null equals only null, so null versus false gives
 * true.
 */
package com.quareren.rummy.ui.game.viewModel

internal object NotEqualBooleans :
    kotlin.jvm.functions.Function2<Boolean?, Boolean?, Boolean> {

    override fun invoke(a: Boolean?, b: Boolean?): Boolean {
        return a != b
    }
}
