/*
 * Stores the notification permission outcome as a boolean under NOTIFICATION_PERMISSION, true when
 * granted and false when denied, so other code can read it later.
 */
package com.quareren.rummy.base

import com.quareren.rummy.extensions.putBoolean
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class NotificationPermissionListener : PermissionListener {

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        putBoolean("NOTIFICATION_PERMISSION", false)
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        putBoolean("NOTIFICATION_PERMISSION", true)
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        // Continuing the token lets the system request go ahead without showing any rationale
        // first.
        token?.continuePermissionRequest()
    }
}
