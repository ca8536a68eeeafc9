/*
 * Reports a change when two nullable flags differ; null equals only null.
 */
package com.quareren.rummy.ui.game.viewModel

private object PointsWatchModeChanged :
    (Boolean?, Boolean?) -> Boolean {
    override fun invoke(t1: Boolean?, t2: Boolean?) = t1 != t2
}
