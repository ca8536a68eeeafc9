/*
 * Zero-argument function object forwarding every call to viewModel.addGroup(true).
 */
package com.quareren.rummy.ui.game.view

internal class AddGroupTrueActionC(val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }
}
