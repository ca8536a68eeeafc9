/*
 * Turns the subscription response into a game alert with 4000 passed through. The alert shows
 * "Success" on success and otherwise the response's description, and PoolsResultDialogDismiss
 * handles the close.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseModel

internal class PoolsSubscriptionResultHandler(private val fragment: PoolsGameFragment) :
    (BaseModel) -> Unit {
    override fun invoke(response: BaseModel) {
        fragment.successFailureGameAlert(
            response.success,
            if (response.success) "Success" else response.description,
            4000,
            callback = PoolsResultDialogDismiss(response, fragment)
        )
    }
}
