/*
 * Treats GameTrigger values as changed when either is null or their start times differ in
 * milliseconds.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.GameTrigger

internal object GameTriggerChange : GameTriggerDeduper {
    override fun invoke(a: GameTrigger?, b: GameTrigger?): Boolean =
            a == null || b == null || a.startTime.getTime() != b.startTime.getTime()
}
