/*
 * Calls viewModel.addGroup(true), while AddGroupFalse passes false to the same method.
 */
package com.quareren.rummy.ui.game.view

import kotlin.jvm.internal.Lambda

internal class AddGroupTwo(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }
}
