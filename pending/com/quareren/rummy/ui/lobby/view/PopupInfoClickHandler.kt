/*
 * Turns a tapped popup into an action on the HomeActivity it wraps, choosing the action by
 * comparing the popup's popUpTargetName with the PopupEvents enum names. Some targets call
 * HomeActivity methods directly. Others build an Intent and start a screen, but only behind the
 * same foreground guard, which blocks a launch only while a MultiTableGameActivity is current. The
 * leaderboard target reads the shared specialLeaderboardList, and the KYC target reads the profile
 * view model, so both depend on state loaded elsewhere. A HOME target or any name that matches no
 * branch does nothing.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.NavItem
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.PopupInfo
import com.quareren.rummy.ui.WebViewActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.kyc_related_classes.view.KycPendingActivity
import com.quareren.rummy.ui.kyc_related_classes.view.NewKycVerifyDocumentActivity
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLeaderboardDetailsActivity
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardList
import com.quareren.rummy.utils.BranchHelper
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.KycStatusType
import strings.StringBuilders

internal class PopupInfoClickHandler(
    private val activity: HomeActivity
) : (PopupInfo) -> Unit {

    override fun invoke(info: PopupInfo) {
        val it = info

        // The first-time-user check runs before the HOME exclusion, so it is the only target
        // handled outside the inner chain.
        if (it.popUpTargetName == Constants.PopupEvents.FIRSTTIMEUSER.name) {
            activity.checkDummyPlanAndShowPopup()

        } else if (it.popUpTargetName != Constants.PopupEvents.HOME.name) {

            if (it.popUpTargetName == Constants.PopupEvents.BONUS.name) {
                Log.i("popup_wallet", it.toString())
                with(activity) {
                    // Hands the popup's bonus code to the wallet flow; the wrapping block only
                    // returns that call's result, and nothing uses it.
                    with(onWalletClicked(bonusCode = it.bonusCode)) {
                        this
                    }
                }
            } else if (it.popUpTargetName == Constants.PopupEvents.WEBPAGE.name) {
                Log.i("popup_web_page", it.toString())
                with(activity) {
                    // Extras for the web page: the URL goes through
                    // HomeActivity.convertWebsiteUrl, and the bonus code is added only when
                    // TextUtils.isEmpty is false, so a null or "" code adds no extra.
                    val fillIntent: Intent.() -> Unit = {
                        putExtra("web_page_layout", true)
                        putExtra("link_url", HomeActivity.convertWebsiteUrl(it.linkUrl))
                        putExtra("link_title", "deposit")

                        val bonus = it.bonusCode
                        if (!TextUtils.isEmpty(bonus)) {
                            putExtra("bonus_code", bonus)
                        }
                    }
                    // Launch unless a multi-table game is in front
                    if (!StringBuilders.matchesName(WebViewActivity::class.java, "MultiTableGameActivity")
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity
                    ) {
                        log("\$\$\$ launchActivity", WebViewActivity::class.simpleName)
                        val intent = Intent(this, WebViewActivity::class.java)
                        fillIntent(intent)
                        // A negative request code means Android delivers no result back, so this
                        // acts like a plain startActivity.
                        startActivityForResult(intent, -1, null)
                    }
                }
            } else if (it.popUpTargetName == Constants.PopupEvents.TOURNAMENT.name) {
                with(activity) {
                    onSupportClicked()
                }
            } else if (it.popUpTargetName == Constants.PopupEvents.LEADERBOARD.name) {

                // A null or empty shared list opens nothing; only the first entry, index 0, is
                // passed to the details screen.
                if (null != specialLeaderboardList && specialLeaderboardList!!.isNotEmpty()) {
                    val d = specialLeaderboardList!![0]
                    with(activity) {
                        val fillIntent: Intent.() -> Unit = {
                            putExtra(
                                "special_leaderboard", d
                            )
                        }
                        if (!StringBuilders.matchesName(SpecialLeaderboardDetailsActivity::class.java, "MultiTableGameActivity")
                            || currentActivity == null
                            || currentActivity !is MultiTableGameActivity
                        ) {
                            log("\$\$\$ launchActivity", SpecialLeaderboardDetailsActivity::class.simpleName)
                            val intent = Intent(this, SpecialLeaderboardDetailsActivity::class.java)
                            fillIntent(intent)
                            startActivityForResult(intent, -1, null)
                        }
                    }
                }

            } else if (it.popUpTargetName == Constants.PopupEvents.KYC.name) {

                // A profile or address_status that is not loaded yet falls back to an empty
                // string, and that string is compared like any other status value.
                var kycStatus = activity.profileViewModel.userProfileInfo.value?.address_status ?: ""

                // Pending opens the pending screen and required opens document upload; any other
                // status opens nothing.
                if (kycStatus == KycStatusType.PENDING.type) {
                    with(activity) {
                        // Both KYC screens receive the same Intent setup through
                        // applyDocumentPageVisitedWith.
                        val fillIntent: Intent.() -> Unit = {
                            applyDocumentPageVisitedWith()
                        }
                        if (!StringBuilders.matchesName(KycPendingActivity::class.java, "MultiTableGameActivity")
                            || currentActivity == null
                            || currentActivity !is MultiTableGameActivity
                        ) {
                            log("\$\$\$ launchActivity", KycPendingActivity::class.simpleName)
                            val intent = Intent(this, KycPendingActivity::class.java)
                            fillIntent(intent)
                            startActivityForResult(intent, -1, null)
                        }
                    }
                } else if (kycStatus == KycStatusType.REQUIRED.type) {
                    with(activity) {
                        val fillIntent: Intent.() -> Unit = {
                            applyDocumentPageVisitedWith()
                        }
                        if (!StringBuilders.matchesName(NewKycVerifyDocumentActivity::class.java, "MultiTableGameActivity")
                            || currentActivity == null
                            || currentActivity !is MultiTableGameActivity
                        ) {
                            log("\$\$\$ launchActivity", NewKycVerifyDocumentActivity::class.simpleName)
                            val intent = Intent(this, NewKycVerifyDocumentActivity::class.java)
                            fillIntent(intent)
                            startActivityForResult(intent, -1, null)
                        }
                    }
                }
            }
            else if(it.popUpTargetName==Constants.PopupEvents.TICKETSENTRY.name){
                // The event is logged before the claim, so it is recorded even if the claim itself
                // fails; the whole PopupInfo is passed on.
                BranchHelper().addEvent(Constants.CommonEvents.FREE_TICKETS_CLAIM_CLICKED)
                activity.claimFreeTicketsAndPlay(it)
            }
            else if(it.popUpTargetName==Constants.PopupEvents.JAXCLUBPACKAGE.name) {
                // Simulates a tap on the nav1 item, so nav1 must be in the current layout, because
                // the assignment to a non-null NavItem throws if the view is not found.
                var navItem: NavItem = activity.findViewById(R.id.nav1)
                navItem.performClicked()
            }
            else if(it.popUpTargetName==Constants.PopupEvents.JAXCLUB_ACTION.name){
                // Shares the exact nav1 tap behaviour with JAXCLUBPACKAGE.
                var navItem: NavItem = activity.findViewById(R.id.nav1)
                navItem.performClicked()
            }
        }
    }
}
