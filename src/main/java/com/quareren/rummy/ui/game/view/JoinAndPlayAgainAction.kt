/*
 * This checks the wallet balance before joining a deals table. With no balance data, it shows an
 * insufficient-balance alert that closes the game. Otherwise, it requests a join and observes the
 * returned LiveData. Each emitted result goes through handleJoinResult. On success, that runs the
 * optional callback, refreshes the wallet and asks the lobby view model to swap in the new table.
 * On failure, it picks a UI from errorCode.
 */
package com.quareren.rummy.ui.game.view

import com.github.salomonbrys.kotson.jsonObject
import android.content.Intent
import androidx.lifecycle.Observer
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

/**
 * tokenId is passed as the club config id both to the join request and to the replacement game's
 * payload.
 */
class JoinAndPlayAgainAction(val fragment: DealsGameFragment,private val tokenId:String,private val callback: (() -> Unit)?):(AvailableBalanceResponseDeals?, String) -> Unit {

    companion object {
        /**
         * Error codes 1, 2 and 3 map to the upgrade popup, the maintenance sheet and the
         * restricted sheet. Any other failure shows the description in a snackbar.
         */
        private fun handleJoinResult(callback: (() -> Unit)?,fragment: DealsGameFragment,tokenId: String,model: AnyModel) {
            if (model.success) {
                // A failure in the callback or the wallet refresh is only printed, so the game
                // replacement below still runs.
                try {
                    callback?.invoke()
                    fragment.walletViewModel.getWalletDetailsByToken()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The payload is built from model.info: table id, pool id, deal mode, and the plan
                // and config details. isFree is true only when planDetails.mode equals PLAY.
                fragment.lobbyViewModel.replaceGame(
                    fragment.intent["uid"].string,
                    jsonObject(
                        "type" to "deals",
                        "tableId" to model.info["tableId"],
                        "poolId" to model.info["planDetails"]["poolId"],
                        "dealsMode" to model.info["planDetails"]["dealMode"],
                        "planDetails" to model.info["planDetails"],
                        "configDetails" to model.info["configDetails"],
                        "clubConfigId" to tokenId,
                        "isFree" to (model.info["planDetails"]["mode"].string == "PLAY")
                    )
                )
            } else if (model.errorCode == 1) {
                (fragment.activity as? BaseActivity)?.showSubscriptionUpgradePopup(
                    R.drawable.bell_icon_with_border,
                    "It’s Time to Upgrade.",
                    "You have reached maximum \nNo Commission limit.",
                    "UPGRADE"
                ) {
                    // The popup's button opens HomeActivity at its offers destination, subject to
                    // the guard below.
                    fragment.activity?.let {
                        // Do not stack a new screen over a running multi-table game
                        if(HomeActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity ==null || currentActivity !is MultiTableGameActivity) {
                            "$$$ launchActivity".log(HomeActivity::class.simpleName)
                            val intent = Intent(it,HomeActivity::class.java)
                            intent.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                            fragment.startActivityForResult(intent,-1,null)
                        }
                    }
                }
            } else if (model.errorCode == 2) {
                fragment.activity?.let { activity ->
                    activity.showMaintenanceAndServerErrorBottomSheet()
                }
            } else if(model.errorCode == 3){
                fragment.showRestrictedBottomSheetDialog(model.description)
            } else {
                fragment.showSnack(model.description)
            }
        }
    }

    override fun invoke(deals: AvailableBalanceResponseDeals?, amountType: String) {
        // A null balance response is treated as insufficient funds, and dismissing the alert
        // finishes the game screen.
        if (deals == null) {
            fragment.activity?.let {
                it.gameAlert(fragment.getString(R.string.oops), "Insufficient balance. Please top up your wallet and try again.", fragment.getString(R.string.ok), "") { _, dialog ->
                    dialog.dismiss()
                    fragment.finish()
                }
            }
        } else {
            // The join uses the fragment's plan id and the entry fee from the balance response.
            // purchaseId is the first jaxStatus data entry's id, or an empty string when jaxStatus
            // or its data is null.
            val data = fragment.dealsViewModel.joinTable(
                fragment.planId,
                deals.info.totalEntryFee,
                amountType = amountType,
                clubConfigId = tokenId,
                purchaseId = fragment.jaxStatus?.data?.get(0)?.purchaseId ?: ""
            )
            // The observer is bound to the view lifecycle, so every emission while the view lives
            // is handled again.
            data.observe(
                fragment.viewLifecycleOwner,
                Observer { model: AnyModel -> handleJoinResult(callback, fragment, tokenId, model) }
            )
        }
    }
}
