/*
 * Decides whether the user may play cash games, deposit or withdraw, reading flags through the
 * preference helpers. Staff always pass. When the stored state or country is empty, nothing is
 * called or shown. A location restriction shows the "location" sheet before any other check is
 * made.
 */
package com.quareren.rummy.common.utils.extensions

import android.app.Activity
import android.content.Intent
import com.quareren.rummy.profile.ui.KycActivity
import java.util.Calendar

 /**
  * With LOCATION_REGULATIONS on, the "timing" sheet blocks play from midnight until before 6 am;
  * at 3 am the sheet shows, while at 7 am allowUserToPlay runs.
  */
 fun Activity.allowUserForCashGames(allowUserToPlay: () -> Unit) {
    if (getUserBoolean("IS_STAFF")) {
        allowUserToPlay()
    } else if (getAppString("STATE")
            .isNotEmpty() && getAppString("COUNTRY").isNotEmpty()
    ) {
        if (getAppBoolean("LOCATION_RESTRICTED")) {
            showRestrictedBottomSheet("location")
        } else if (getAppBoolean("LOCATION_REGULATIONS")) {
            val isDayTime = isDayTime()
            if (isDayTime) showRestrictedBottomSheet(
                "timing"
            ) else allowUserToPlay()
        } else allowUserToPlay()
    }

}

 /**
  * The KYC sheet appears only when KYC is required and both address and PAN are unverified; if
  * either one is verified, the deposit goes on. The sheet's action opens KycActivity.
  */
 fun Activity.allowUserForDeposit(allowUserToPlay: () -> Unit) {
    if (getUserBoolean("IS_STAFF")) allowUserToPlay()
    else if (getAppString("STATE")
            .isNotEmpty() && getAppString("COUNTRY").isNotEmpty()
    ) {
        if (getAppBoolean("LOCATION_RESTRICTED")) {
            showRestrictedBottomSheet(
                "location"
            )
        } else if (getUserBoolean(
                "KYC_REQUIRED_FOR_DEPOSIT"
            ) && !getUserBoolean("ADDRESS_VERIFIED") && !getUserBoolean(
                "PAN_VERIFIED"
            )
        ) {
            showRestrictedBottomSheet("KYC") {
                // Opens the KYC screen; the intent carries no extras
                val intent = Intent(this, KycActivity::class.java)
                startActivity(intent, null)
            }
        } else allowUserToPlay()
    }

}

 /**
  * The callback gets (true, "") when allowed, (false, "pan") when a first deposit exists but PAN
  * is unverified, and (false, "ftd") when there is no first deposit.
  */
 fun Activity.allowUserForWithdrawal(allowUserToPlay: (Boolean, String) -> Unit) {
    if (getUserBoolean("IS_STAFF")) allowUserToPlay(true, "")
    else if (getAppString("STATE")
            .isNotEmpty() && getAppString("COUNTRY").isNotEmpty()
    ) {
        if (getAppBoolean("LOCATION_RESTRICTED")) {
            showRestrictedBottomSheet(
                "location"
            )
        } else if (getUserBoolean("IS_FTD_DONE_BY_USER")) {
            if (getUserBoolean("PAN_VERIFIED")) allowUserToPlay(true, "")
            else allowUserToPlay(false, "pan")
        } else allowUserToPlay(false, "ftd")
    }

}

 fun isDayTime(): Boolean {
    val mCalendar: Calendar = Calendar.getInstance()
    val hourOfDay: Int = mCalendar.get(Calendar.HOUR_OF_DAY)
    // Covers hours 0 to 5 in the device's default time zone.
    return (hourOfDay >= 0) && (hourOfDay < 6)
}
