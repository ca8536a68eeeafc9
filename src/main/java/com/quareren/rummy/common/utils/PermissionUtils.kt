/*
 * Location permission helpers: a check that can also request fine and coarse location, an
 * explanatory alert whose accept button requests them and whose refusal closes the activity, and a
 * GPS provider check. Requests use Constants.REQUEST_LOCATION_PERMISSION, so the activity's result
 * callback must match that code.
 */
package com.quareren.rummy.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quareren.rummy.R
import com.quareren.rummy.extensions.locationAlert

object PermissionUtils {

    /**
     * Only fine location is checked. It returns false whenever that permission is missing, even
     * when a request is now pending, so callers learn the outcome from the permission result
     * callback.
     */
    fun isLocationPermissionGranted
                (activity: Activity, shouldRequest: Boolean = true): Boolean =
        if (!(ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            if (shouldRequest)
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), Constants.REQUEST_LOCATION_PERMISSION
                )
            false
        } else {
            true
        }


    fun requestPermissionsDialog(activity: Activity) {
        val title = activity.getString(R.string.gps_required_title)
        val msg = activity.getString(R.string.gps_required_msg)
        locationAlert(activity,
            title, msg, "ALLOW", "IGNORE",
            {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), Constants.REQUEST_LOCATION_PERMISSION
                )
            }, { activity.finish() })

    }

    /**
     * Checks only the GPS provider, so network-based location on its own reports false.
     */
    fun isLocationEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
}
