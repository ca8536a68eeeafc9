/*
 * Runs the splash screen: it shows a saved splash image or the bundled video for three seconds
 * while it asks the server whether an update is needed, records where the install came from (Play
 * install referrer, Branch links, notification extras) and preloads data. An update is offered in
 * one of two ways, chosen by the server response: through Play in-app updates, or as an APK
 * downloaded from the server's URL with progress shown in a bottom sheet. Moving on needs three
 * flags: the timer has fired, the update question is settled and a location permission result is
 * in. The timer and the location callback both call navigateToNextScreen, so whichever comes last
 * moves on. Navigation then opens the PIN screen, the multi-table game, home or authentication.
 */
package com.quareren.rummy.ui.splash_screen.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.github.salomonbrys.kotson.jsonObject
import androidx.core.content.FileProvider
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.obj
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import com.quareren.rummy.socket.nwReceiver
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.login.view.EnterMpinOrTouchIdActivity
import com.quareren.rummy.ui.splash_screen.model.CheckUpdateResponse
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.AuthenticationActivity
import com.quareren.rummy.utils.AppSignatureHelper
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.DownloadFileWithProgress
import io.branch.referral.Branch
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.concurrent.thread

/**
 * Its private fields are shared by the update paths, the splash timer and navigation; the public
 * getters and setters at the end expose the same fields to other code.
 */
class SplashActivity : BaseActivity() {
    companion object {
        /**
         * Club id from a notification's club_id extra; it is kept in the companion, so it outlives
         * this activity instance.
         */
        var NOTIFICATION_JAX_CLUB_ID: String? = null
    }

    private val walletViewModel by store<WalletViewModel>()
    val tournysViewModel by store<TournysViewModel>()
    /**
     * Request code for the Play update flow; onActivityResult uses it to tell update results apart
     * from other results.
     */
    private val PLAYSTORE_INSTALL_REQUEST_CODE = 1
    /**
     * True until the 3 second splash timer fires; navigation waits for it to become false.
     */
    private var isPlaying = true
    /**
     * Set true only by updateNotNeeded; set back to false while an update prompt is up, so
     * navigation stays blocked.
     */
    private var isUpdateApiCallDone = false
    /**
     * Holds the profile view model's location permission result; this is the last of the three
     * conditions navigation needs.
     */
    private var isLocationPermissionAccepted = false
    /**
     * Taken from the update response's productUrl; the in-app APK download fetches from this URL.
     */
    private var downloadUrl = ""
    /**
     * Non-null while an APK download exists, which stops a second tap on update from starting
     * another; cleared on failure so that retry can start a new one.
     */
    private var downloadFileWithProgress: DownloadFileWithProgress? = null
    /**
     * This sheet and dialogView are shared by the web download path, the Play Store fallback and
     * the flexible update progress display; each path either reuses them or replaces them.
     */
    private var updateBottomSheet: BottomSheetDialog? = null
    private var dialogView: View? = null
    private var referrerClient: InstallReferrerClient? = null
    /**
     * Branch callback used by onStart and onNewIntent; it only stores the link's sender_id, as an
     * empty string when the key is absent.
     */
    private val branchReferralInitListener = Branch.BranchReferralInitListener { linkProperties, _ ->
        if (linkProperties != null) {
            putString("SENDER_ID", (linkProperties.get("sender_id") ?: "").toString())
            log("linkProperties", linkProperties.toString())
        }
    }
    private var referrer = ""
    private var PERMISSION_REQUEST_CODE = 0

