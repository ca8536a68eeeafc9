/*
 * Dialog result handler that, whatever the confirm flag, closes the dialog, sorts the model's
 * cards and then calls notify on cardGroups so observers see the new order.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.notify
import com.quareren.rummy.components.PartialDialog

class SortAfterDialog(private val model: PoolsGameViewModel) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(confirm: Boolean, pd: PartialDialog) {
        pd.dismiss()
        model.sortCards()
        model.cardGroups.notify()
    }
}
