/*
 * Response callback that shows the login bonus popup with the info amount only when success is
 * exactly true and info is non-null, so a null success counts as failure.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.offers.model.LoginBonusResponse
import kotlin.jvm.internal.Lambda

internal class LoginBonusResponseHandler(private val homeActivity: HomeActivity) : Lambda<Unit>(1), (LoginBonusResponse) -> Unit {
    override fun invoke(it: LoginBonusResponse) {
        if (it.success == true && it.info != null) {
            val amount = it.info!!.amount!!
            homeActivity.showLoginBonusPopup(amount)
        }
    }
}
