/*
 * Calls the view model's addGroup with false, while the sibling AddGroup actions pass true.
 */
package com.quareren.rummy.ui.game.view

import kotlin.jvm.internal.Lambda

internal class AddGroupFalse(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(false)
    }
}
