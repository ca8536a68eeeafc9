/*
 * Forwards the banner it receives to the fragment's onSpecialLbLikeClicked handler without
 * changing or checking it.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo

class CashGamesSpecialLbLikeListener(private val receiver: CashGamesFragment)
    : (UserProfileDetailsInfo.Banner) -> Unit
{
    override fun invoke(it: UserProfileDetailsInfo.Banner)
    {
        receiver.onSpecialLbLikeClicked(it)
    }
}
