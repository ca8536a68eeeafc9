/*
 * Handles the result of a Jax club purchase. On success it confirms with a toast and reloads the
 * club configuration and tourney pass info. On failure it opens the club details screen with the
 * club attached as a JSON extra.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity

class JaxClubPurchaseCallback(private val lobbyFragment: LobbyTournamentsFragment, private val jaxClub: JaxClubConfig.Info) :
    Function1<BaseModel, Unit> {

    override fun invoke(it: BaseModel) {
        // success is nullable, so a null value counts as failure and leads to the details screen.
        if (it.success == true) {
            lobbyFragment.activity?.showToast("Joined Jax Tourney")
            lobbyFragment.jaxViewModel.getJaxClubConfiguration()
            // Called without a callback here, unlike the call in CanBuyAgainAction, which chains
            // TourneyPassCallback.
            lobbyFragment.jaxViewModel.getTourneyPassInfo()
        } else {
            val extraPutter = PurchaseLaunchExtra(jaxClub)
            val activity = lobbyFragment.activity
            // Don't start a multi-table game screen on top of one that is already showing
            if (activity != null && (JaxClubDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", JaxClubDetailsActivity::class.simpleName)
                val intent = Intent(activity, JaxClubDetailsActivity::class.java)
                extraPutter(intent)
                // Request code -1 means no result comes back to the fragment.
                lobbyFragment.startActivityForResult(intent, -1, null)
            }
        }
    }

}
