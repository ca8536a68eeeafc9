/*
 * Runs the launch screen: it plays an intro video, asks the server whether a forced update is
 * needed, turns the device location into a state and country, and then opens either the lobby or
 * the authentication screen. Three flags gate navigation: the animation is done, the location is
 * fetched and the update check is done. A main-thread runnable polls these flags every second once
 * the update check has answered. The update path downloads an APK, accepts it only if it has this
 * app's package name and signers, and hands it to the system installer. The location path rejects
 * mock fixes, reverse-geocodes with the platform Geocoder, falls back to fetchAddressUsingGoogle,
 * and stores restriction flags through putAppBoolean.
 */
package com.quareren.rummy.splash.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.DownloadFileWithProgress
import com.quareren.rummy.common.utils.NetworkChangeReceiver
import com.quareren.rummy.common.utils.PermissionUtils
import com.quareren.rummy.common.utils.extensions.*
import com.quareren.rummy.extensions.*
import com.quareren.rummy.databinding.ActivitySplashBinding
import com.quareren.rummy.databinding.AppUpdatePopupBinding
import com.quareren.rummy.lobby.ui.activity.LobbyActivity
import com.quareren.rummy.onboarding.data.BranchDataRequest
import com.quareren.rummy.onboarding.ui.AuthenticationActivity
import com.quareren.rummy.splash.data.CheckUpdateApi
import com.quareren.rummy.splash.viewmodel.SplashViewModel
import io.branch.referral.Branch
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

class SplashActivity : Hilt_SplashActivity() {
    internal lateinit var binding: ActivitySplashBinding
    private val splashViewModel by viewModels<SplashViewModel>()

    /**
     * Set either by the video's completion listener in onResume or by the timeOut block in
     * onCreate, whichever runs first.
     */
    private var isSplashAnimationDone = false
    /**
     * Set only when location permission is granted and location services are on, just before a fix
     * is requested.
     */
    private var isLocationAllowed = false
    /**
     * Set only inside updateRestrictedState, so navigation waits for the state and country to be
     * resolved, not just for a raw fix.
     */
    private var locationFetched = false
    /**
     * Stays false while a forced update sheet is shown, so the poller can never navigate past a
     * forced update; it becomes true on a non-forced answer, an unsuccessful answer or a request
     * error.
     */
    private var isCheckUpdateDone = false


