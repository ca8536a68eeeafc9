/*
 * Copies a successful reply's fraud status and English and Hindi fraud reasons onto the current
 * user profile, clears its popup flag, then passes the profile holder to notify. Invoking the
 * instance runs this once for the model it was built with.
 */
package com.quareren.rummy.socket

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.profile.model.FraudReasons

class FraudStatusUpdate(private val model: AnyModel) : () -> Unit {
    override fun invoke() {
        updateFraudStatus(model)
    }

    private fun updateFraudStatus(anyModel: AnyModel) {
        with(anyModel) {
            // A failed reply changes nothing.
            if (success) {
                log("testpopup", "flag7")
                currentActivity?.profileViewModel?.userProfileInfo?.value?.let {
                    it.fraud_status = info["fraud_status"].string
                }

                currentActivity?.profileViewModel?.userProfileInfo?.value?.let {
                    it.showPopup = false
                }

                // Each list must be a JSON array of strings. Nothing here catches a parse failure,
                // so if parsing throws, the status and popup flag have already been written.
                val englishReasons = info["fraud_reasons"]["english"].array.mapTo(ArrayList()) { itt -> itt.string }
                val hindiReasons = info["fraud_reasons"]["hindi"].array.mapTo(ArrayList()) { itt -> itt.string }
                currentActivity?.profileViewModel?.userProfileInfo?.value?.fraud_reason =
                    FraudReasons(
                        hindiReasons,
                        englishReasons
                    )

                currentActivity?.profileViewModel?.userProfileInfo?.let { notify(it) }
            }
        }
    }
}
