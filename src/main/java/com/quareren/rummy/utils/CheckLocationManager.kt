/*
 * Queries whether device location and the GPS provider are on, and shows a dialog that passes the
 * user's choice to caller callbacks. isLocationEnabled uses the LocationManager API on Android P
 * and newer and reads the secure LOCATION_MODE setting on older releases.
 */
package com.quareren.rummy.utils

import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

class CheckLocationManager {

    fun isLocationEnabled(context: Context): Boolean {
        var locationMode = 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            @Suppress("DEPRECATION")
                locationMode= Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF)
                locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    fun isGpsEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @Throws(Settings.SettingNotFoundException::class)
    fun getLocationMode(context: Context): Int {
        // No default is passed, so a missing setting throws SettingNotFoundException to the
        // caller.
        return Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
    }

    fun showLocationSettingPopup(context: Context, onPositiveClicked: () -> Unit, onNegativeClicked: () -> Unit) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        // Because the dialog is not cancelable, only the two buttons close it, each running its
        // callback before dismissing.
        dialogBuilder.setMessage("Location not enabled")
            .setCancelable(false)
            .setPositiveButton("Open location setting") { dialog, which ->
                onPositiveClicked.invoke()
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, which ->
                onNegativeClicked.invoke()
                dialog.dismiss()
            }
        val alert = dialogBuilder.create()
        alert.show()
    }

}
