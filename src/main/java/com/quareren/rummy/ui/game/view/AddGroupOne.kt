/*
 * Calls viewModel.addGroup(true), which is the same effect as AddGroupTwo and AddGroupThree.
 */
package com.quareren.rummy.ui.game.view

import kotlin.jvm.internal.Lambda

internal class AddGroupOne(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.addGroup(true)
    }
}
