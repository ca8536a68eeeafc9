package com.quareren.rummy.ui.game.view

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePoints
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

/**
 * Rejoins a points table at info.maxBuyIn for the fragment's plan. A null balance response shows
 * an insufficient balance alert instead.
 */
internal class PointsJoinAndPlayAgainAction(
    private val fragment: PointsGameFragment,
    private val callback: (() -> Unit)?
) : (AvailableBalanceResponsePoints?, String) -> Unit {
    override fun invoke(response: AvailableBalanceResponsePoints?, amountType: String) {
        response?.run {
            fragment.pointsViewModel.joinTable(
                fragment.planId, info.maxBuyIn
            ).observe(fragment.viewLifecycleOwner) { model ->
                onJoinResult(fragment, model, callback)
            }
        } ?: run {
            // The empty negative label still uses DismissAndFinishAction, so closing the alert
            // leaves the game.
            fragment.activity?.let {
                it.gameAlert(
                    fragment.getString(
                        R.string.oops
                    ),
                    "Insufficient balance. Please top up your wallet and try again.",
                    fragment.getString(
                        R.string.ok
                    ),
                    "",
                    onConfirm = DismissAndFinishAction(fragment)
                )
            }
        }
    }

    companion object {
        /**
         * On success, opens the new table or a waiting screen. errorCode 1 shows the upgrade
         * popup, 2 the maintenance sheet, and 3 the restricted sheet. Any other failure shows the
         * description in a snackbar.
         */
        @JvmStatic
        fun onJoinResult(
            fragment: PointsGameFragment,
            it: AnyModel,
            callback: (() -> Unit)?
        ) {
            if (it.success) {
                // Exceptions are swallowed so that navigation below still runs. If the callback
                // throws, the wallet refresh is skipped.
                try {
                    callback?.invoke()
                    fragment.walletViewModel.getWalletDetailsByToken()
                } catch (ignored: Exception) {
                }
                // When tableId is present, the game is replaced with another points table. isFree
                // is true only when planDetails.mode is "PLAY".
                if (it.info.obj.has("tableId")) {
                    fragment.lobbyViewModel.replaceGame(
                        fragment.intent["uid"].string, jsonObject(Pair("type", "points"), Pair(
                            "tableId", it.info[
                                "tableId"
                            ]
                        ), Pair(
                            "planId", it.info[
                                "planDetails"
                            ][
                                "planId"
                            ]
                        ), Pair(
                            "planDetails", it.info[
                                "planDetails"
                            ]
                        ), Pair(
                            "configDetails", it.info[
                                "configDetails"
                            ]
                        ), Pair(
                            "isFree", it.info[
                                "planDetails"
                            ][
                                "mode"
                            ].string == "PLAY"
                        )
                        )
                    )
                } else {
                    // Without tableId the player waits. inPlayAmount falls back to "0" when it
                    // cannot be read as a string.
                    fragment.lobbyViewModel.replaceWithWaiting(
                        fragment.intent["uid"].string,
                        it.info["planId"].string, it.info["joinId"].string, try {
                            it.info["inPlayAmount"].string
                        } catch (ignored: Exception) {
                            "0"
                        }
                    )
                }
            } else if (it.errorCode == 1) {
                (fragment.activity as? BaseActivity)?.showSubscriptionUpgradePopup(
                    R.drawable.bell_icon_with_border,
                    "It\u2019s Time to Upgrade.",
                    "You have reached maximum \nNo Commission limit.",
                    "UPGRADE",
                    OpenHomeAction(fragment)
                )
            } else if (it.errorCode == 2) {
                fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
            } else if (it.errorCode == 3) {
                fragment.showRestrictedBottomSheetDialog(it.description)
            } else {
                fragment.showSnack(it.description)
            }
        }
    }
}
