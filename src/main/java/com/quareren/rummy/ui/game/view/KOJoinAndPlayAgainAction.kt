package com.quareren.rummy.ui.game.view

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

/**
 * Joins a new table with the given plan and token. A null plan shows an alert instead, and its
 * button closes the game.
 */
class KOJoinAndPlayAgainAction(
    private val fragment: KOGameFragment,
    private val planId: String,
    private val tokenId: String,
    private val callback: (() -> Unit)?,
) : ((AvailableBalanceResponsePools?, String) -> Unit) {

    companion object {
        /**
         * On success the current game is replaced by the joined table. Error code 2 shows the
         * maintenance sheet, 3 the restricted sheet, and anything else a snack with the
         * description.
         */
        fun handleJoinResult(callback: (() -> Unit)?, fragment: KOGameFragment, joinResponse: AnyModel) {
            if (joinResponse.success) {
                // Exceptions from the callback or the wallet refresh are swallowed so that
                // replaceGame still runs.
                try {
                    callback?.invoke()
                    fragment.walletViewModel.getWalletDetailsByToken()
                } catch (_: Exception) {
                }
                fragment.lobbyViewModel.replaceGame(
                    fragment.intent["uid"].string,
                    jsonObject(
                        "type" to "ko",
                        "tableId" to joinResponse.info["tableId"],
                        "planId" to joinResponse.info["planDetails"]["planId"].string,
                        "planDetails" to joinResponse.info["planDetails"],
                        "configDetails" to joinResponse.info["configDetails"],
                        "isFree" to (joinResponse.info["planDetails"]["mode"].string == "PLAY")
                    )
                )
            } else if (joinResponse.errorCode == 2) {
                fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
            } else if (joinResponse.errorCode == 3) {
                fragment.showRestrictedBottomSheetDialog(joinResponse.description)
            } else {
                fragment.showSnack(joinResponse.description)
            }
        }
    }

    override fun invoke(poolPlan: AvailableBalanceResponsePools?, amountType: String) {
        if (poolPlan == null) {
            // Club players get a completion message titled with jaxType. Everyone else gets an
            // insufficient-balance message.
            fragment.gameAlert(
                if (fragment.isJaxClub) fragment.jaxType else fragment.getString(R.string.oops),
                if (fragment.isJaxClub) "Great play! Congratulations on successfully completing ${fragment.jaxType}!" else "Insufficient balance. Please top up your wallet and try again.",
                fragment.getString(R.string.ok),
                "",
                callback = JoinDialogDismissAction(fragment)
            )
        } else {
            // Regular tables use handleJoinResult. Club tables have their own handler because they
            // add club fields to the game map.
            if (!fragment.isJaxClub) {
                fragment.koViewModel.joinTable(
                    planId,
                    poolPlan.info.totalEntryFee,
                    amountType = amountType,
                    clubConfigId = tokenId
                ).observe(fragment.viewLifecycleOwner) {
                    handleJoinResult(callback, fragment, it ?: return@observe)
                }
            } else {
                fragment.koViewModel.joinJaxTable(
                    planId,
                    poolPlan.info.totalEntryFee,
                    amountType = amountType,
                    clubConfigId = tokenId,
                    purchaseId = fragment.purchaseId
                ).observe(fragment.viewLifecycleOwner) {
                    if (it == null) return@observe
                    if (it.success) {
                        try {
                            callback?.invoke()
                            fragment.walletViewModel.getWalletDetailsByToken()
                        } catch (_: Exception) {
                        }
                        fragment.lobbyViewModel.replaceGame(
                            fragment.intent["uid"].string,
                            jsonObject(
                                "type" to "ko",
                                "isJaxClub" to true,
                                "jaxType" to fragment.jaxType,
                                "tableId" to it.info["tableId"],
                                "planId" to it.info["planDetails"]["planId"].string,
                                "planDetails" to it.info["planDetails"],
                                "configDetails" to it.info["configDetails"],
                                "isFree" to (it.info["planDetails"]["mode"].string == "PLAY"),
                                "clubConfigId" to fragment.jaxConfigId,
                                "purchaseId" to fragment.purchaseId
                            )
                        )
                    } else if (it.errorCode == 2) {
                        fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
                    } else if (it.errorCode == 3) {
                        fragment.showRestrictedBottomSheetDialog(it.description)
                    } else {
                        // Here, unlike handleJoinResult, any other error exits the fragment
                        // instead of showing a snack.
                        fragment.onExited()
                    }
                }
            }
        }
    }
}
