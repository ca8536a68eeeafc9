/*
 * Gates play behind checks on a BaseActivity receiver. checkUserAllowToPlay lets staff through and
 * sends blocked users to a suspended popup. Otherwise it decides from stored location and
 * banned-state preferences, or fetches a location and waits for the checkBannedState LiveData.
 * checkUserAddressVerificationStatus reads KYC details from the cache or a fresh request, then
 * runs allowUserToPlay or opens the KYC screen. Each call runs allowUserToPlay at most once, and
 * some paths end without it.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.lifecycle.Observer
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.ui.CheckBannedStateRespone
import com.quareren.rummy.ui.PopupInfo
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.kyc_related_classes.view.DecentroKycActivity
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.utils.KycStatusType
import helpers.StringBuilders

fun Activity.checkUserAddressVerificationStatus(cashGamesPlans: CashGamesPlans?=null, popupInfo: PopupInfo?=null,switchToCashTableRequest: Boolean=false,allowUserToPlay:()->Unit) {
    // When isFromPlayStore is false, every user is allowed. When it is true, a verified address or
    // a verified PAN is enough.
    fun checkStatus(info: KycDetails.KycDetailsInfo) {
        if(isFromPlayStore()) {
            if (info.isAddressVerified == KycStatusType.VERIFIED.type || info.isPanVerified == KycStatusType.VERIFIED.type) {
                allowUserToPlay.invoke()
            } else {
                // The screen opens unless matchesName holds and the current activity is a
                // MultiTableGameActivity. Request code -1 is negative, so no result returns to
                // onActivityResult.
                if (!StringBuilders.matchesName(DecentroKycActivity::class.java, "MultiTableGameActivity") || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                    log("\$\$\$ launchActivity", DecentroKycActivity::class.simpleName)
                    val intent =
                        Intent(this, DecentroKycActivity::class.java)
                    startActivityForResult(intent, -1, null)
                }
            }
        }else{
            allowUserToPlay.invoke()
        }
    }
    try {
        // Cached KYC info is reused only when it is present and no cash-table switch is requested.
        if ((this as BaseActivity).profileViewModel.kycDetailsInfo.value != null && !switchToCashTableRequest) {
            val value = this.profileViewModel.kycDetailsInfo.value
            if (value != null) {
                checkStatus(value)
            }
        } else {
            this.profileViewModel.getKycStatus {
                // A failed KYC request ends here, with no callback and no screen.
                if (it.success) {
                    checkStatus(it.info)
                }
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
fun Activity.checkUserAllowToPlay(isPlanRelatedTask:Boolean=false,hasBackButton:Boolean=false, allowUserToPlay:()->Unit) {
    // Staff skip the block, location and banned-state checks.
    if((this as BaseActivity).profileViewModel.isStaff){
        allowUserToPlay.invoke()
        return
    }
    if(retrieveBoolean("isUserBlocked")){
        suspendedPopup({
            if (!StringBuilders.matchesName(OldSupportActivity::class.java, "MultiTableGameActivity") || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                log("\$\$\$ launchActivity", OldSupportActivity::class.simpleName)
                val intent =
                    Intent(this, OldSupportActivity::class.java)
                startActivityForResult(intent, -1, null)
            }
        })
        return
    }
    // The server's verdict on a location fetched for this call decides once; the observer then goes.
    val bannedStateObserver = object : Observer<CheckBannedStateRespone?> { override fun onChanged(it: CheckBannedStateRespone?) {
        if (it != null) {
            val activity = this@checkUserAllowToPlay
            // Removing the observer first stops later emissions from rerunning the decision.
            activity.profileViewModel.checkBannedState.removeObserver(this)
            try {
                activity.checkBannedAreas(true,it)
                activity.stopLoader()
                // BANNED_STATE is read after checkBannedAreas runs. Plan-related tasks are never
                // shown the sheet.
                if(retrievePermanentBoolean("BANNED_STATE",false) && !isPlanRelatedTask){
                    showBannedStatesBottomSheet (this@checkUserAllowToPlay,hasBackButton = hasBackButton)
                    return
                }else{
                    allowUserToPlay.invoke()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    } }
    // An unparseable value gives null, which also passes. With the "0.0" defaults, or LATITUDE
    // "12.5" and LONGITUDE "0.0", this test fails and a location is fetched.
    if(retrievePermanentString("LATITUDE","0.0").toDoubleOrNull() != 0.0 && retrievePermanentString("LONGITUDE","0.0").toDoubleOrNull() != 0.0) {
        if (retrievePermanentString(
                "STATE_COUNTRY").contains(retrievePermanentString("LATITUDE","0.0"), false)) {
            return
        }else{
            if(retrievePermanentBoolean("BANNED_STATE",false) && !isPlanRelatedTask){
                showBannedStatesBottomSheet (this,hasBackButton = hasBackButton)
                return
            }else{
                allowUserToPlay.invoke()
            }
        }
    }else{
        this.startLoader()
        // After 5000 ms, the dialog appears only if loaderEnabled is still true.
        timeOut(5000) {
            if (this.loaderEnabled) {
                this.stopLoader()
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setMessage("We are unable to Fetch Location. Please try to turn off and turn on your location.")
                builder.setCancelable(true)
                builder.setPositiveButton("Ok") { dialog, _ -> dialog.cancel() }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
        // The observer follows this activity's lifecycle and ignores null values.
        this.profileViewModel.checkBannedState.observe(this, bannedStateObserver)
        this.fetchLocation()
    }
}
