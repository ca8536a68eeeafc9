package com.quareren.rummy.extensions

import android.app.Activity
import android.content.Intent
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.fraud.view.AcTerminatedActivity
import com.quareren.rummy.ui.fraud.view.FraudWarningActivity
import com.quareren.rummy.ui.fraud.view.UpdateNameProfilePicActivity
import com.quareren.rummy.ui.game.model.UsernameUpdateStatus

/** Clears the signed-in user's data ("rummy" preferences); "rummyPermanent" stays. */
fun logoutAndRemoveData(activity: Activity?) {
    rummyPreferences.edit().clear().apply()
    apisInProgress.clear()
    apiNetworkFailedList.clear()
}

/** Opens the guest lobby on a fresh task (after logout). */
fun openGuestUserScreen(activity: Activity?) {
    activity ?: return
    activity.startActivity(Intent(activity, GuestUserActivity::class.java).apply {
        putExtra("fromLogout", true)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
    activity.finish()
}

/**
 * Lets [action] (such as "JOIN_GAME") go ahead unless the user's fraud level forbids it:
 * LEVEL5 opens the terminated screen, LEVEL3 and LEVEL4 the fraud warning.
 */
fun Activity.checkFraudStatus(action: String, callback: () -> Unit) {
    val status = (this as? BaseActivity)?.profileViewModel?.userProfileInfo?.value?.fraud_status
    when (status) {
        "LEVEL5" -> launchActivity<AcTerminatedActivity> {}
        "LEVEL3", "LEVEL4" -> launchActivity<FraudWarningActivity> { putExtra("action", action) }
        else -> callback()
    }
}

/** Opens the forced name/avatar update when the profile says the user name was converted. */
fun checkUserNameUpdated(activity: Activity) {
    val info = (activity as? BaseActivity)?.profileViewModel?.userProfileInfo?.value ?: return
    if (info.usernameUpdateStatus == UsernameUpdateStatus.CONVERTED.type) activity.launchActivity<UpdateNameProfilePicActivity> {}
}
