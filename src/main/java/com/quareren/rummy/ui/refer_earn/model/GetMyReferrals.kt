/*
 * Models the my-referrals response: an info block holding a list of referred users, each deriving
 * display strings from its raw points and mobile.
 */
package com.quareren.rummy.ui.refer_earn.model

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.toDecimalFormat

data class GetMyReferrals(val info: MyReferralsInfo) : BaseModel() {

    data class MyReferralsInfo(
        var referrals: ArrayList<Referrals> = ArrayList(),
        var hasOldReferrals: Boolean? = null,
        var text: String? = null,
    )

    data class Referrals(
        var username: String? = null,
        var mobile: String? = null,
        var points: Double? = null,
    ) {
        val amountFormated: String?
            get() {
                // Null points give null instead of a formatted string.
                return points?.toDecimalFormat()
            }

        // Hides all but the last three digits of the mobile number
        val maskMobile: String
            get() {
                // For example, mobile 9876543210 gives xxxxxxx210, while a null mobile gives only
                // xxxxxxx.
                return "xxxxxxx" + mobile?.takeLast(3).orEmpty()
            }
    }
}
