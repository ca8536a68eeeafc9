/*
 * Shows a success or failure alert for the subscription reply, with the text "Success" or the
 * response description and a value of 4000. The alert is closed through ResultDialogDismiss.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseModel

internal class SubscriptionResultHandler(private val fragment: DealsGameFragment) : (BaseModel) -> Unit {
    override fun invoke(response: BaseModel) {
        fragment.successFailureGameAlert(
            response.success,
            if (response.success) "Success" else response.description,
            4000
        ) { confirmed, dialog -> ResultDialogDismiss(response, fragment).invoke(confirmed, dialog) }
    }
}
