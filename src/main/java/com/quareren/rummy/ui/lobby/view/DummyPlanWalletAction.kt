/*
 * Zero-argument callback that calls onWalletClicked on the held HomeActivity.
 */
package com.quareren.rummy.ui.lobby.view

import kotlin.jvm.internal.Lambda

internal class DummyPlanWalletAction(private val homeActivity: HomeActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        homeActivity.onWalletClicked()
    }
}
