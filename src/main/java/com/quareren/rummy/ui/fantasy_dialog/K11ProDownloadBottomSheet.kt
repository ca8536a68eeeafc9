/*
 * Shows a promotional bottom sheet for another app and, on request, downloads that app's APK and
 * hands it to the system installer. The entry extension fills the sheet from remote-config JSON
 * cached in preferences. It labels its button Open or Download depending on whether the package is
 * installed. A tap either launches the installed app, or asks for storage permission and then
 * starts a download that shows a non-cancelable progress sheet. Top-level variables hold the
 * dialogs, the progress layout and the active downloader, so the private functions and the
 * download callbacks share them across calls.
 */
package com.quareren.rummy.ui.fantasy_dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.getAdId
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isPackageInstalled
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.DownloadFileWithProgress
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.lang.ref.WeakReference

var downloadResourceBottomSheet: BottomSheetDialog? = null
var downloadResourceLayout: View? = null
/**
 * Acts as the in-progress guard: it is non-null while a download runs, so repeated taps start
 * nothing, and both completion branches reset it to null.
 */
var downloadFileWithProgressK11: DownloadFileWithProgress? = null
var k11DialogPopup: BottomSheetDialog? = null

fun Activity.k11ProDownloadBottomSheet(){
    triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.K11_PROMOTION.event)
    val view = LayoutInflater.from(this).inflate(R.layout.download_rj_pro_bottom_sheet, null, false)
    k11DialogPopup = BottomSheetDialog(this, R.style.Theme_Transparent)
    k11DialogPopup?.setContentView(view)
    k11DialogPopup?.window?.statusBarColor = 0
    k11DialogPopup?.window?.setWindowAnimations(R.style.BottomSheetAnim)
    k11DialogPopup?.setCancelable(true)
    k11DialogPopup?.setCanceledOnTouchOutside(true)

    // If no config JSON is cached, the stats, the close-icon handler and the feature rows are all
    // skipped, and the sheet can then be closed only by back or an outside touch.
    val remoteConfigDataJSON: String? = MyApplication.sharedPreferencesDontClear.getString("REMOTE_CONFIG_DATA", null)
    val remoteConfigDataResponse: RemoteConfigResponse? = if (remoteConfigDataJSON != null){
        gson.fromJson(remoteConfigDataJSON,  object : TypeToken<RemoteConfigResponse>(){}.type)
    }else{
        null
    }
    remoteConfigDataResponse?.let {
        view.findViewById<TextView>(R.id.tv_no_of_players).text = it.Players
        view.findViewById<TextView>(R.id.tv_no_of_teams).text = it.Teams
        view.findViewById<TextView>(R.id.tv_no_of_winnings).text = it.Winnings_Given
        val closeBtn = view.findViewById<ImageView>(R.id.close)

        closeBtn.onOneClick {
            k11DialogPopup?.dismiss()
        }


        // Each feature string gets its own inflated row, appended to ll_features in list order.
        it.features.forEach {
            val k11FeatureView = LayoutInflater.from(this).inflate(R.layout.k11_features_txt_view, null, false)
            val featuresLl = view.findViewById<LinearLayout>(R.id.ll_features)
            featuresLl.addView(k11FeatureView)
            k11FeatureView.findViewById<TextView>(R.id.tv_k11_features).text = it

        }
    }

    val packageManager = this.packageManager
    val rjPackageName = "com.iiiconsulting.captain11"

    // This only sets the label; the click handler checks again for a launch intent, so the action
    // follows the install state at tap time.
    if (isPackageInstalled(rjPackageName, packageManager)) {
        view.findViewById<Button>(R.id.btn_download_k11).text = "Open"
    } else {
        view.findViewById<Button>(R.id.btn_download_k11).text = getString(R.string.download)
    }


    view.findViewById<Button>(R.id.btn_download_k11).onOneClick {
        try {
            triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Play_Download.event, Bundle())
            val launchIntent = this.packageManager.getLaunchIntentForPackage(rjPackageName)
            if (launchIntent != null) {
                k11DialogPopup?.dismiss()
                startActivity(launchIntent)
            } else {
                // The callback receives true only when every requested permission is granted; only
                // then is the download started.
                checkStoragePermissions(this) {
                    if(it){
                        triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.K11_PROMOTION_INSTALL.event)
                        downloadTheApk(this)
                    }else{
                        showToast("Please accept all permissions to proceed!")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    k11DialogPopup?.show()
}

private fun downloadTheApk(activity: Activity) {
    if (downloadFileWithProgressK11 == null) {
        // The product name and advertising id are reported alongside the download; the call's
        // result is ignored and does not block the download.
        getAdId {
            currentActivity?.apiServicesPlatform?.productDownloadInfo(
                com.github.salomonbrys.kotson.jsonObject(
                    "product_name" to "Kaptain11",
                    "aaid" to it
                )
            )?.executeNoError { }
        }
        val fileName = StringBuilder().append("Kaptain11").append(".apk").toString()
        val filePath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + File.separator + fileName
        val file = File(filePath)
        // Any APK left from an earlier run is removed before the new download.
        if (file.exists()) {
            file.delete()
        }
        val fileUri = Uri.fromFile(file)
        // The progress sheet is created first so that downloadResourceLayout exists when progress
        // callbacks arrive.
        showUpdatePopup(activity)
        downloadFileWithProgressK11 = DownloadFileWithProgress(
            weakContext = WeakReference(activity),
            url = "https://downloads.example/download/android/app.apk",
            fileUri = fileUri,
            isOverride = false,
            updateProgressListener = {
                downloadResourceLayout?.findViewById<ProgressBar>(R.id.update_progressBar)?.progress = it
                downloadResourceLayout?.findViewById<TextView>(R.id.tv_updatePercentage)?.text = "Downloading $it%"
            },
            isCompleted = {
                if (it) {
                    // The guard is cleared so that a later tap can start a fresh download.
                    downloadFileWithProgressK11 = null
                    val intent: Intent
                    if (Build.VERSION.SDK_INT >= 24) {
                        val apkUri = FileProvider.getUriForFile(activity, "com.quareren.rummy.provider", file)
                        intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                        intent.setData(apkUri);
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    } else {
                        // Older versions accept the raw file URI with the APK MIME type.
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
                    }
                    activity.startActivity(intent)
                    // The calling activity is closed once the installer has been launched.
                    activity.finish()
                } else {
                    downloadFileWithProgressK11 = null
                    downloadResourceBottomSheet?.dismiss()
                }
            }
        )
        downloadFileWithProgressK11?.start()
    }
}




/**
 * The layout and dialog are assigned before the isRunning check. If the activity is not running,
 * progress updates still write into a layout whose sheet is never shown.
 */
private fun showUpdatePopup(activity: Activity) {
    downloadResourceLayout = LayoutInflater.from(activity).inflate(R.layout.banner_resources_downloader_bottom_sheet, null)
    downloadResourceBottomSheet = BottomSheetDialog(activity, R.style.Theme_Transparent)
    downloadResourceBottomSheet?.setContentView(downloadResourceLayout!!)
    // Making the sheet non-cancelable keeps it on screen until the download completes or fails.
    downloadResourceBottomSheet?.setCancelable(false)

    if (!activity.isRunning()) {
        return
    }
    downloadResourceBottomSheet?.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)

    downloadResourceBottomSheet?.show()
}

private fun checkStoragePermissions(activity: Activity, isPermissionGranted: (Boolean) -> Unit) {
    val multiPermissionListener = object : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            isPermissionGranted(report.areAllPermissionsGranted())
        }
        // The request continues without showing any rationale, so the system permission prompt
        // appears again.
        override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
            token.continuePermissionRequest()
        }

    };

    // Dexter requests WRITE_EXTERNAL_STORAGE alone and reports the combined result through the
    // listener above.
    Dexter.withActivity(activity)
        .withPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        .withListener(multiPermissionListener).check();

}
