/*
 * Reports a change when two Droptype/flag pairs differ in string form; two nulls count as
 * unchanged.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Droptype

internal object DropEnabledChange : DropEnabledDeduper {
    override fun invoke(a: Pair<Droptype, Boolean>?, b: Pair<Droptype, Boolean>?): Boolean =
            a?.toString() != b?.toString()
}
