/*
 * Each call schedules the view model's show data to be cleared 3000 ms later.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.timeOut

class ShowDataTimeoutAction(val viewModel: PoolsGameViewModel) : () -> Unit {
    override fun invoke() {
        timeOut(3000) {
            viewModel.clearShowData()
        }
    }
}
