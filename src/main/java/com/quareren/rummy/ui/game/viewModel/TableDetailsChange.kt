/*
 * Treats table details as changed when either is null or the _id, gameId or start time differ.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.TableDetails

internal object TableDetailsChange : TableDetailsDeduper {
    override fun invoke(a: TableDetails?, b: TableDetails?): Boolean =
        a == null || b == null || a._id != b._id || a.gameId != b.gameId || a.startTime.getTime() != b.startTime.getTime()
}
