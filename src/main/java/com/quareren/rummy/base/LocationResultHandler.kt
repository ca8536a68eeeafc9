/*
 * Logs the stored latitude and longitude, each defaulting to "0.0", then passes them as doubles to
 * onLocationChanged on the UI thread.
 */
package com.quareren.rummy.base

import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrievePermanentString

class LocationResultHandler(private val activity: BaseActivity) : (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        log("location", "lat: ${retrievePermanentString("LATITUDE","0.0")}, lang: ${retrievePermanentString("LONGITUDE","0.0")}")
        activity.runOnUiThread { activity.onLocationChanged(retrievePermanentString("LATITUDE","0.0").toDouble(),
            retrievePermanentString("LONGITUDE","0.0").toDouble()) }
    }
}
