/*
 * For a logged-in user, moves the stored MPIN and the fingerprint flag from plain keys to keys
 * prefixed with loggedInMobile and an underscore, then deletes the plain keys. An empty MPIN is
 * not moved.
 */
package com.quareren.rummy.new_login_flow

import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.loggedInMobile
import com.quareren.rummy.extensions.putPermanentBoolean
import com.quareren.rummy.extensions.putPermanentString
import com.quareren.rummy.extensions.removePermanent
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.retrievePermanentString

fun copyExistingMpinAndFp() {
    if (isLoggedIn()) {
        val mpin = retrievePermanentString("MPIN")
        if (mpin.isNotEmpty()) {
            putPermanentString(loggedInMobile+"_"+"MPIN",mpin)
            removePermanent("MPIN")
        }

        val isFpEnable = retrievePermanentBoolean("IS_FP_ENABLE")
        // A false flag is never copied, so only an enabled fingerprint setting carries over.
        if (isFpEnable) {
            putPermanentBoolean(loggedInMobile+"_"+"IS_FP_ENABLE",isFpEnable)
            removePermanent("IS_FP_ENABLE")
        }
    }
}
