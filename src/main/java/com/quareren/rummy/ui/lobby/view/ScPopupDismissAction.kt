/*
 * Dismiss callback that marks the SC popup as hidden in the cash games view model, then checks for
 * a promotional popup only when the user is logged in.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.extensions.isLoggedIn
import kotlin.jvm.internal.Lambda

internal class ScPopupDismissAction(private val homeActivity: HomeActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        homeActivity.cashGamesViewModel.isSCPopupVisible = false
        if (isLoggedIn()) homeActivity.checkPromotionalPopup()
    }
}