    /**
     * Created on first use, once the activity exists to act as its context.
     */
    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * A single listener instance, so the object registered for flexible updates is the same one
     * unregistered in onFlexibleUpdateState and onDestroy.
     */
    private val flexibleAppUpdateListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) = onFlexibleUpdateState(installState)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        setContentView(R.layout.activity_splash)
        // Empties logQueue before the first entry of this launch is logged.
        logQueue.clear()
        serverLogger("App opened")
        initUI()
        // The observer is registered further down, but a result that arrives earlier still reaches
        // it, because LiveData hands its latest value to a new observer.
        splashViewModel.checkUpdate()
        handleReferrerData()

        fetchBranchInfo()

        // Extras present when the app is opened from a notification; each one is null when absent.
        val notificationId = intent.extras?.getString("notification_id")
        val clubId = intent.extras?.getString("club_id")
        val tableId = intent.extras?.getString("mode")
        if (notificationId != null) {
            notificationReadByUser(notificationId)
        }
        // Both branches store the same club id, so only the presence of both club_id and mode
        // matters here.
        if (tableId != null && clubId != null) {
            Log.d("/@/", clubId)
            Log.d("/@/", tableId)
            if (tableId == "PLAY") {
                NOTIFICATION_JAX_CLUB_ID = clubId
            } else {
                NOTIFICATION_JAX_CLUB_ID = clubId
            }
        }

        findViewById<ImageView>(R.id.dev).visibility = View.GONE

        handleIntent()
        initRemoteConfig()

        // A successful response asking for a forced or recommended update shows the prompt and
        // keeps navigation blocked. Any other response, including a failed call, carries on as if
        // no update were needed.
        splashViewModel.checkUpdateResponse.observe(this) { checkUpdateResponse ->
            if (checkUpdateResponse.success) {
                log("checkUpdateResponse", checkUpdateResponse.toString())
                serverLogger("checkUpdateResponse $checkUpdateResponse")
                downloadUrl = checkUpdateResponse.info.productUrl.toString()

                if (checkUpdateResponse.info.forceUpdate || checkUpdateResponse.info.recommendedUpdate) {
                    serverLogger("checkUpdateResponse - update required")
                    showUpdatePopup(checkUpdateResponse.info)
                    // Keeps the navigation gate closed until updateNotNeeded runs from one of the
                    // prompt's ways to continue.
                    isUpdateApiCallDone = false
                } else { // No update required
                    updateNotNeeded()
                }
            } else {
                updateNotNeeded()
            }

            // The image is saved for the next launch, because initUI reads it before this response
            // arrives; a blank value clears it, so the bundled video plays next time instead.
            checkUpdateResponse.info?.let {
                if (!it.splashImage.isBlank()) {
                    putPermanentString("SPLASH_SCREEN_IMAGE", it.splashImage)

                    // Downloads the splash image into the image cache in the background
                    thread {
                        try {
                            Glide.with(this@SplashActivity).downloadOnly().load(it.splashImage).submit().get()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    putPermanentString("SPLASH_SCREEN_IMAGE", "")
                }
            }
        }

        // From API 24, manifest receivers no longer get CONNECTIVITY_ACTION, so the receiver is
        // registered at runtime and unregistered in onDestroy.
        registerNetworkBroadcastForNougat()
        getNotificationPermission()
    }

    /**
     * Cancelling the Play update flow, or Play reporting it as failed, closes the splash; this
     * holds for both immediate and flexible flows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PLAYSTORE_INSTALL_REQUEST_CODE && (resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_FIRST_USER)) {
            finish()
        }
    }

    /**
     * Picks the splash media and starts the 3 second timer that clears isPlaying.
     */
    private fun initUI() {
        supportActionBar?.hide()

        setStatusBarColor(R.color.black)

        // A splash image saved from an earlier update response takes priority over the bundled
        // video.
        if (!retrievePermanentString("SPLASH_SCREEN_IMAGE").isBlank()) {
            findViewById<ImageView>(R.id.introGif).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.introGif).loadURLasGif(
                retrievePermanentString("SPLASH_SCREEN_IMAGE")
            )
        } else {
            findViewById<VideoView>(R.id.introVideo).visibility = View.VISIBLE
            val videoPath = "android.resource://$packageName/${R.raw.new_splash_video}"
            findViewById<VideoView>(R.id.introVideo).setVideoPath(videoPath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The int form of focusable only exists from API 26; on older devices the video
                // view keeps its default focus setting.
                findViewById<VideoView>(R.id.introVideo).focusable = View.NOT_FOCUSABLE
            }
            findViewById<VideoView>(R.id.introVideo).start()
        }

        // Fires after 3000 ms, however long the media runs. If location was already granted, the
        // timer is the last condition to arrive, so it tries navigation; otherwise
        // onLocationPermissionResult makes that call.
        timeOut(3000L) {
            isPlaying = false
            if (isLocationPermissionAccepted) {
                serverLogger("splash animation done")
                navigateToNextScreen()
            }
        }

        logSentFriendRequestEvent()
        // Subscribes to three push topics on every launch: the ALL and TOURNEY_INFO enum names and
        // the literal Tourney_Reminder.
        subscribeToTopic(Constants.TopicName.ALL.name)
        subscribeToTopic("Tourney_Reminder")
        subscribeToTopic(Constants.TopicName.TOURNEY_INFO.name)

        AppSignatureHelper(this).getAppSignatures()
    }

    /**
     * Called by the observer set in updateNotNeeded. It stores the result and retries navigation,
     * which still returns early if the result is false or the timer has not fired yet.
     */
    private fun onLocationPermissionResult(isLocationPermissionAccepted: Boolean) {
        this.isLocationPermissionAccepted = isLocationPermissionAccepted
        serverLogger("We have Location Permission")
        navigateToNextScreen()
    }

    private fun unregisterNetworkChanges() {
        try {
            val context = currentActivity
            if (null != context) {
                context.unregisterReceiver(nwReceiver)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                nwReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        } else {
            registerReceiver(
                nwReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    /**
     * The route is chosen by playstoreDownload: either the Play in-app update API or a bottom
     * sheet that downloads the APK from downloadUrl. Every path that does not update ends in
     * updateNotNeeded.
     */
    private fun showUpdatePopup(checkUpdateInfo: CheckUpdateResponse.CheckUpdateInfo) {
        if (checkUpdateInfo.playstoreDownload) {
            serverLogger("update popup shown play store")
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        // Optional updates are downloaded in the background and reported to the listener
                        if (!checkUpdateInfo.forceUpdate) {
                            appUpdateManager.registerListener(flexibleAppUpdateListener)
                        }
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            if (checkUpdateInfo.forceUpdate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE,
                            this,
                            PLAYSTORE_INSTALL_REQUEST_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (checkUpdateInfo.forceUpdate) {
                    openPlaystore()
                } else {
                    updateNotNeeded()
                }
            }.addOnFailureListener {
                if (checkUpdateInfo.forceUpdate) {
                    openPlaystore()
                } else {
                    updateNotNeeded()
                }
            }
        } else {
            serverLogger("update popup shown web site")
            // The sheet is built only when dialogView is null; if dialogView already exists, this
            // branch does nothing, not even show the sheet.
            if (dialogView == null) {
                dialogView = LayoutInflater.from(this).inflate(R.layout.app_update_bottom_sheet, null)
                updateBottomSheet = BottomSheetDialog(this, R.style.Theme_Transparent).apply {
                    setContentView(dialogView!!)
                    // It cannot be cancelled or dragged, so back presses and swipes do not close
                    // it; only its buttons dismiss it.
                    setCancelable(false)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isDraggable = false
                    window?.setWindowAnimations(R.style.BottomSheetAnim)
                    window?.statusBarColor = Color.TRANSPARENT
                }

                // A forced update hides the later button. A recommended update shows both later
                // and close, and each of them dismisses the sheet and continues through
                // updateNotNeeded.
                if (checkUpdateInfo.forceUpdate) {
                    dialogView!!.findViewById<Button>(R.id.btn_updateLater).visibility = View.GONE
                } else if (checkUpdateInfo.recommendedUpdate) {
                    dialogView!!.findViewById<ImageView>(R.id.btn_close_update_popup).visibility = View.VISIBLE
                    dialogView!!.findViewById<Button>(R.id.btn_updateLater).visibility = View.VISIBLE
                }

                // A null feature list shows an empty message.
                val updateMessage = checkUpdateInfo.features ?: ""
                dialogView!!.findViewById<TextView>(R.id.tv_updateMsg).text = updateMessage

                dialogView!!.findViewById<Button>(R.id.btn_updateLater).onOneClick {
                    serverLogger("update popup shown web site - update later")
                    updateBottomSheet?.dismiss()
                    updateNotNeeded()
                }

                dialogView!!.findViewById<ImageView>(R.id.btn_close_update_popup).onOneClick {
                    serverLogger("update popup shown web site - update closed")
                    updateBottomSheet?.dismiss()
                    updateNotNeeded()
                }

                dialogView!!.findViewById<Button>(R.id.btn_update).onOneClick {
                    serverLogger("update popup shown web site - update clicked")
                    checkStoragePermissions()
                }
                // The sheet is still built when isRunning reports false, but it is not shown.
                if (isRunning(this)) {
                    updateBottomSheet?.show()
                }
            }
        }
    }

    /**
     * Only calls downloadFile; no permission is requested here.
     */
    private fun checkStoragePermissions() {
        downloadFile()
    }

    @SuppressLint("ObsoleteSdkInt")
    @Suppress("DEPRECATION")
    private fun downloadFile() {
        // When isFromPlayStore is true, the button only opens a browser app at a fixed web page,
        // and no download starts.
        if(isFromPlayStore()){
            val browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            browserIntent.data = Uri.parse("https://cardgame.example/")
            startActivity(browserIntent)
        }else {


            // A tap during a running download does nothing.
            if (downloadFileWithProgress == null) {
                dialogView?.apply {
                    findViewById<LinearLayout>(R.id.ll_update_info).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_start_update).visibility = View.VISIBLE
                }

                // The target is the app's external Downloads directory joined with the apk_name
                // string resource.
                val destinationF =
                    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"

                val fileName = resources.getString(R.string.apk_name)

                val destinationFileName = destinationF + fileName
                val app = Uri.parse("file://$destinationFileName")

                val file = File(destinationFileName)
                // Any file from an earlier attempt is removed before downloading to the same path.
                if (file.exists()) {
                    file.delete()
                }
                // The activity is passed as a WeakReference, so the running download does not keep
                // a destroyed splash alive.
                downloadFileWithProgress = DownloadFileWithProgress(WeakReference(this),
                    downloadUrl,
                    app,
                    false,
                    { progress ->
                        dialogView?.apply {
                            findViewById<CircularProgressIndicator>(R.id.circular_progress_bar).progress =
                                progress
                            findViewById<TextView>(R.id.tv_updatePercentage).text = "$progress%"
                        }
                    },
                    { result ->
                        if (result) {
                            val contentUri: Uri?
                            val shareIntent: Intent?
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                contentUri = FileProvider.getUriForFile(
                                    this@SplashActivity,
                                    "com.quareren.rummy.provider",
                                    file
                                )
                                shareIntent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                                shareIntent.data = contentUri
                                shareIntent.flags =
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(shareIntent)
                                finishAndRemoveTask()
                            } else {
                                // Below API 24 the plain file URI is opened with the APK MIME
                                // type.
                                contentUri = Uri.fromFile(file)
                                shareIntent = Intent(Intent.ACTION_VIEW)
                                shareIntent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                                startActivity(shareIntent)
                                finish()
                            }
                        } else {
                            // Clearing the field reopens the guard above, so retry can start a
                            // fresh download.
                            downloadFileWithProgress = null
                            dialogView?.apply {
                                findViewById<LinearLayout>(R.id.ll_update_info).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.ll_start_update).visibility = View.VISIBLE
                            }
                            // Retry restarts downloadFile; the other choice closes the splash.
                            this@SplashActivity.messageAlert(
                                getString(R.string.downloading_failed),
                                getString(R.string.your_download_failed),
                                getString(R.string.retry)
                            ) { isRetry, alertDialog ->
                                if (isRetry) {
                                    alertDialog.dismiss()
                                    downloadFile()
                                } else {
                                    finish()
                                }
                            }
                        }
                    })
                downloadFileWithProgress?.start()
            }
        }
    }

    /**
     * Fallback for a forced update: it always builds a new sheet, replacing any earlier one, with
     * the later button hidden, so the store is the only way on.
     */
    private fun openPlaystore() {
        dialogView = LayoutInflater.from(this).inflate(R.layout.app_update_bottom_sheet, null)
        updateBottomSheet = BottomSheetDialog(this, R.style.Theme_Transparent).apply {
            setContentView(dialogView!!)
            setCancelable(false)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            window?.setWindowAnimations(R.style.BottomSheetAnim)
            window?.statusBarColor = Color.TRANSPARENT
        }

        dialogView!!.findViewById<Button>(R.id.btn_updateLater).visibility = View.GONE

        serverLogger("opening play store for app update")
        // Opens the store app's page for this package, falling back to the web store page when no
        // app handles market links.
        dialogView!!.findViewById<Button>(R.id.btn_update).onOneClick {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    )
                )
            }
        }

        // isShowing == false is also false for a null sheet, but the sheet was assigned just
        // above.
        if (updateBottomSheet?.isShowing == false) {
            updateBottomSheet?.show()
        }
    }

    /**
     * When an immediate update is left part-way, Play reports
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS; restarting the IMMEDIATE flow resumes it, so a
     * forced update is not skipped by leaving and coming back.
     */
    private fun onPlayStoreUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                PLAYSTORE_INSTALL_REQUEST_CODE
            )
        }
    }

    /**
     * Runs on every resume, but only once a forced-update response has arrived; before the first
     * response the value is null and nothing happens.
     */
    override fun onResume() {
        super.onResume()

        val checkUpdate = splashViewModel.checkUpdateResponse.value
        if (checkUpdate != null && checkUpdate.info.forceUpdate) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo -> onPlayStoreUpdateInfo(appUpdateInfo) }
        }
    }

    /**
     * Stops a running download, dismisses the sheet and unregisters the listener and the receiver.
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * caught.
     */
    override fun onDestroy() {
        downloadFileWithProgress?.cancelDownload()
        updateBottomSheet?.dismiss()
        appUpdateManager.unregisterListener(flexibleAppUpdateListener)
        try {
            unregisterReceiver(nwReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    private fun onFlexibleUpdateState(installState: InstallState) {
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                // The flexible flow can report progress before any sheet exists, so one is built
                // on demand.
                if (updateBottomSheet == null) {
                    dialogView =
                        LayoutInflater.from(this).inflate(R.layout.app_update_bottom_sheet, null)
                    updateBottomSheet = BottomSheetDialog(this, R.style.Theme_Transparent).apply {
                        setContentView(dialogView!!)
                        setCancelable(false)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.isDraggable = false
                        window?.setWindowAnimations(R.style.BottomSheetAnim)
                        window?.statusBarColor = Color.TRANSPARENT
                    }
                }

                // Percent of bytes received: 5,000,000 of 20,000,000 gives 0.25 × 100 = 25.
                val totalBytes = installState.totalBytesToDownload()
                val bytesDownloaded = installState.bytesDownloaded()
                val progress =
                    ((bytesDownloaded / totalBytes.toFloat()) * 100).toInt()

                dialogView?.apply {
                    findViewById<LinearLayout>(R.id.ll_update_info).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_start_update).visibility = View.VISIBLE

                    findViewById<CircularProgressIndicator>(R.id.circular_progress_bar).progress =
                        progress
                    findViewById<TextView>(R.id.tv_updatePercentage).text = "$progress%"
                }

                if (updateBottomSheet?.isShowing == false) {
                    updateBottomSheet?.show()
                }
            }

            // completeUpdate asks Play to install the downloaded update. The listener is then
            // removed so no further states arrive, and any exception from that is ignored. Other
            // install states are not handled.
            InstallStatus.DOWNLOADED -> {
                updateBottomSheet?.dismiss()
                appUpdateManager.completeUpdate()
                try {
                    appUpdateManager.unregisterListener(flexibleAppUpdateListener)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Starts a Branch session for the launching link. On success the $3p value is stored as the
     * install source and the full params go to the view model; errors are only logged, and any
     * exception during setup is caught.
     */
    private fun fetchBranchInfo() {
        try {
            val firstBranch = Branch.getAutoInstance(this.applicationContext, true)
            val branchInitListener = Branch.BranchReferralInitListener { referringParams, error ->
                if (error == null) {
                    serverLogger("BRANCH_SDK no error")
                    if (referringParams != null) {
                        log("BRANCH_SDK", referringParams.toString())
                        serverLogger("BRANCH_SDK $referringParams")
                        // The key is the literal text $3p; the backslash only stops string
                        // templating.
                        if (referringParams.has("\$3p")) {
                            val source = referringParams.getString("\$3p")
                            putPermanentString("SOURCE_FROM_BRANCH", source)
                        }
                        splashViewModel.getBranchDetails(referringParams.toString())
                    }
                } else {
                    log("BRANCH_SDK", error.message)
                }
            }
                Branch.sessionBuilder(this@SplashActivity).withCallback(branchInitListener).withData(intent.data).init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onStart runs after onCreate, so each launch also starts a Branch session here, with the
     * sender-id callback, besides the one in fetchBranchInfo.
     */
    override fun onStart() {
        super.onStart()

        Branch.sessionBuilder(this@SplashActivity).withCallback(branchReferralInitListener).withData(intent?.data).init()
    }

    /**
     * Only logs the deep link path; routing on the link happens in navigateToNextScreen, which
     * reads intent.data again.
     */
    fun handleIntent() {
        val appLinkIntent = intent
        val appLinkAction = appLinkIntent.action
        val appLinkData = appLinkIntent.data

        if (appLinkData != null) {
            log("appLinkData", appLinkData.path.toString())
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // setIntent makes later reads of intent (handleIntent, Branch, the HomeActivity deep link)
        // see the new link instead of the launching one.
        setIntent(intent)
        handleIntent()

        Branch.sessionBuilder(this@SplashActivity).withCallback(branchReferralInitListener).reInit()
    }

    /**
     * Sends a fixed app event named sentFriendRequest to the Facebook SDK on every splash start.
     */
    fun logSentFriendRequestEvent() {
        AppEventsLogger.newLogger(this).logEvent("sentFriendRequest")
    }

    /**
     * Connects to the Play install referrer service and stores the referrer string. The connection
     * is ended after any setup result.
     */
    fun handleReferrerData() {
        this.referrerClient = InstallReferrerClient.newBuilder(this@SplashActivity).build()
        serverLogger("handleReferrerData")
        referrerClient?.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {

                serverLogger("handleReferrerData "+responseCode)
                when (responseCode) {
                    // Only code 0 reads the referrer; the other two handled codes just log.
                    0 -> {
                        try {
                            val response: ReferrerDetails? = referrerClient?.installReferrer
                            val referrerUrl = response?.installReferrer
                            val referrerClickTime =
                                response?.referrerClickTimestampSeconds
                            val appInstallTime =
                                response?.installBeginTimestampSeconds
                            val instantExperienceLaunched =
                                response?.googlePlayInstantParam

                            // A null response becomes the text "null" through toString().
                            referrer = response?.installReferrer.toString()

                            try {
                                // Sent to the server only while the stored flag
                                // isSaveGoogleReferralDataCalled is false.
                                if (!retrievePermanentBoolean("isSaveGoogleReferralDataCalled", false))
                                    splashViewModel.saveGoogleReferralData(referrer)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }

                    2 ->
                        log("Feature not supported..")

                    1 ->
                        log("Fail to establish connection")
                }
                referrerClient?.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
                log("Service disconnected..")
                serverLogger("handleReferrerData Service disconnected..")
            }
        })
    }

    /**
     * Runs at most once unless setAreApisPreloaded(false) resets the flag. Logged-in users also
     * get KYC status and wallet requests; every user gets active tournaments, trending matches and
     * club configuration.
     */
    fun preloadApis() {
        if (!areApisPreloaded) {
            areApisPreloaded = true

            if (isLoggedIn()) {
                profileViewModel.getKycStatus(false)
                walletViewModel.getWalletDetailsByToken()
                jaxViewModel.getJaxClubConfiguration()
            }

            tournysViewModel.getActiveTournaments()
            k11VM.getTrendingMatches()
            jaxViewModel.getJaxClubConfiguration()
        }
    }

    private var areApisPreloaded = false

    /**
     * Opens the update gate and starts the location step. It is reached from a no-update response,
     * the later and close buttons, and Play's no-update or failure outcomes.
     */
    fun updateNotNeeded() {
        serverLogger("checkUpdateResponse - update not required")
        isUpdateApiCallDone = true
        preloadApis()
        val checkUpdateResponse = splashViewModel.checkUpdateResponse.value
        // Stored as true only when the response says so; a missing response or field stores false.
        putPermanentBoolean(
            "useGeoCoder",
            checkUpdateResponse?.info?.usegeocoder == true
        )
        // Each emission of the permission result retries navigation through
        // onLocationPermissionResult.
        profileViewModel.weHaveLocationPermission.observe(this) {
            onLocationPermissionResult(it)
        }

        fetchLocation()
    }

    /**
     * Reports the opened notification to the server as {"notification_id": id}; the empty callback
     * ignores the response.
     */
    fun notificationReadByUser(notificationId: String) {
        apiInterfaceBroadcast.notificationOpenedByUser(
            jsonObject("notification_id" to notificationId)
        ).execute(this) { }
    }

    /**
     * Accessors over the private state. Writing these flags changes what navigateToNextScreen and
     * preloadApis will do, but does not trigger either one.
     */
    fun setReferrer(referrer: String) {
        this.referrer = referrer
    }
    fun getInstallReferrer(): String {
        return referrer
    }

    /**
     * Setting false lets the next preloadApis call send its requests again.
     */
    public fun setAreApisPreloaded(areApisPreloaded: Boolean) {
        this.areApisPreloaded = areApisPreloaded
    }

    public fun getAreApisPreloaded(): Boolean {
        return areApisPreloaded
    }

    fun setReferrerClient(referrerClient: InstallReferrerClient?) {
        this.referrerClient = referrerClient
    }

    fun getReferrerClient(): InstallReferrerClient? {
        return referrerClient
    }

    fun setDialogView(dialogView: View?) {
        this.dialogView = dialogView
    }

    fun getDialogView(): View? {
        return dialogView
    }

    fun getPERMISSION_REQUEST_CODE(): Int {
        return PERMISSION_REQUEST_CODE
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    /**
     * The flag is only read when navigateToNextScreen is next called, so setting it does not
     * navigate by itself.
     */
    fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    fun isUpdateApiCallDone(): Boolean {
        return isUpdateApiCallDone
    }

    fun setUpdateApiCallDone(isUpdateApiCallDone: Boolean) {
        this.isUpdateApiCallDone = isUpdateApiCallDone
    }

    fun isLocationPermissionAccepted(): Boolean {
        return isLocationPermissionAccepted
    }

    fun setLocationPermissionAccepted(isLocationPermissionAccepted: Boolean) {
        this.isLocationPermissionAccepted = isLocationPermissionAccepted
    }

    fun getPLAYSTORE_INSTALL_REQUEST_CODE(): Int {
        return PLAYSTORE_INSTALL_REQUEST_CODE
    }

    fun getDownloadUrl(): String {
        return downloadUrl
    }

    /**
     * Changes the source for a later downloadFile call; a download that has already started keeps
     * the URL it was given.
     */
    fun setDownloadUrl(downloadUrl: String) {
        this.downloadUrl = downloadUrl
    }

    fun getDownloadFileWithProgress(): DownloadFileWithProgress? {
        return downloadFileWithProgress
    }

    /**
     * Setting null lets downloadFile start a new download even while one is running.
     */
    fun setDownloadFileWithProgress(downloadFileWithProgress: DownloadFileWithProgress?) {
        this.downloadFileWithProgress = downloadFileWithProgress
    }

    fun getUpdateBottomSheet(): BottomSheetDialog? {
        return updateBottomSheet
    }

    fun setUpdateBottomSheet(updateBottomSheet: BottomSheetDialog?) {
        this.updateBottomSheet = updateBottomSheet
    }

    fun getAlertDialog(): AlertDialog? {
        return alertDialog
    }

    fun setAlertDialog(alertDialog: AlertDialog?) {
        this.alertDialog = alertDialog
    }

    private var alertDialog: AlertDialog? = null

    /**
     * Leaves the splash only when every condition holds. It is called by both the timer and the
     * location result, so calls made before all conditions are met simply return.
     */
    fun navigateToNextScreen() {

        serverLogger("navigating to next screen " +
                "${this.isFinishing} - ${this.isDestroyed} - ${this.isPlaying} - ${this.isUpdateApiCallDone} - ${this.isLocationPermissionAccepted}"
        )

        // The screen must also still be the current activity and not finishing or destroyed, so a
        // late callback cannot open a second screen.
        if (currentActivity == this && !this.isFinishing && !this.isDestroyed && !this.isPlaying && this.isUpdateApiCallDone && this.isLocationPermissionAccepted) {
            if (isLoggedIn()) {
                serverLogger("navigating to next screen user logged in")
                profileViewModel.getUserProfileDetailsInfo(false) {
                    // && binds tighter than ||, so this reads as (MPIN active and a saved MPIN) or
                    // fingerprint enabled; either one sends the user to the PIN or fingerprint
                    // screen.
                    if (retrievePermanentBoolean(
                            "${loggedInMobile}_MPIN_ACTIVE"
                        ) && retrievePermanentString("${loggedInMobile}_MPIN").isNotEmpty() || retrievePermanentBoolean(
                            "${loggedInMobile}_IS_FP_ENABLE"
                        )
                    ) {
                        serverLogger("navigating to next screen pin active")
                        launchActivity<EnterMpinOrTouchIdActivity> {
                            putExtra("dissableBack", true)
                        }
                        this.finish()
                    } else {
                        serverLogger("navigating to next screen pin not active")
                        lobbyViewModel.getActiveGamesNew() {
                            // Games still waiting for a table to fill
                            val waitingPlans = ArrayList<JsonObject>()
                            it.forEach {
                                if (it["joinDetails"].obj.has("isFilled") && !it["joinDetails"]["isFilled"].asBoolean && it["joinDetails"]["planDetails"].obj.has(
                                        "waitingPlan"
                                    ) && it["joinDetails"]["planDetails"]["waitingPlan"].asBoolean
                                ) {
                                    waitingPlans.add(it)
                                }
                            }
                            // If any active game is not a waiting one, the user goes to the game
                            // screen: 3 games with 2 waiting gives 3 > 2. With no games, 0 > 0 is
                            // false, so home opens.
                            if (it.size > waitingPlans.size) {
                                serverLogger("it.size ${it.size} - waitingPlans.size ${waitingPlans.size}")
                                specialLeaderboardVM.getSpecialLeaderBoardListNoError {
                                    launchActivity<MultiTableGameActivity>()
                                    this.finish()
                                }
                            } else {
                                serverLogger("it.size 0")
                                cashGamesViewModel.getDynamicPlansNew(true)
                                launchActivity<HomeActivity> {
                                    putExtra("IS_FROM_SPLASH", true)
                                    // A deep link path is passed on without its leading slash:
                                    // "/tourney/5" becomes "tourney/5", while "/" becomes empty
                                    // and is not passed.
                                    if (intent.data?.scheme != null) {
                                        intent.data?.let { appLinkData ->
                                            val appLinkPath =
                                                appLinkData.path!!.removePrefix("/").trim()
                                            if (appLinkPath != "") {
                                                putExtra("appLinkPath", appLinkPath)
                                            }
                                        }
                                    }
                                }
                                this.finish()
                            }
                        }
                    }
                }
            } else {
                // Users who are not logged in skip the profile and game lookups and go straight to
                // authentication.
                serverLogger("navigating to next screen user not logged in")
                launchActivity<AuthenticationActivity> { }
                this.finish()
            }
        }
    }
}