    /**
     * Bound to the main looper so the poller runs on the UI thread, where it may start activities
     * and finish this one.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself every 1000 ms until onDestroy removes it. For example, if the update check
     * answers at 1 s, the location resolves at 2 s and the video ends at 4.3 s, navigation happens
     * on the first tick after 4.3 s.
     */
    private val runnable = object : Runnable {
        override fun run() {
            navigateToNextScreen()
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Acts only when all three gate flags are true; otherwise the call is a no-op and the next
     * tick tries again.
     */
    private fun navigateToNextScreen() {
        if (isSplashAnimationDone && locationFetched && isCheckUpdateDone) {
            // A stored user token sends the user to the lobby; otherwise the user goes to
            // authentication.
            val intent = if (getUserString("USER_TOKEN").isNotEmpty()) {
                Intent(this, LobbyActivity::class.java)
            } else {
                Intent(this, AuthenticationActivity::class.java)
            }
            startActivity(intent, null)
            // Finishing triggers onDestroy, which removes the runnable, so the poller cannot
            // launch a second screen.
            finish()
        }
    }

    /**
     * Keeps the forced-update sheet so that onPause, onResume and onDestroy can hide it, re-show
     * it and dismiss it.
     */
    private var appUpdate: BottomSheetDialog? = null
    /**
     * Records whether the sheet was visible when the activity paused, since onPause dismisses it
     * unconditionally.
     */
    private var isAppUpdateShownAtPause = false
    /**
     * Filled from the update response in showAppUpdate and read again on every retry of
     * downloadFile.
     */
    private var downloadUrl = ""

    /**
     * Handles the first delivered fix and then unregisters itself at the end, so it behaves as a
     * one-shot whichever branch runs. A mock fix ends the activity through a popup. A null fix
     * defers to fetchLocationUsingGoogle.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            log(
                "location",
                "location fetching done " + locationResult.lastLocation?.time
            )
            serverLogger("location fetching done " + locationResult.locations[0])
            val lastLocation = locationResult.lastLocation
            if (lastLocation != null) {
                // isLocationValid also stores the fix's accuracy as a side effect, before the mock
                // verdict is used.
                if (!isLocationValid(lastLocation)) {
                    serverLogger("location is not null but location spoofed so restricting the user")
                    showSuccessFailurePopup(
                        this@SplashActivity, false,
                        "Incorrect Location detected. Please disable any apps which mask location and continue",
                        "OK",
                        binding.root
                    ) {
                        finish()
                    }
                } else {
                    serverLogger("location is not null")
                    onLocationChanged(
                        locationResult.lastLocation!!.latitude,
                        locationResult.lastLocation!!.longitude
                    )
                }
            } else {
                serverLogger("location is null")
                // The lambda's argument is ignored; the coordinates are read back from the stored
                // LATITUDE and LONGITUDE values, and a missing value falls back to "0.0", which
                // parses to 0.0.
                fetchLocationUsingGoogle { _ ->
                    log(
                        "location",
                        "from google lat: ${getAppString("LATITUDE", "0.0")}, lang: ${
                            getAppString(
                                "LONGITUDE",
                                "0.0"
                            )
                        }"
                    )
                    // Runs onLocationChanged on the UI thread, matching the non-null branch, whose
                    // callback is delivered on the main looper.
                    runOnUiThread {
                        onLocationChanged(
                            getAppString("LATITUDE", "0.0").toDouble(),
                            getAppString("LONGITUDE", "0.0").toDouble()
                        )
                    }
                }
            }
            // Removing updates right after the first result keeps later fixes from re-running
            // geocoding and restriction checks. It runs before the asynchronous fallback above
            // completes.
            stopLocationUpdates()
        }
    }

    @Throws(IOException::class)
    private fun getAddress(lat: Double, lng: Double): List<Address>? {
        val geocoder = Geocoder(this, Locale.ENGLISH)
        return geocoder.getFromLocation(lat, lng, 1)
    }

    /**
     * A non-null value acts as a guard: downloadFile does nothing while one exists. The failure
     * branch resets it to null so that Retry can start a new download, and onDestroy cancels it.
     */
    var downloadFileWithProgress: DownloadFileWithProgress? = null

    /**
     * Builds the forced-update sheet with one line per feature. For example, the features
     * ["Faster", "Fixes"] give "-- Faster\n-- Fixes\n". The URL is stored for downloadFile.
     */
    private fun showAppUpdate(data: CheckUpdateApi.CheckAppUpdateResponse) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val bottomSheetBinding = AppUpdatePopupBinding.inflate(LayoutInflater.from(this))
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.window?.let {
            com.google.common.base.a_2.g(0, it)
        }
        // The sheet can't be cancelled by back or an outside touch, so it leaves only through the
        // download outcome or through the activity's lifecycle.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        var updateTxt = ""
        for (i in data.data.new_features) {
            updateTxt += "-- $i\n"
        }
        bottomSheetBinding.tvUpdateMessage.text = updateTxt
        downloadUrl = data.data.apk_download_url

        bottomSheetBinding.btnUpdate.onOneClick {
            downloadFile(bottomSheetBinding)
        }
        appUpdate = bottomSheetDialog
        bottomSheetDialog.show()
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun downloadFile(bus: AppUpdatePopupBinding) {
        if (downloadFileWithProgress == null) {
            bus.llUpdateInfo.visibility = View.GONE
            bus.llStartUpdate.visibility = View.VISIBLE
            // The path is built from getExternalFilesDir plus the apk_name string resource, so
            // every attempt writes to the same file.
            val filePath = "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/" + resources.getString(
                R.string.apk_name
            )
            val outputFile = Uri.parse("file://$filePath")

            val file = File(filePath)
            // A leftover file from an earlier attempt is removed first, so the signature check and
            // the install see only this download.
            if (file.exists()) {
                file.delete()
            }

            downloadFileWithProgress = DownloadFileWithProgress(
                WeakReference(this),
                downloadUrl,
                outputFile,
                false,
                {
                    // The progress callback receives a percentage; 42 shows as a bar at 42 and the
                    // text "42%".
                    bus.circularProgressBar.progress = it
                    bus.tvUpdatePercentage.text = "$it%"
                }
            ) { isSuccess ->
                try {
                    // Dismissal is posted to the main thread because this completion lambda
                    // touches a dialog.
                    runOnMain {
                        appUpdate?.dismiss()
                    }
                    // Installation requires both a successful download and an archive whose
                    // package name and signers match the installed app.
                    if (isSuccess && isSignedLikeInstalledApp(file)) {

                        if (file.exists()) {
                            log("update", "file was there: ${file.absolutePath}")
                        }
                        // A content Uri from FileProvider is used because the installer is another
                        // app; the authority string must match a FileProvider declared for this
                        // app.
                        val apkUrl = FileProvider.getUriForFile(
                            this,
                            "com.quareren.rummy.provider",
                            file
                        )
                        // ACTION_INSTALL_PACKAGE with the APK MIME type opens the system
                        // installer. The read-grant flag lets the installer open the content Uri,
                        // and NEW_TASK starts it in its own task.
                        val promptInstall = Intent(Intent.ACTION_INSTALL_PACKAGE).setData(
                            apkUrl
                        ).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                            .setDataAndType(
                                apkUrl, "application/vnd.android.package-archive"
                            )
                        startActivity(promptInstall)
                        // Closes the app's task so the installer can replace the running package.
                        finishAndRemoveTask()
                    } else {
                        // Clearing the guard lets the Retry button call downloadFile again; the
                        // progress layout stays visible.
                        downloadFileWithProgress = null
                        bus.llUpdateInfo.visibility = View.GONE
                        bus.llStartUpdate.visibility = View.VISIBLE

                        // Retry re-enters downloadFile with the same binding and URL, while Ignore
                        // finishes the activity.
                        locationAlert(
                            this,
                            getString(R.string.downloading_failed),
                            getString(R.string.your_download_failed),
                            getString(R.string.retry),
                            "Ignore",
                            { downloadFile(bus) },
                            { finish() })
                    }
                } catch (e: Exception) {
                    frameCrash(e = e)
                }
            }
            downloadFileWithProgress?.start()
        }
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeInstalledApp(apk: File): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val archive = packageManager.getPackageArchiveInfo(
                    apk.absolutePath,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                val signers = archive?.signingInfo?.apkContentsSigners
                archive != null && archive.packageName == packageName && !signers.isNullOrEmpty() &&
                        signers.all {
                            packageManager.hasSigningCertificate(
                                packageName,
                                it.toByteArray(),
                                PackageManager.CERT_INPUT_RAW_X509
                            )
                        }
            } else {
                val archive = packageManager.getPackageArchiveInfo(
                    apk.absolutePath,
                    PackageManager.GET_SIGNATURES
                )
                val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                val archiveSignatures = archive?.signatures
                val installedSignatures = installed.signatures
                archive != null && archive.packageName == packageName &&
                        !archiveSignatures.isNullOrEmpty() && !installedSignatures.isNullOrEmpty() &&
                        archiveSignatures.toSet() == installedSignatures.toSet()
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun checkAppUpdate() {

        // A failed request goes on as an unsuccessful answer does: the check counts as done, the
        // location is fetched and the poller starts.
        splashViewModel.checkAppUpdate(success = { response ->
            processAppUpdate(response.success, response)
        }, error = {
            isCheckUpdateDone = true
            fetchLocation()
            handler.post(runnable)
        })
    }

    /**
     * Hides the static logo and starts the video on each resume; the completion listener is one of
     * the two ways the animation flag becomes true.
     */
    override fun onResume() {
        super.onResume()
        binding.ivLogo.visibility = View.GONE
        binding.introVideo.start()
        binding.introVideo.setOnCompletionListener {
            isSplashAnimationDone = true
        }
        // The update sheet that onPause dismissed shows again.
        if (isAppUpdateShownAtPause) appUpdate?.show()
    }

    private fun processAppUpdate(
        success: Boolean,
        data: CheckUpdateApi.CheckAppUpdateResponse
    ) {
        // The banned states are stored before any branching, joined with commas, so ["ASSAM",
        // "ODISHA"] becomes "ASSAM,ODISHA". updateRestrictedState later splits this value on
        // commas.
        putAppString("BANNED_STATES", data.data.banned_states.joinToString(","))
        serverLogger("banned states: ${getAppString("BANNED_STATES")}")
        if (success) {
            // A forced update keeps the gate closed and skips fetching the location entirely; the
            // user can only move on through the update.
            if (data.data.force_update) {
                isCheckUpdateDone = false
                showAppUpdate(data)
            } else {
                isCheckUpdateDone = true
                fetchLocation()
            }
        } else {
            isCheckUpdateDone = true
            fetchLocation()
        }
        // The poller starts only once an update response arrives (checkAppUpdate starts it when
        // the request fails).
        handler.post(runnable)
    }


    /**
     * Assigned in getLocation; until then stopLocationUpdates and the retry in getLocation's catch
     * block do nothing.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Defines the location request that retrieves the current location
     */
    private lateinit var mLocationRequest: LocationRequest
    @SuppressLint("MissingPermission")
    fun fetchLocation() {
        if (PermissionUtils.isLocationPermissionGranted(this)) {
            serverLogger("location is on")
            if (PermissionUtils.isLocationEnabled(this)) {
                isLocationAllowed = true
                serverLogger("gps is on")
                getLocation()
            } else {
                serverLogger("gps is off")
                buildAlertMessageNoGps {
                    if (it) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(intent, 10)
                    } else {
                        finish()
                    }
                }
            }

        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        try {
            serverLogger("started fetching location")

            mLocationRequest = createLocationRequest()
            val builder =
                LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest)
            val locationSettingsRequest = builder.build()
            val settingsClient = LocationServices.getSettingsClient(this)
            settingsClient.checkLocationSettings(locationSettingsRequest)
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            mFusedLocationProviderClient?.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.getMainLooper()
            )
        } catch (e: Exception) {
            serverLogger("exception in get location from create location request")
            val mLocationRequest =
                LocationRequest.create()
            mLocationRequest.interval = 1000
            mLocationRequest.fastestInterval = 500
            mLocationRequest.priority =
                LocationRequest.PRIORITY_HIGH_ACCURACY
            mFusedLocationProviderClient?.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback, Looper.getMainLooper()
            )
            e.printStackTrace()
        }
    }

    private fun createLocationRequest(): LocationRequest {
        // Both branches describe the same request: high accuracy, a 1000 ms interval and a 500 ms
        // fastest interval. API 31 and above uses the Builder, which also sets a zero-metre
        // minimum distance.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val builder = LocationRequest.Builder(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                1000L
            )
            builder.setMinUpdateIntervalMillis(500)
            builder.setMinUpdateDistanceMeters(0f)
            builder.build()
        } else {
            val create: LocationRequest = LocationRequest.create()
            create.interval = 1000L
            create.fastestInterval = 500
            create.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            create
        }
    }

    private fun goToSettings() {
        // Offers to open this app's details settings with request code 20, or to finish the
        // activity. Coming back from settings reaches onActivityResult, which re-runs
        // fetchLocation.
        locationAlert(
            this,
            getString(R.string.gps_required_title),
            getString(R.string.gps_required_go_to_settings),
            getString(R.string.open_settings),
            "IGNORE",
            {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 20)
            },
            {
                finish()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the binding must exist before the video is set up, and checkAppUpdate
        // starts the chain that leads to fetching the location and starting the poller.
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleNavigationBarIcons(this)
        binding.introVideo.visibility = View.VISIBLE
        // An android.resource URI built from the package name and the raw resource id lets the
        // VideoView play the bundled video.
        val uri = "android.resource://" + packageName + "/" + R.raw.new_splash_video
        binding.introVideo.setVideoPath(uri)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            com.google.firebase.concurrent.h_2.x(binding.introVideo)
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        initRemoteConfig()
        uniqueId()
        getAdId()
        // Setting the animation flag here means navigation does not depend on the video's
        // completion listener ever firing.
        timeOut(3000) {
            isSplashAnimationDone = true
        }
        checkAppUpdate()
        handleNavigationBarIcons(this@SplashActivity)

        // Listens for the connectivity-change broadcast with a receiver instance that this
        // activity does not keep a reference to.
        registerReceiver(NetworkChangeReceiver(), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        addFirebaseUserProperties("USER_ID", getUserString("USER_ACCOUNT_ID"))
        addFirebaseUserProperties("USER_NAME", getUserString("USER_NAME"))
    }

    /**
     * Fetches and activates remote config values, with a minimum fetch interval of 10 seconds, and
     * copies the deposit, withdrawal and support values into app storage.
     */
    fun initRemoteConfig() {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 10
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    serverLogger("init remote config success")

                    // The values are parsed with toInt in sequence, so a value that is not an
                    // integer, such as "10.5", throws, and every key after it is skipped. The
                    // exception is reported through frameCrash.
                    try {
                        val updated = task.result
                        log("remote config", "Config params updated: $updated")
                        val minDeposit = remoteConfig.getString("minDeposit")
                        log("remote config", "minDeposit: $minDeposit")
                        putAppInt("MIN_DEPOSIT", minDeposit.toInt())
                        val maxDeposit = remoteConfig.getString("maxDeposit")
                        log("remote config", "maxDeposit: $maxDeposit")
                        putAppInt("MAX_DEPOSIT", maxDeposit.toInt())
                        val customerCare = remoteConfig.getString("CUSTOMER_CARE_NUMBER")
                        log("remote config", "customerCareNumber: $customerCare")
                        putAppString("CUSTOMER_CARE_NUMBER", customerCare)
                        val minWithdraw = remoteConfig.getString("MIN_WD_AMOUNT")
                        log("remote config", "minWdAmount: $minWithdraw")
                        putAppInt("MIN_WD_AMOUNT", minWithdraw.toInt())
                        val maxWithdraw = remoteConfig.getString("MAX_WD_AMOUNT")
                        log("remote config", "maxWdAmount: $maxWithdraw")
                        putAppInt("MAX_WD_AMOUNT", maxWithdraw.toInt())
                    } catch (e: Exception) {
                        frameCrash(e = e)
                    }
                } else {
                    serverLogger("init remote config failed")
                }

            }
    }



    /**
     * The dialog can't be cancelled, so the caller always receives true or false; No cancels the
     * dialog before reporting false.
     */
    private fun buildAlertMessageNoGps(onClick: (Boolean) -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_disabled_enable_it))
            .setCancelable(false)
            .setPositiveButton("Yes") { _: DialogInterface?, _: Int -> onClick.invoke(true) }
            .setNegativeButton("No") { dialog: DialogInterface, _: Int ->
                dialog.cancel()
                onClick.invoke(false)
            }
        val alert = builder.create()
        alert.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code and result code re-runs fetchLocation, which covers both the return
        // from location settings (10) and the return from app settings (20).
        super.onActivityResult(requestCode, resultCode, data)
        log("location", "onActivityResult")
        fetchLocation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        Log.i("TAG", "onRequestPermissionsResult: BaseActivity")
        if (requestCode == 20) {
            // Check if the only required permission has been granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                serverLogger("location accepted")
                fetchLocation()
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                log(
                    "location",
                    "onRequestPermissionsResult: DENIED_ONLY true"
                )
                serverLogger("location not accepted")
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    goToSettings()
                } else {
                    PermissionUtils.requestPermissionsDialog(this)
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun onLocationChanged(
        latitude: Double,
        longitude: Double,
    ) {
        putAppString("LATITUDE", latitude.toString())
        putAppString("LONGITUDE", longitude.toString())
        try {
            log("location", "$latitude - $longitude")
            serverLogger("location info $latitude - $longitude")
            val addresses = getAddress(latitude, longitude)
            if (!addresses.isNullOrEmpty()) {
                log("location", addresses.toString())
                serverLogger("location info $addresses")
                if (addresses[0].adminArea.isNullOrEmpty() || addresses[0].countryName.isNullOrEmpty()) {
                    serverLogger("location info address is empty")
                    getTheAddressFromGoogle(
                        latitude, longitude
                    )
                } else {
                    serverLogger("location info address is not empty")
                    // Whitespace is removed and the text is uppercased with Locale.ROOT, so "Tamil
                    // Nadu" is stored as "TAMILNADU", the form updateRestrictedState compares
                    // against.
                    putAppString(
                        "STATE",
                        addresses[0].adminArea?.replace("\\s".toRegex(), "")!!.uppercase(Locale.ROOT)
                    )
                    putAppString(
                        "COUNTRY",
                        addresses[0].countryName?.replace("\\s".toRegex(), "")!!
                            .uppercase(Locale.ROOT)
                    )
                    serverLogger(
                        "location from native: state: ${getAppString("STATE")}, country: ${
                            getAppString(
                                "COUNTRY"
                            )
                        }"
                    )
                    updateRestrictedState()
                }
            } else {
                serverLogger("location info address is empty else")

                getTheAddressFromGoogle(
                    latitude, longitude
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            serverLogger("location info address is empty exception")
            getTheAddressFromGoogle(
                latitude, longitude
            )
        }
    }

    private fun updateRestrictedState() {
        // Sets locationFetched first, so the poller can navigate on its next tick.
        // LOCATION_RESTRICTED is true for any country other than India, compared
        // case-insensitively, or for an Indian state in the banned list. For example, with
        // "ASSAM,ODISHA", the state "ODISHA" gives true, "KERALA" gives false, and country "NEPAL"
        // gives true.
        locationFetched = true
        val restrictedStates = getAppString("BANNED_STATES").split(",")
        if (getAppString("COUNTRY").equals("INDIA", true)) {
            putAppBoolean(
                "LOCATION_RESTRICTED",
                restrictedStates.any {
                    it.equals(
                        getAppString("STATE").uppercase(Locale.ROOT), true
                    )
                })
        } else {
            putAppBoolean("LOCATION_RESTRICTED", true)
        }


        // LOCATION_REGULATIONS is true only when the normalized state is TAMILNADU.
        val tamilnadu = getAppString("STATE").uppercase(Locale.ROOT) == "TAMILNADU"

        if (tamilnadu)
            putAppBoolean("LOCATION_REGULATIONS", true)
        else
            putAppBoolean("LOCATION_REGULATIONS", false)
    }

    private fun getTheAddressFromGoogle(
        latitude: Double,
        longitude: Double,
    ) {
        fetchAddressUsingGoogle(latitude, longitude) {
            runOnUiThread {
                putAppString(
                    "STATE",
                    it.first.replace("\\s".toRegex(), "").uppercase(Locale.ROOT)
                )
                putAppString(
                    "COUNTRY",
                    it.second.replace("\\s".toRegex(), "").uppercase(Locale.ROOT)
                )
                serverLogger(
                    "location from google: state: ${getAppString("STATE")}, country: ${
                        getAppString(
                            "COUNTRY"
                        )
                    }"
                )
                updateRestrictedState()
            }
        }
    }

    /**
     * Only the mock flag decides validity; the accuracy is stored and logged but never rejects a
     * fix.
     */
    fun isLocationValid(location: Location): Boolean {
        val isMock = isMockLocation(location)
        putAppString("ACCURACY", location.accuracy.toString())
        serverLogger("location parameters isMocked:${isMock} : Accuracy: ${location.accuracy}")
        return !isMock
    }

    private fun isMockLocation(location: Location): Boolean {
        // Uses Location.isMock on API 31 and above, and isFromMockProvider on older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else location.isFromMockProvider
    }

    /**
     * Does nothing if the fused client was never created.
     */
    fun stopLocationUpdates() {
        mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
    }

    override fun onPause() {
        super.onPause()
        // Records whether the sheet was visible before dismissing it, so onResume re-shows it only
        // in that case.
        isAppUpdateShownAtPause = appUpdate?.isShowing == true
        appUpdate?.dismiss()
    }


    override fun onStart() {
        // Initializes a Branch session with the launch intent's data. On success with a content
        // object, it fetches the ad id and then the unique id and sends both, together with the
        // content metadata JSON, through the view model. Link properties are only logged.
        super.onStart()

        // Branch init
        Branch.sessionBuilder(this).withCallback { branchUniversalObject, linkProperties, error ->
            if (error != null) {
                log(
                    "BranchSDK_Tester",
                    "branch init failed. Caused by -" + error.message
                )
            } else {
                log("BranchSDK_Tester", "branch init complete!")
                if (branchUniversalObject != null) {
                    val metaDataJsonObject = branchUniversalObject.contentMetadata.convertToJson()
                    log("BranchSDK_Tester", "title " + branchUniversalObject.title)
                    log(
                        "BranchSDK_Tester",
                        "CanonicalIdentifier " + branchUniversalObject.canonicalIdentifier
                    )
                    log("BranchSDK_Tester", "metadata $metaDataJsonObject")
                    getAdId { aaid ->
                        uniqueId { device_id ->
                            splashViewModel.sendBranchData(BranchDataRequest().apply {
                                this.aaid = aaid
                                this.device_id = device_id
                                this.branchData = metaDataJsonObject
                            })
                        }
                    }
                }
                if (linkProperties != null) {
                    log("BranchSDK_Tester", "Channel " + linkProperties.channel)
                    log(
                        "BranchSDK_Tester",
                        "control params " + linkProperties.controlParams
                    )

                }
            }
        }.withData(intent.data).init()
    }


    override fun onDestroy() {
        // Stops the poller, cancels any running download and dismisses the sheet, so that no
        // callback or window outlives the activity.
        handler.removeCallbacks(runnable)
        downloadFileWithProgress?.cancelDownload()
        appUpdate?.dismiss()
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // this line to update intent of the activity.
        // because if activity is already started
        // it may use old intent.
        setIntent(intent)

        // Branch is re-initialized only when the new intent carries branch_force_new_session set
        // to true, and the resulting referring parameters or error are only logged.
        intent.let { currentIntent ->
            if (currentIntent.hasExtra("branch_force_new_session") && currentIntent.getBooleanExtra(
                    "branch_force_new_session",
                    false
                )
            ) {
                // adding Branch listener again, so we can capture branch.io data here
                Branch
                    .sessionBuilder(this)
                    .withCallback { referringParams, error ->
                        if (error != null) {
                            log(
                                "BranchSDK_Tester",
                                error.message
                            )
                        } else if (referringParams != null) {
                            log(
                                "BranchSDK_Tester",
                                referringParams.toString()
                            )
                        }
                    }
                    .reInit()
            }
        }
    }

}
