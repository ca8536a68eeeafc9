/*
 * Base activity that the app's screens extend, bundling shared tools: injected API clients, lazily
 * created shared view models, a progress loader, a one-shot location lookup that feeds a ban
 * check, promotional and status dialogs, Remote Config caching, calendar reminders and screen
 * recording. Location runs from fetchLocation through getLocation and the location callback into
 * onLocationChanged, then through profileViewModel to the observers registered in onCreate, and
 * ends in checkBannedAreas writing BANNED_STATE. Screen recording is a chain of permission
 * requests, a capture-consent activity result and HBRecorder callbacks, with
 * onRequestPermissionsResult and onActivityResult dispatching on request codes. The lifecycle
 * overrides keep the shared currentActivity and runningActivities values and a foreground flag
 * current, and onCreate must run before any location result arrives so the observers exist.
 */
package com.quareren.rummy.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.CalendarContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.github.salomonbrys.kotson.fromJson
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.calendar_event.CalendarHelper
import com.quareren.rummy.databinding.ImagePopupLayoutBinding
import com.quareren.rummy.databinding.JaxMembershipStatusPopupBinding
import com.quareren.rummy.databinding.PopupNotifyBinding
import com.quareren.rummy.extensions.*
import com.quareren.rummy.retrofit.ApiInterfaceBroadcast
import com.quareren.rummy.retrofit.ApiInterfaceGame
import com.quareren.rummy.retrofit.ApiInterfaceGameDeals
import com.quareren.rummy.retrofit.ApiInterfaceGamePools
import com.quareren.rummy.retrofit.ApiInterfaceK11
import com.quareren.rummy.retrofit.ApiInterfacePlatform
import com.quareren.rummy.socket.GlobalSocketViewModel
import com.quareren.rummy.ui.CheckBannedStateRespone
import com.quareren.rummy.ui.PopupInfo
import com.quareren.rummy.ui.PopupResponeInfo
import com.quareren.rummy.ui.fantasy_dialog.RemoteConfigResponse
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.viewmodel.JaxViewModel
import com.quareren.rummy.ui.k11.viewmodel.K11ViewModel
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.lobby.viewmodel.LobbyViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui.profile.viewModel.ProfileViewModel
import com.quareren.rummy.ui.special_leaderboard.viewmodel.SpecialLeaderboardViewModel
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLbAdapterLoaded
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.ui.splash_screen.viewModel.SplashViewModel
import com.quareren.rummy.ui.subscription.view.NotSubscribedDashboard
import com.quareren.rummy.ui.support.models.CreateChatInfo
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.LocaleHelper
import com.quareren.rummy.common.utils.PermissionUtils
import com.quareren.rummy.utils.ProgressBarHandler
import com.quareren.rummy.utils.loadImage
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import com.quareren.rummy.utils.loadImageWithSuccessCallback
import com.hbisoft.hbrecorder.HBRecorder
import com.hbisoft.hbrecorder.HBRecorderCodecInfo
import com.hbisoft.hbrecorder.HBRecorderListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Subclasses inherit request-code dispatch: 10 re-runs fetchLocation, SCREEN_RECORD_REQUEST_CODE
 * starts recording, and the location, calendar and recording permission codes are handled in
 * onRequestPermissionsResult. A subclass that overrides those methods must call super to keep
 * these flows working.
 */
abstract class BaseActivity : AppCompatActivity(), KodeinAware, HBRecorderListener {

    /**
     * The container comes from the application context, so every injected service below is
     * resolved from the app-wide graph and not from this activity.
     */
    override val kodein: Kodein by closestKodein(MyApplication.appContext!!)

    /**
     * Each API interface is fetched from the container by its type when the property is first
     * read, not when the activity is constructed.
     */
    val apiServicesPlatform: ApiInterfacePlatform by instance()
    val apiServicesGame: ApiInterfaceGame by instance()
    val apiServicesGamePools : ApiInterfaceGamePools by instance()
    val apiServicesGamePoolsDeals : ApiInterfaceGameDeals by instance()
    val apiInterfaceBroadcast: ApiInterfaceBroadcast by instance()
    val apiInterfaceK11: ApiInterfaceK11 by instance()

    /**
     * Created on first use and bound to this activity; the loader methods and checkBannedState are
     * its callers here.
     */
    val progressBarHandler: ProgressBarHandler by lazy {
        ProgressBarHandler(this)
    }

    /**
     * Plain boolean, not a counter: one stopLoader clears it however many startLoader calls came
     * before.
     */
    var loaderEnabled = false

    /**
     * The flag and the progress view change together inside one runOnMain block, so a main-thread
     * reader of loaderEnabled sees it in step with what is on screen.
     */
    fun startLoader() {
        runOnMain {
            loaderEnabled = true
            progressBarHandler.show()
        }
    }

    fun stopLoader() {
        runOnMain {
            loaderEnabled = false
            progressBarHandler.hide()
        }
    }

    // View models shared between several owners, bound to this activity
    private inline fun <reified T : BaseViewModel> storeViewModel(): T =
        vita.with(VitaOwner.Multiple(this)).getViewModel<T>().apply {
            activity = this@BaseActivity
            isStore = true
        }

    /**
     * Each property is lazy, so its view model is obtained and wired to this activity only on
     * first read and the same instance is returned afterwards; poolsViewModel is private and used
     * only by joinFreeTicketPoolPlan.
     */
    val profileViewModel: ProfileViewModel by lazy { storeViewModel<ProfileViewModel>() }
    val globalSocketVM: GlobalSocketViewModel by lazy { storeViewModel<GlobalSocketViewModel>() }
    val k11VM: K11ViewModel by lazy { storeViewModel<K11ViewModel>() }
    val specialLeaderboardVM: SpecialLeaderboardViewModel by lazy { storeViewModel<SpecialLeaderboardViewModel>() }
    val lobbyViewModel: LobbyViewModel by lazy { storeViewModel<LobbyViewModel>() }
    val jaxViewModel: JaxViewModel by lazy { storeViewModel<JaxViewModel>() }
    val cashGamesViewModel: CashGamesViewModel by lazy { storeViewModel<CashGamesViewModel>() }
    val walletVM: WalletViewModel by lazy { storeViewModel<WalletViewModel>() }
    private val poolsViewModel: PoolsViewModel by lazy { storeViewModel<PoolsViewModel>() }
    val splashViewModel: SplashViewModel by lazy { storeViewModel<SplashViewModel>() }

    //location------------------------------------------------------------------
    private val INTERVAL = 10000L //10 seconds
    private val FASTEST_INTERVAL = 5000L //5 sec
    private val homeVM: HomeViewModel by lazy {
            val factory = ViewModelProvider.NewInstanceFactory()
            val viewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]
            viewModel.activity = this
            viewModel.context = this
            viewModel
    }

    /**
     * Assigned in getLocation before updates are requested; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mLocationRequest: LocationRequest
    /**
     * Created in getLocation and null until then, so stopLocationUpdates does nothing before the
     * first request.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    val REQUEST_PERMISSION_GPS = 11
    val REQUEST_PERMISSION_STORAGE = 15

    /**
     * Handles the first result of a request and then removes itself, so each request is turned off
     * after a single delivery.
     */
    private val mLocationCallback = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            serverLogger("location fetching done ${locationResult.lastLocation}")
            // A non-null fix goes straight to onLocationChanged; a null one hands over to
            // fetchLocationUsingGoogle with a callback that starts getLocation again.
            if (locationResult.lastLocation != null) {
                serverLogger("location is not null ${locationResult.lastLocation.toString()}")
                onLocationChanged(
                    locationResult.lastLocation!!.latitude,
                    locationResult.lastLocation!!.longitude
                )
            } else {
                serverLogger("location is null")
                fetchLocationUsingGoogle {
                    getLocation()
                }
            }
            // Runs on both branches, so updates stop after the first delivery whatever it
            // contained.
            stopLocationUpdates()

        }
    }

    /**
     * With the location permission missing nothing happens; a later grant for
     * REQUEST_PERMISSION_LOCATION re-enters here from onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    fun fetchLocation() {
        if (PermissionUtils.isLocationPermissionGranted(this@BaseActivity)) {
            serverLogger("location is on")
            if (PermissionUtils.isLocationEnabled(this@BaseActivity)) {
                // postValue delivers on the main thread, so observers get true even when this runs
                // off it.
                profileViewModel.weHaveLocationPermission.postValue(true)
                getLocation()
            } else {
                serverLogger("location is off")
                buildAlertMessageNoGps { enabled ->
                    if (enabled) {
                        // Request code 10 makes onActivityResult call fetchLocation again when the
                        // settings screen closes, re-checking whether location was turned on.
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            10
                        )
                    } else {
                        // Declining only shows a message; no location request is made.
                        this@BaseActivity.showSnack(getString(R.string.enable_location))
                    }
                }
            }
        }
    }

    /**
     * Builds the request, asks the settings client to check it, and registers mLocationCallback
     * with the fused provider on the calling thread's looper; a thread without a looper makes
     * Looper.myLooper()!! throw and control goes to the catch.
     */
    @SuppressLint("MissingPermission")
    fun getLocation() {
        try {
            serverLogger("started fetching location")
            mLocationRequest = createLocationRequest()
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest)
            val locationSettingsRequest = builder.build()
            val settingsClient = LocationServices.getSettingsClient(this)
            // The returned task is not observed, so the settings check does not gate the update
            // request that follows.
            settingsClient.checkLocationSettings(locationSettingsRequest)

            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            mFusedLocationProviderClient?.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback, Looper.myLooper()!!
            )

        } catch (e: Exception) {
            // Fallback request with the same intervals but high-accuracy priority, delivered on
            // the main looper.
            val mLocationRequest = LocationRequest.create()
            mLocationRequest.interval = INTERVAL
            mLocationRequest.fastestInterval = FASTEST_INTERVAL

            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mFusedLocationProviderClient?.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback, Looper.getMainLooper()
            )
            Log.d("LocationApiAndroid", "Requesting current location cuz no previous location found")
            e.printStackTrace()
        }

    }

    fun stopLocationUpdates() {
        mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so onClick runs once, with true
     * for the positive button and false for the negative one.
     */
    fun buildAlertMessageNoGps(onClick: (Boolean) -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_disabled_enable_it))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes), { _, _ ->
                onClick.invoke(true)
            })
            .setNegativeButton(getString(R.string.no), { dialog, id ->
                dialog.cancel()
                onClick.invoke(false)
            })
        val alert = builder.create()
        alert.show()
    }

    /**
     * Balanced-power priority with a 10 s interval and 5 s fastest interval; since the callback
     * stops updates after its first result, these intervals only matter while waiting for that
     * first fix.
     */
    fun createLocationRequest(): LocationRequest {
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.interval = INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL
        mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        return mLocationRequest
    }

    //end location------------------------------------------------------------------

    //START POPUP----------------------------------------------------

    var popupInfoHistory: PopupInfo? = null

    //Free Tickets offers popup
    fun showFreeTicketsPromoPopup(
        popupInfo: PopupInfo,
        onButtonClicked: (PopupInfo) -> Unit,
        onPopupClosed: () -> Unit
    ) {
        // Per-popup show counter kept under popUpID. Example: visibilityCount 3 with 2 stored
        // shows the popup and stores 3; with 3 stored the difference is 0, nothing is shown and
        // onPopupClosed runs at once.
        val shownCount = retrievePermanentInt(popupInfo.popUpID, 0)
        if (popupInfo.visibilityCount - shownCount > 0) {
            // The count is raised before the dialog is built, so a show that later fails still
            // uses up one of the allowed views.
            putPermanentInt(popupInfo.popUpID, shownCount + 1)
            val promotionalView = LayoutInflater.from(this).inflate(R.layout.popup_layout, null)
            val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
            alertDialogBuilder.setView(promotionalView)
            val alertDialog = alertDialogBuilder.create()
            alertDialog.setCancelable(true)
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            cashGamesViewModel.isPromotionalPopupVisible = true
            // Empty holder shared with the image-load callback object; every close path cancels
            // whatever timer it holds at that moment.
            val countDownTimer = Ref.ObjectRef<CountDownTimer?>()
            // Fires on cancel (an outside tap or back handled by the dialog), not on dismiss, so
            // closePopup and this listener each call onPopupClosed once for their own path.
            alertDialog.setOnCancelListener {
                countDownTimer.element?.cancel()
                cashGamesViewModel.isPromotionalPopupVisible = false
                onPopupClosed()
            }

            // Shared by the claim button, the close icon and the back key; dismiss does not
            // trigger the cancel listener above, so this resets the visibility flag and reports
            // closing itself.
            fun closePopup() {
                alertDialog.dismiss()
                cashGamesViewModel.isPromotionalPopupVisible = false
                onPopupClosed()
            }

            run {
                // Switches the shared popup layout to its free-tickets section by hiding the
                // big-image frame and showing the tickets frame.
                promotionalView.findViewById<FrameLayout>(R.id.fl_bigImage).visibility = View.GONE
                promotionalView.findViewById<ConstraintLayout>(R.id.flFreeTickets).visibility = View.VISIBLE
                val ivBigPopupFreeTicket = promotionalView.findViewById<ImageView>(R.id.iv_bigPopupFreeTickets)
                // The callback object receives the dialog, the timer holder, the popup data and
                // the view, so any behaviour after the image loads is defined there.
                ivBigPopupFreeTicket.loadImageWithSuccessCallback(
                    popupInfo.big_image,
                    callBack = FreeTicketsPromoPopupAction(alertDialog, countDownTimer, popupInfo, promotionalView)
                )

                val btnClaimTickets = promotionalView.findViewById<Button>(R.id.btnClaimTickets)
                // Claiming reports the popup first, then cancels the timer and closes, so
                // onButtonClicked runs before onPopupClosed.
                btnClaimTickets.onOneClick(action = {
                    onButtonClicked(popupInfo)
                    countDownTimer.element?.cancel()
                    closePopup()
                })

                val closeBigPopupImage =
                    promotionalView.findViewById<ImageView>(R.id.iv_closeDialogFreeTickets)

                closeBigPopupImage.onOneClick(action = {
                    countDownTimer.element?.cancel()
                    closePopup()
                })
            }

            // The back key on the inflated view closes the popup and consumes the event; other
            // keys fall through by returning false.
            promotionalView.setOnKeyListener(View.OnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        closePopup()
                        return@OnKeyListener true
                    }
                }
                false
            })

        } else {
            // With the allowance used up the caller still gets onPopupClosed, so code waiting for
            // the close callback still proceeds.
            onPopupClosed.invoke()
        }
    }


    /**
     * Same counting rule as the free-tickets popup plus a guard against receiving the same
     * PopupInfo twice in a row; the layout switches between a small-image and a big-image variant
     * and keeps the dialog hidden until its image has loaded.
     */
    fun showPromoPopup(
        popupInfo: PopupInfo,
        onButtonClicked: (PopupInfo) -> Unit,
        onPopupClosed: () -> Unit
    ) {

        // Compared with == against the last popup given to this activity; a repeat returns without
        // calling either callback, so a caller waiting on onPopupClosed is not notified.
        if (popupInfoHistory == popupInfo) {
            return
        }
        // Recorded before the count check, so even a popup whose allowance is spent blocks an
        // immediate repeat.
        popupInfoHistory = popupInfo
        val shownCount = retrievePermanentInt(popupInfo.popUpID, 0)

        if (popupInfo.visibilityCount - shownCount > 0) {
            putPermanentInt(popupInfo.popUpID, shownCount + 1)
            val promotionalView = LayoutInflater.from(this).inflate(R.layout.popup_layout, null)
            val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
            alertDialogBuilder.setView(promotionalView)
            val alertDialog = alertDialogBuilder.create()
            alertDialog.setCancelable(true)
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            log("shownPopupId", popupInfo.popUpID)
            cashGamesViewModel.isPromotionalPopupVisible = true

            fun closePopup() {
                alertDialog.dismiss()
                cashGamesViewModel.isPromotionalPopupVisible = false
                onPopupClosed()
            }

            // display_small chooses the small frame and hides both big-image views; otherwise the
            // big frame and its image are shown.
            if (popupInfo.display_small) {
                promotionalView.findViewById<FrameLayout>(R.id.fl_smallImage).visibility =
                    View.VISIBLE
                promotionalView.findViewById<FrameLayout>(R.id.fl_bigImage).visibility = View.GONE
                promotionalView.findViewById<ImageView>(R.id.iv_bigPopup).visibility = View.GONE

                // keep the dialog hidden until the image has loaded
                alertDialog.hide()

                promotionalView.findViewById<ImageView>(R.id.iv_smallPopup).loadImageWithSuccessCallback(
                    popupInfo.small_image,
                    callBack = {
                        //success callback
                        alertDialog.show()
                    }
                )
            } else {
                promotionalView.findViewById<FrameLayout>(R.id.fl_smallImage).visibility = View.GONE
                promotionalView.findViewById<FrameLayout>(R.id.fl_bigImage).visibility =
                    View.VISIBLE
                promotionalView.findViewById<ImageView>(R.id.iv_bigPopup).visibility = View.VISIBLE

                // Same sequence as the small variant: show above created the window, hide keeps it
                // but makes it invisible, and the load callback shows it again once the big image
                // arrives.
                alertDialog.hide()
                promotionalView.findViewById<ImageView>(R.id.iv_bigPopup).loadImageWithSuccessCallback(
                    popupInfo.big_image,
                    callBack = {
                        //success callback
                        alertDialog.show()
                    }
                )

                // First-time-user popups in the big layout hide both close icons and the standard
                // button and show the play-now area, whose click below reports the popup and
                // closes it.
                if (popupInfo.popUpTargetName == Constants.PopupEvents.FIRSTTIMEUSER.name) {
                    promotionalView.findViewById<ImageView>(R.id.iv_closeDialog).visibility =
                        View.GONE
                    promotionalView.findViewById<ImageView>(R.id.iv_closeSmallImage).visibility =
                        View.GONE
                    promotionalView.findViewById<Button>(R.id.btn_popup).visibility =
                        View.GONE
                    promotionalView.findViewById<ConstraintLayout>(R.id.play_now_btn_invisible).visibility =
                        View.VISIBLE
                }
            }

            // The button text comes from the popup data in every layout; the next line colours it
            // from the two target_action colours on button_background.
            promotionalView.findViewById<Button>(R.id.btn_popup).text =
                popupInfo.popUpTargetActionName

            promotionalView.findViewById<ConstraintLayout>(R.id.play_now_btn_invisible)
                .onOneClick(action = {
                    onButtonClicked(popupInfo)
                    closePopup()
                })

            promotionalView.findViewById<Button>(R.id.btn_popup).changeDrawableGradientColor(popupInfo.target_action_color1,popupInfo.target_action_color2,R.drawable.button_background)

            // For the two club targets the standard button is hidden and the images themselves
            // become the tap target; the free-tickets frame is hidden too.
            if (popupInfo.popUpTargetName == Constants.PopupEvents.JAXCLUBPACKAGE.name || popupInfo.popUpTargetName == Constants.PopupEvents.JAXCLUB_ACTION.name) {
                promotionalView.findViewById<Button>(R.id.btn_popup).visibility = View.GONE

                promotionalView.findViewById<ImageView>(R.id.iv_smallPopup).onOneClick(action = {
                    onButtonClicked(popupInfo)
                    closePopup()
                })
                promotionalView.findViewById<ImageView>(R.id.iv_bigPopup).onOneClick(action = {
                    onButtonClicked(popupInfo)
                    closePopup()
                })

                promotionalView.findViewById<ConstraintLayout>(R.id.flFreeTickets).visibility = View.GONE
            } else {
                // This runs after the image branches, so for any target other than the two club
                // values the standard button ends up visible.
                promotionalView.findViewById<Button>(R.id.btn_popup).visibility = View.VISIBLE
            }

            // The button, the play-now area and the club image taps all run onButtonClicked and
            // then closePopup; the two close icons and the back key only close.
            promotionalView.findViewById<Button>(R.id.btn_popup).onOneClick(action = {
                onButtonClicked(popupInfo)
                closePopup()
            })
            promotionalView.findViewById<ImageView>(R.id.iv_closeDialog)
                .onOneClick(action = {
                    closePopup()
                })
            promotionalView.findViewById<ImageView>(R.id.iv_closeSmallImage)
                .onOneClick(action = {
                    closePopup()
                })
            promotionalView.setOnKeyListener(View.OnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        log("KEYCODE_BACK", "KEYCODE_BACK")
                        closePopup()
                        return@OnKeyListener true
                    }
                }
                false
            })
        } else {
            // Allowance spent: no dialog, only the close callback.
            log("onPopupClosed", "onPopupClosed")
            onPopupClosed.invoke()
        }


    }
    //END POPUP----------------------------------------------------

    fun showPopup(
        apihit: Boolean = false,
        from: String = "",
        onButtonClicked: (PopupInfo) -> Unit,
        onPopupClosed: () -> Unit
    ) {
        // Fetches the popup data from the broadcast API on each call and hands the response, with
        // the flags and both callbacks, to ShowPopupCallback; apihit and from are only passed
        // through here.
        apiInterfaceBroadcast.getPopup().executeNoError(this, true) { popupVm ->
            ShowPopupCallback(apihit, from, this, onPopupClosed, onButtonClicked).invoke(popupVm)
        }
    }


    /**
     * Synchronous reverse lookup with English place names and at most one result; it blocks the
     * calling thread and can throw IOException, which onLocationChanged catches.
     */
    @Throws(IOException::class)
    private fun getAddress(lat: Double, lng: Double): List<Address>? {
        val geocoder = Geocoder(this, Locale.ENGLISH)
        return geocoder.getFromLocation(lat, lng, 1)

    }

    /**
     * Stores the coordinates as strings, then either resolves state and country with the geocoder
     * or asks the server whether the point is banned, depending on the stored useGeoCoder flag,
     * which defaults to false.
     */
    fun onLocationChanged(latitude: Double, longitude: Double) {
        putPermanentString("LATITUDE", latitude.toString())
        putPermanentString("LONGITUDE", longitude.toString())
        if (retrievePermanentBoolean("useGeoCoder", false)) {
            try {
                log("location_info", "$latitude - $longitude")
                serverLogger("location info $latitude - $longitude")
                val addressList = getAddress(latitude, longitude)
                // A null or empty result records the pair (undefined, undefined) instead of
                // calling the server check.
                if (!addressList.isNullOrEmpty()) {
                    log("location_info", addressList.toString())
                    serverLogger("location info $addressList")
                    if (!addressList[0].adminArea.isNullOrEmpty() && !addressList[0].countryName.isNullOrEmpty()) {
                        serverLogger("location info address is not empty")
                        // Names lose all whitespace and are uppercased, e.g. adminArea Kerala and
                        // country India become KERALA and INDIA, the form that checkBannedAreas
                        // compares against.
                        profileViewModel.setLocationInfo(
                            Pair(
                                addressList[0]?.adminArea?.replace("\\s".toRegex(), "")?.uppercase().toString(),
                                addressList[0]?.countryName?.replace("\\s".toRegex(), "")?.uppercase().toString()
                            )
                        )
                    } else {
                        // An address lacking a state or country falls back to the server check
                        // with the raw coordinates.
                        serverLogger("location info address is empty")
                        checkBannedState(latitude, longitude)
                    }

                } else {
                    serverLogger("location info address is empty else")
                    profileViewModel.setLocationInfo(Pair("undefined", "undefined"))

                }
            } catch (e: Exception) {
                // Any failure, including a geocoder IOException, records (undefined, undefined) as
                // the location.
                e.printStackTrace()
                serverLogger("location info address is empty exception")
                profileViewModel.setLocationInfo(Pair("undefined", "undefined"))
            }
        } else {
            checkBannedState(latitude, longitude)
        }

    }

    /**
     * The answer arrives later through the checkBannedState observer registered in onCreate, which
     * passes it on to checkBannedAreas(true, it).
     */
    private fun checkBannedState(latitude: Double, longitude: Double) {
        progressBarHandler.hide()
        profileViewModel.checkBannedState(latitude, longitude)
    }

    /*Screen Recording Library*/
    private val SCREEN_RECORD_REQUEST_CODE = 777
    private val PERMISSION_REQ_ID_RECORD_AUDIO = 22
    private val PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = 23
    /**
     * Created in onCreate; the recording methods dereference it with !!, so none of them may run
     * before onCreate.
     */
    var hbRecorder: HBRecorder? = null
    /**
     * Set true once the needed permissions are seen as granted; only the denial branches of
     * onRequestPermissionsResult set it back to false.
     */
    private var hasPermissions = false
    /**
     * mUri, resolver and contentValues are filled by setOutputPath on Android 10 and later and
     * read again by updateGalleryUri when a recording completes; on older versions they stay null.
     */
    var mUri: Uri? = null
    private var isAudioEnabled = false
    var wasHDSelected = false
    var resolver: ContentResolver? = null //Uri resolver
    var contentValues: ContentValues? = null //Uri Content values
    /**
     * When false, dispatchTouchEvent swallows every touch; enable sets it.
     */
    var enabled: Boolean = true
    var fromHomeScreen = false


    /**
     * Returning true without calling super consumes the event, so no view in the window receives
     * touches while disabled; key events are not affected.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (enabled) {
            super.dispatchTouchEvent(ev)
        } else true
    }

    open fun enable(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * The stored SELECTED_LANGUAGE is applied before the base context is attached, so resources
     * read by this activity use that language from the start; newBase must not be null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            LocaleHelper.setLocale(
                newBase!!,
                retrievePermanentString("SELECTED_LANGUAGE")
            )
        )
    }

    /**
     * Asks only while the NOTIFICATION_PERMISSION flag is false and the device runs API 33 or
     * later, where POST_NOTIFICATIONS is a runtime permission; below 33 nothing happens.
     */
    fun getNotificationPermission() {
        if (!retrieveBoolean("NOTIFICATION_PERMISSION")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter.withContext(this@BaseActivity)
                    .withPermission(Manifest.permission.POST_NOTIFICATIONS)
                    .withListener(NotificationPermissionListener())
                    .check()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // currentActivity and runningActivities are updated before super.onCreate, so they already
        // point here during the rest of creation.
        currentActivity = this
        runningActivities.add(this::class.java.simpleName)
        super.onCreate(savedInstanceState)
        // This sets the process-wide default, so every activity is kept in light mode, not only
        // this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        log(BaseActivity::class.java, "")
        // The recorder takes this activity as both context and listener, so HBRecorderOnStart,
        // HBRecorderOnComplete and HBRecorderOnError arrive here.
        hbRecorder =
            HBRecorder(this, this)

        // Check whether the device encoder supports the default recording size
        val hbRecorderCodecInfo = HBRecorderCodecInfo()
        val defaultWidth = hbRecorder!!.defaultWidth
        val defaultHeight = hbRecorder!!.defaultHeight
        // video/avc is the H.264 type; the check asks whether the device encoder accepts the
        // recorder's default size at 30 fps in portrait, and only an unsupported type is logged.
        val mimeType = "video/avc"
        if (hbRecorderCodecInfo.isMimeTypeSupported(mimeType)) {
            hbRecorderCodecInfo.getDefaultVideoEncoderName(mimeType)
            hbRecorderCodecInfo.isSizeAndFramerateSupported(
                defaultWidth,
                defaultHeight,
                30,
                mimeType,
                Configuration.ORIENTATION_PORTRAIT
            )
        } else {
            Log.e("HBRecorderCodecInfo", "MimeType not supported")
        }

        // Both observers are tied to this activity's lifecycle; a non-null location stores its
        // first part as STATE_COUNTRY and re-runs the list-based ban check.
        profileViewModel.location.observe(this) {
            if (it != null) {
                log("location_info", "${it.first} - ${it.second}")
                putPermanentString("STATE_COUNTRY", "${it.first}")
                checkBannedAreas()
            }
        }

        // Server verdicts go to checkBannedAreas with useCheckStateApi set, so the verdict's info
        // flag decides BANNED_STATE directly.
        profileViewModel.checkBannedState.observe(this) {
            if (it != null) {
                checkBannedAreas(true, it)
            }
        }
    }

    override fun onDestroy() {
        runningActivities.remove(this::class.java.simpleName)
        // Identity check: if another activity has already become currentActivity, destroying this
        // one leaves that reference alone.
        if (currentActivity === this) currentActivity = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 10 is used by both the location-settings and the app-details screens; returning
        // from either re-runs fetchLocation whatever the result code.
        if (requestCode == 10) {
            fetchLocation()
        }
        // Recording starts only when capture consent came back RESULT_OK, and the output location
        // has to be set before startScreenRecording, so setOutputPath runs first.
        if (requestCode == SCREEN_RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            //Permission for screen capture granted
            setOutputPath()
            hbRecorder!!.startScreenRecording(data, resultCode)
        }
    }

    /**
     * Writes BANNED_STATE either from a server verdict or from the banned-state list in the splash
     * update response compared with the geocoded location.
     */
    fun checkBannedAreas(useCheckStateApi: Boolean = false, model: CheckBannedStateRespone? = null) {

        // Server path: a true info flag bans; false or a null model clears.
        if (useCheckStateApi) {
            if (model != null) {
                if (model.info) {
                    putPermanentBoolean("BANNED_STATE", true)
                } else {
                    putPermanentBoolean("BANNED_STATE", false)
                }
            } else {
                putPermanentBoolean("BANNED_STATE", false)
            }


        } else {
            // List path: bannedstates comes from the splash update response, and the whole info
            // object is also saved under BANNED_AREAS when present.
            val updateResponse = splashViewModel.checkUpdateResponse.value
            val stateList = updateResponse?.info?.bannedstates
            if (splashViewModel.checkUpdateResponse.value != null) {
                val bannedResponse = splashViewModel.checkUpdateResponse.value?.info
                if (bannedResponse != null) {
                    putModel("BANNED_AREAS", bannedResponse)
                }
            }

            val country = profileViewModel.location.value
            // Without a location, or with a null or empty state list, BANNED_STATE is left as it
            // was.
            if (country != null && stateList != null && stateList.isNotEmpty()) {
                // Example: list [Goa] uppercases to [GOA]; location (GOA, INDIA) is banned,
                // (KERALA, INDIA) is cleared, (undefined, undefined) fails the country test and is
                // banned, and any other country is banned.
                if (country.second == "INDIA") {
                    val stateUpperCase = stateList.map {
                        it.uppercase(Locale.ROOT)
                    }
                    if (!stateUpperCase.contains(country.first) && country.first != "undefined") {
                        putPermanentBoolean("BANNED_STATE", false)
                    } else {
                        putPermanentBoolean("BANNED_STATE", true)
                    }
                } else {
                    putPermanentBoolean("BANNED_STATE", true)
                }
            }
        }

    }

    /**
     * currentActivity is refreshed here as well, so returning to an older activity makes it
     * current again.
     */
    override fun onResume() {
        super.onResume()
        currentActivity = this
        setInForeground(true)
    }

    override fun onPause() {
        super.onPause()
        setInForeground(false)
    }

    /**
     * Starts true, before onResume has run; onPause and onResume keep it in step afterwards.
     */
    private var isInForeground = true

    fun isInForeground(): Boolean {
        return this.isInForeground
    }

    fun setInForeground(inForeground: Boolean) {
        isInForeground = inForeground
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.i("TAG", "onRequestPermissionsResult: BaseActivity")
        // Location and code 99 are handled in the when; every other code goes to super and then
        // still reaches the recording checks below.
        when (requestCode) {
            Constants.REQUEST_PERMISSION_LOCATION -> {
                // Granted: re-enter fetchLocation, which now passes its permission check.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    serverLogger("location accepted")
                    fetchLocation()
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    //DENIED
                    Log.i("TAG", "onRequestPermissionsResult: DENIED_ONLY true")
                    serverLogger("location not accepted")
                    // While a rationale may still be shown the app's own explanation dialog is
                    // used; otherwise the system will not ask again, so the user is sent to the
                    // app settings.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        // Show an explanation to the user
                        PermissionUtils.requestPermissionsDialog(this@BaseActivity)
                    } else {
                        // The user has selected don't ask again,
                        // tell them how to reset permissions using settings
                        goToSettings()
                    }
                }

            }
            // After a calendar grant the calendar id table is reloaded and the tournament stored
            // by addCalendarEvent, if any, is added.
            99 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    CoroutineScope(Dispatchers.Main).launch {
                        withContext(CoroutineScope(Dispatchers.Main).coroutineContext) {
                            calendarIdTable = CalendarHelper.listCalendarId(this@BaseActivity)
                        }
                        tourneyInfo?.let { it1 -> addNewEvent(it1) }

                    }
                }

            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        // Audio granted leads to the storage check, which requests again if needed and comes back
        // here under PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE.
        if (requestCode == PERMISSION_REQ_ID_RECORD_AUDIO) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE
                )
            } else {
                hasPermissions = false
                showLongToast("No permission for " + Manifest.permission.RECORD_AUDIO)
            }
        } else if (requestCode == PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //WRITE_EXTERNAL_STORAGE no longer necessary - Use MediaStore
                hasPermissions = true
            } else {
                // Below Android 10 the storage grant decides; neither branch starts recording,
                // which waits for the next startScreenRecording call.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = true
                } else {
                    hasPermissions = false
                    showLongToast("No permission for " + Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }


    }

    /**
     * Opens this app's details page with request code 10, so coming back re-runs fetchLocation;
     * the ignore choice does nothing.
     */
    fun goToSettings() {
        locationAlert(
            this,
            getString(R.string.gps_required_title),
            getString(R.string.gps_required_go_to_settings),
            getString(R.string.open_settings),
            getString(R.string.ignore),
            {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", getPackageName(), null)
                intent.data = uri
                startActivityForResult(
                    intent,
                    10
                )
            },
            {}
        )
    }

    /**
     * Fetches and activates Remote Config, then copies each key into local storage under fixed
     * names. The listener is bound to this activity, and all reads share one try, so a parse
     * failure on any key stops the keys after it from being stored.
     */
    fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { RemoteConfigSettingsConfigurator(this) })
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    try {
                        Log.i("TAG", "Config params updated: ${task.result}")
                        val configGson = Gson()
                        Log.i("TAG", "initRemoteConfig: ${remoteConfig.getString("web_urls")}")
                        // web_urls and data hold JSON objects parsed with Gson; a null parse
                        // result is not stored.
                        val webUrls = configGson.fromJson(remoteConfig.getString("web_urls"), WebPageUrlsInfo::class.java)
                        if (webUrls != null) {
                            Log.i("TAG", "web_urls: $webUrls")
                            putModel("REMOTE_CONFIG_WEB_URLS", webUrls)
                        }
                        val configData = configGson.fromJson(remoteConfig.getString("data"), RemoteConfigResponse::class.java)
                        if (configData != null) {
                            Log.i("TAG", "Config params updated: $configData")
                            putPermanentModel("REMOTE_CONFIG_DATA", configData)
                        }
                        val jaxClubRules = remoteConfig.getString("JAX_CLUB_RULES")
                        Log.i("TAG", "JAX_RULES: $jaxClubRules")
                        putString("REMOTE_CONFIG_JAX_CLUB_RULES", jaxClubRules)

                        // statelist and game_order hold JSON arrays of strings; each is stored and
                        // then read back from sharedPreferencesDontClear for the log.
                        val stateList = configGson.fromJson<List<String>>(toJsonTree(remoteConfig.getString("statelist")))
                        Log.i("TAG", "Config params updated: $stateList")
                        putPermanentModel("REMOTE_CONFIG_STATE_LIST", stateList)
                        log(
                            "stateList",
                            MyApplication.sharedPreferencesDontClear.getString("REMOTE_CONFIG_STATE_LIST", null)
                                ?.let { gson.fromJson<List<String>>(it) }
                        )

                        val gameTypeOrder = configGson.fromJson<List<String>>(toJsonTree(remoteConfig.getString("game_order")))
                        Log.i("TAG", "Config params updated: $gameTypeOrder")
                        putPermanentModel("REMOTE_CONFIG_GAME_TYPE_ORDER", gameTypeOrder)
                        log(
                            "gameTypeOrder",
                            MyApplication.sharedPreferencesDontClear.getString("REMOTE_CONFIG_GAME_TYPE_ORDER", null)
                                ?.let { gson.fromJson<List<String>>(it) }
                        )

                        // The remaining keys are stored as raw strings with no parsing, split
                        // between putPermanentModel and putString.
                        val minDeposit = remoteConfig.getString("minDeposit")
                        Log.i("TAG", "Config params updated: $minDeposit")
                        putPermanentModel("MIN_DEPOSIT", minDeposit)
                        val maxDeposit = remoteConfig.getString("maxDeposit")
                        Log.i("TAG", "Config params updated: $maxDeposit")
                        putPermanentModel("MAX_DEPOSIT", maxDeposit)
                        val koJaxLeaderboardTimer = remoteConfig.getString("KO_JAX_LEADERBOARD_TIMER")
                        Log.i("TAG", "Config params updated: $koJaxLeaderboardTimer")
                        putPermanentModel("KO_JAX_LEADERBOARD_TIMER", koJaxLeaderboardTimer)
                        val showZeroCommission = remoteConfig.getString("showZeroCommission")
                        Log.i("TAG", "Config params updated: $showZeroCommission")
                        putPermanentModel("SHOW_ZERO_COMMISSION", showZeroCommission)
                        val showTdsCertificate = remoteConfig.getString("SHOW_TDS_CERTIFICATE")
                        Log.i("TAG", "Config params updated: $showTdsCertificate")
                        putPermanentModel("SHOW_TDS_CERTIFICATE", showTdsCertificate)
                        val showUpiCollect = remoteConfig.getString("SHOW_UPI_COLLECT")
                        Log.i("TAG", "Config params updated: $showUpiCollect")
                        putPermanentModel("SHOW_UPI_COLLECT", showUpiCollect)
                        val usePhonePeForUpi = remoteConfig.getString("USE_PHONEPE_FOR_UPI")
                        Log.i("TAG", "Config params updated: $usePhonePeForUpi")
                        putPermanentModel("USE_PHONEPE_FOR_UPI", usePhonePeForUpi)
                        val tournamentPoints = remoteConfig.getString("TOURNAMENT_POINTS")
                        Log.i("TAG", "Config params updated: $tournamentPoints")
                        putString("TOURNAMENT_POINTS", tournamentPoints)
                        val facebookMinAmount = remoteConfig.getString("FACEBOOK_MIN_AMOUNT")
                        Log.i("TAG", "Config params updated: $facebookMinAmount")
                        putPermanentModel("FACEBOOK_MIN_AMOUNT", facebookMinAmount)
                        val poolTournamentPoints = remoteConfig.getString("POOL_TOURNAMENT_POINTS")
                        Log.i("TAG", "Config params updated: $poolTournamentPoints")
                        putString("POOL_TOURNAMENT_POINTS", poolTournamentPoints)
                        val inGameZeroCommission = remoteConfig.getString("IN_GAME_ZERO_COMMISSION")
                        Log.i("TAG", "Zero Commission Tables: $inGameZeroCommission")
                        putString("IN_GAME_ZERO_COMMISSION", inGameZeroCommission)
                        val inGameZeroCommissionDeals = remoteConfig.getString("IN_GAME_ZERO_COMMISSION_DEALS")
                        Log.i("TAG", "Zero Commission Tables Deals: $inGameZeroCommissionDeals")
                        putString("IN_GAME_ZERO_COMMISSION_DEALS", inGameZeroCommissionDeals)
                        val poolLeaderboardPoints = remoteConfig.getString("POOL_LEADERBOARD_POINTS")
                        Log.i("TAG", "Config params updated: $poolLeaderboardPoints")
                        putString("POOL_LEADERBOARD_POINTS", poolLeaderboardPoints)
                        val dealLeaderboardPoints = remoteConfig.getString("DEAL_LEADERBOARD_POINTS")
                        Log.i("TAG", "dealLeaderboardPoints: $dealLeaderboardPoints")
                        putString("DEAL_LEADERBOARD_POINTS", dealLeaderboardPoints)
                        val poolCounterMaxGames = remoteConfig.getString("POOLS_GAME_COUNTER_MAX")
                        Log.i("TAG", "poolCounterMaxGames: $poolCounterMaxGames")
                        putString("POOLS_GAME_COUNTER_MAX", poolCounterMaxGames)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    /**
     * Checks the user's tickets for the plan and, on a successful answer with remainingBalance of
     * at least 0.0 (0.0 itself passes), registers a setup and joins with the entry fee from the
     * answer, the stored USER_CATEGORY and the Tickets label.
     */
    fun joinFreeTicketPoolPlan(cashGamesPlans: CashGamesPlans, autoLaunch: Boolean = false) {
        // Each call adds another observer bound to this activity's lifecycle.
        poolsViewModel.checkUserAvailableTickets(cashGamesPlans._id)
            .observe(this) { pools: AvailableBalanceResponsePools? ->
                if (pools != null && pools.success && pools.info.remainingBalance >= 0.0) {
                    // The setup id from addSetUpAndLaunch goes to both joinTable and the result
                    // handler, tying the join result to that setup.
                    val setupId = lobbyViewModel.addSetUpAndLaunch(cashGamesPlans)
                    poolsViewModel.joinTable(
                        cashGamesPlans._id,
                        pools.info.totalEntryFee,
                        retrieveString("USER_CATEGORY"),
                        "Tickets",
                        null,
                        null,
                        setupId
                    ) { FreeTicketPoolJoinResultHandler(autoLaunch, this, setupId).invoke(it) }
                }
            }
    }

    /**
     * A new token is requested only after the old one is deleted successfully; if deletion fails
     * nothing further happens.
     */
    fun updateFCMToken() {
        FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener {
            getFcmToken(FcmIdReceived(this))
        }
    }

    /**
     * Parses time in the device time zone and, if it lies in the future, waits that long in a
     * coroutine and then posts function to the main thread. Example: a target 30 s ahead gives
     * delayMillis 30000. A past or equal time returns null without running function, a malformed
     * string throws ParseException, and cancelling the returned Job drops the call before it
     * fires.
     */
    @Throws(ParseException::class)
    fun callFunctionAtTime(time: String, function: () -> Unit): Job? {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(time)
        val targetTime = date?.time ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        var handler = Handler(Looper.getMainLooper())
        var job: Job? = null
        if (targetTime > currentTimeMillis) {
            val delayMillis = targetTime - currentTimeMillis
            Log.d("TimerFunction : ", "Time left to start function - $delayMillis")
            job = GlobalScope.launch {
                delay(delayMillis)
                handler.post { function() }
            }
        } else {
            Log.d("TimerFunction : ", "Time has already past - $time")
        }
        return job
    }

    /**
     * Maps the current rotation to an orientation constant, treating the device as
     * portrait-natural when rotation 0 or 180 gives a taller-than-wide display, or 90 or 270 a
     * wider-than-tall one. Example: a phone at ROTATION_90 showing 2340x1080 is portrait-natural
     * and gives LANDSCAPE; a tablet at ROTATION_0 showing 2560x1600 falls to the second table and
     * also gives LANDSCAPE, while at ROTATION_90 it gives PORTRAIT.
     */
    fun getScreenOrientation(): Int {
        val rotation = windowManager.defaultDisplay.rotation
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Device whose natural orientation is portrait
        return if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width ||
            (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height
        ) {
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> {
                    Log.e("TAG", "Unknown screen orientation. Defaulting to portrait.")
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        } else {
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                else -> {
                    Log.e("TAG", "Unknown screen orientation. Defaulting to landscape.")
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
    }

    /**
     * Shows the pending amount with a rupee sign, e.g. amount 250 becomes ₹250, and puts the same
     * amount into the reverse_winnings_to_wallet text. Reverse runs the callback then dismisses
     * and cancel only cancels; buttons are found on the dialog with ?., so a missing id leaves
     * that button without a handler.
     */
    @SuppressLint("SetTextI18n")
    fun showReverseWithdrawalPopup(withdrawalId:String, amount: String, onReverseClicked: () -> Unit){
        val view = LayoutInflater.from(this).inflate(R.layout.reverse_withdrawal_popup, null, false)
        val dialog = BottomSheetDialog(this, R.style.Theme_Transparent)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.show()
        view.findViewById<TextView>(R.id.tv_pendingWithdrawal).text = "₹${amount}"
        view.findViewById<TextView>(R.id.tv_pendingWithdrawalDesc).text = String.format(getString(R.string.reverse_winnings_to_wallet),amount)
        dialog.findViewById<AppCompatButton>(R.id.btn_reverse_withdrawal)?.onOneClick(action = {
            onReverseClicked()
            dialog.dismiss()
        })

        dialog.findViewById<AppCompatButton>(R.id.btn_cancel)?.onOneClick(action = {
            dialog.cancel()
        })
    }

    /**
     * Confirmation sheet whose button runs onOkClicked then dismisses; cancelling it by back or
     * outside tap skips the callback.
     */
    fun showReverseWithdrawalSuccessPopup(onOkClicked: () -> Unit){
        val view = LayoutInflater.from(this).inflate(R.layout.reverse_withdrawal_success_popup,  null, false)
        val dialog = BottomSheetDialog(this, R.style.Theme_Transparent)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.findViewById<AppCompatButton>(R.id.btn_ok)?.onOneClick(action = {
            onOkClicked()
            dialog.dismiss()
        })
    }

    /**
     * Back and an outside tap cancel without running onOkCLicked; only the btn_add_money view runs
     * it, then dismisses.
     */
    fun showRestrictedBottomSheetDialog(description: String, onOkCLicked: () -> Unit) {
        val view = LayoutInflater.from(this).inflate(R.layout.joining_restricted_bottom_sheet, null)
        val dialog = BottomSheetDialog(this, R.style.Theme_Transparent)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        dialog.window?.statusBarColor =
            Color.TRANSPARENT
        view.findViewById<TextView>(R.id.tv_restrict_popup_desc).text = description
        dialog.show()
        view.findViewById<AppCompatButton>(R.id.btn_cancel).onOneClick(action = {
            dialog.cancel()
        })
        view.findViewById<TextView>(R.id.btn_add_money).onOneClick(action = {
            onOkCLicked()
            dialog.dismiss()
        })
    }

    /**
     * Reuses the success layout with a failure animation and the oops title; it cannot be
     * cancelled, so the OK button, which runs the callback, is what closes it.
     */
    fun showFailurePopup(message: String, onOkClicked: () -> Unit){
        val view = LayoutInflater.from(this).inflate(R.layout.reverse_withdrawal_success_popup,  null, false)
        val dialog = BottomSheetDialog(this, R.style.Theme_Transparent)
        dialog.setContentView(view)
        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // Glide loads the raw failure animation into the image view; the !! lookups throw if the
        // layout lacks these ids.
        Glide.with(this).load(R.raw.failure_anim_new)
            .into(dialog.findViewById<AppCompatImageView>(R.id.lottieAnimView)!!)

        dialog.findViewById<TextView>(R.id.descriptionTv)!!.text = message
        dialog.findViewById<TextView>(R.id.titleTv)!!.text = getString(R.string.oops)

        dialog.findViewById<AppCompatButton>(R.id.btn_ok)?.onOneClick(action = {
            onOkClicked()
            dialog.dismiss()
        })

    }


    /**
     * An empty title or a blank message hides its view, e.g. a message of only spaces is hidden.
     * The button dismisses before running buttonClick; back or an outside tap only cancels.
     */
    fun showSubscriptionUpgradePopup(image: Int, title:String, message:String,
                                         buttonName: String, buttonClick: () -> Unit = {}){

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = PopupNotifyBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        if (title.isNotEmpty()) {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = title
        }else{
            binding.titleView.visibility = View.GONE
        }
        binding.ivNoti.setImageResource(image)
        if (message.isBlank()) {
            binding.textView.visibility = View.GONE
        } else {
            binding.textView.visibility = View.VISIBLE
            binding.textView.text = message
        }

        binding.buttonView.text = buttonName
        binding.buttonView.onOneClick(action = {
            dialog.dismiss()
            buttonClick()
        })
        dialog.show()
    }


    /**
     * isRaw true shows image as a static picture and hides the animation; false plays it as an
     * animation and makes the static image INVISIBLE, which keeps its space in the layout. The
     * close icon cancels without calling buttonClick.
     */
    fun showSubscriptionStatusPopup(image: Int, title: String, message: String,
                                         buttonName: String, isRaw: Boolean, buttonClick: () -> Unit = {}){

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = JaxMembershipStatusPopupBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.closeView.setOnClickListener {
            dialog.cancel()
        }
        if (isRaw) {
            binding.image.visibility = View.VISIBLE
            binding.lottieImage.visibility = View.GONE
            binding.image.loadImage(image)
        } else {
            binding.lottieImage.visibility = View.VISIBLE
            binding.image.visibility = View.INVISIBLE
            binding.lottieImage.setAnimation(image)
            binding.lottieImage.playAnimation()
        }
        binding.titleView.text = title
        if (message.isBlank()) {
            binding.textView.visibility = View.GONE
        } else {
            binding.textView.visibility = View.VISIBLE
            binding.textView.text = message
        }

        binding.buttonView.text = buttonName
        binding.buttonView.onOneClick(action = {
            dialog.dismiss()
            buttonClick()
        })
        dialog.show()
    }

    /**
     * Non-cancelable success sheet; the extra bonus line appears only when both isPanVerified and
     * isGetKycBonusClicked are true and takes its amount from the current profile's kyc_bonus.
     */
    fun showWithdrawalSuccessPopup(message: String, isPanVerified: Boolean = false, isGetKycBonusClicked: Boolean = false, onOkClicked: () -> Unit){
        val view = LayoutInflater.from(this).inflate(R.layout.reverse_withdrawal_success_popup,  null, false)
        val dialog = BottomSheetDialog(this, R.style.Theme_Transparent)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        Glide.with(this).load(R.raw.failure_anim_new)
            .into(dialog.findViewById<AppCompatImageView>(R.id.lottieAnimView)!!)
        dialog.findViewById<TextView>(R.id.descriptionTv)!!.text = message
        dialog.findViewById<TextView>(R.id.titleTv)!!.text = "Successful"

        if (isPanVerified && isGetKycBonusClicked){
            dialog.findViewById<TextView>(R.id.descriptionTv2)!!.visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.descriptionTv2)!!.text = "Hurray! You have received ₹${profileViewModel.userProfileInfo.value?.kyc_bonus} Instant Cash.\nStart playing cash games now."
        }
        dialog.findViewById<AppCompatButton>(R.id.btn_ok)?.onOneClick(action = {
            onOkClicked()
            dialog.dismiss()
        })

    }

    /**
     * With no subscription_expire_date the unsubscribed popup image is shown, and tapping it runs
     * resultFunction; with an expiry date the NotSubscribedDashboard screen is opened instead.
     */
    fun showPackagePopupResponse(context: Context, resultFunction: () -> Unit = {}){
        if (profileViewModel.userProfileInfo.value?.subscription_expire_date == null) {
            // The response is fetched only when none is cached and cached only on success; it
            // lives in the companion, so one successful fetch serves every activity for the rest
            // of the process, and a failed fetch shows nothing.
            if (popupResponse == null) {
                apiInterfaceBroadcast.getPopup().executeNoError(this, true) {
                    if (it?.success == true) {
                        setPopupResponse(it.info)
                        showDialogImage(
                            context,
                            getPopupResponse()?.getUnsubscribedPopUpInfoImageUrl() ?: "",
                            action = { resultFunction.invoke() })
                    }
                }
            }else{
                showDialogImage(context, popupResponse?.getUnsubscribedPopUpInfoImageUrl() ?: "", action = {
                    resultFunction.invoke()
                } )
            }
        }else{
            if (NotSubscribedDashboard::class.java.simpleName != "MultiTableGameActivity"
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("$$$ launchActivity", NotSubscribedDashboard::class.simpleName)
                val intent = Intent(this, NotSubscribedDashboard::class.java)
                this.startActivityForResult(intent, -1, null)
            }
        }

   }

    /**
     * Uses the application context, so the toast does not keep this activity referenced.
     */
    private fun showLongToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Clears IS_PENDING on the MediaStore row created in setOutputPath so the finished video is
     * listed; it needs the contentValues and mUri from that call.
     */
    private fun updateGalleryUri() {
        contentValues!!.clear()
        contentValues!!.put(MediaStore.Video.Media.IS_PENDING, 0)
        contentResolver.update(mUri!!, contentValues, null, null)
    }

    /**
     * Asks the media scanner to index the recorder's output file; the callback only logs.
     */
    private fun refreshGalleryFile() {
        MediaScannerConnection.scanFile(
            this, arrayOf(hbRecorder!!.filePath), null
        ) { path, uri ->
            Log.i("ExternalStorage", "Scanned $path:")
            Log.i("ExternalStorage", "-> uri=$uri")
        }
    }

    //Start Recording
    fun startScreenRecording() {
        // Acts as a toggle: with permissions in place it stops an active recording or starts a new
        // one. Missing permissions are requested through checkSelfPermission and nothing is
        // recorded on this call. Below Android 10 the && stops at audio, so storage is asked only
        // after audio has been granted.
        try {
            //Check permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android 10 or newer
                //Request permission to record audio
                if (checkSelfPermission(
                        Manifest.permission.RECORD_AUDIO,
                        PERMISSION_REQ_ID_RECORD_AUDIO
                    )
                ) {
                    hasPermissions = true
                }
            } else {
                if (checkSelfPermission(
                        Manifest.permission.RECORD_AUDIO,
                        PERMISSION_REQ_ID_RECORD_AUDIO
                    ) && checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    hasPermissions = true
                }
            }
            if (hasPermissions) {
                if (hbRecorder!!.isBusyRecording) {
                    //Stop Screen Recording
                    hbRecorder!!.stopScreenRecording()
                } else {
                    startRecordingScreen()
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sets the notification texts, then asks the system for screen-capture consent; the answer
     * comes back to onActivityResult under SCREEN_RECORD_REQUEST_CODE.
     */
    private fun startRecordingScreen() {
        quickSettings()
        val mediaProjectionManager =
            getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), SCREEN_RECORD_REQUEST_CODE)
    }

    private fun quickSettings() {
        hbRecorder!!.setNotificationSmallIcon(R.drawable.icon)
        hbRecorder!!.setNotificationTitle(getString(R.string.stop_recording_notification_title))
        hbRecorder!!.setNotificationDescription(getString(R.string.stop_recording_notification_message))
    }

    private fun customSettings() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        //Audio
        val audioEnabled = sharedPreferences.getBoolean("key_record_audio", true)
        hbRecorder!!.isAudioEnabled(audioEnabled)

        //Audio Source
        val audioSource = sharedPreferences.getString("key_audio_source", null)
        if (audioSource != null) {
            when (audioSource) {
                "0" -> hbRecorder!!.setAudioSource("MIC")
                "1" -> hbRecorder!!.setAudioSource("DEFAULT")
                "2" -> hbRecorder!!.setAudioSource("VOICE_RECOGNITION")
            }
        }

        //Video Encoder
        val videoEncoder = sharedPreferences.getString("key_video_encoder", null)
        if (videoEncoder != null) {
            when (videoEncoder) {
                "0" -> hbRecorder!!.setVideoEncoder("DEFAULT")
                "1" -> hbRecorder!!.setVideoEncoder("H264")
                "2" -> hbRecorder!!.setVideoEncoder("H263")
                "3" -> hbRecorder!!.setVideoEncoder("VP8")
                "4" -> hbRecorder!!.setVideoEncoder("MPEG_4_SP")
                "5" -> hbRecorder!!.setVideoEncoder("HEVC")
            }
        }

        //Resolution
        val videoResolution = sharedPreferences.getString("key_video_resolution", null)
        if (videoResolution != null) {
            when (videoResolution) {
                "0" -> hbRecorder!!.setScreenDimensions(1280, 720)
                "1" -> hbRecorder!!.setScreenDimensions(1600, 900)
                "2" -> hbRecorder!!.setScreenDimensions(1920, 1080)
                "3" -> hbRecorder!!.setScreenDimensions(2660, 1440)
                "4" -> hbRecorder!!.setScreenDimensions(2560, 1600)
            }
        }

        //Frame Rate
        val videoFps = sharedPreferences.getString("key_video_fps", null)
        if (videoFps != null) {
            when (videoFps) {
                "0" -> hbRecorder!!.setVideoFrameRate(24)
                "1" -> hbRecorder!!.setVideoFrameRate(30)
                "2" -> hbRecorder!!.setVideoFrameRate(48)
                "3" -> hbRecorder!!.setVideoFrameRate(50)
                "4" -> hbRecorder!!.setVideoFrameRate(60)
                "5" -> hbRecorder!!.setVideoFrameRate(72)
            }
        }

        //Bit Rate
        val videoBitrate = sharedPreferences.getString("key_video_bitrate", null)
        if (videoBitrate != null) {
            when (videoBitrate) {
                "1" -> hbRecorder!!.setVideoBitrate(2500000)
                "2" -> hbRecorder!!.setVideoBitrate(5000000)
                "3" -> hbRecorder!!.setVideoBitrate(10000000)
                "4" -> hbRecorder!!.setVideoBitrate(15000000)
                "5" -> hbRecorder!!.setVideoBitrate(25000000)
                "6" -> hbRecorder!!.setVideoBitrate(50000000)
                "7" -> hbRecorder!!.setVideoBitrate(80000000)
                "8" -> hbRecorder!!.setVideoBitrate(120000000)
            }
        }

        //Output Format
        val outputFormat = sharedPreferences.getString("key_output_format", null)
        if (outputFormat != null) {
            when (outputFormat) {
                "0" -> hbRecorder!!.setOutputFormat("DEFAULT")
                "1" -> hbRecorder!!.setOutputFormat("MPEG_4")
                "2" -> hbRecorder!!.setOutputFormat("THREE_GPP")
                "3" -> hbRecorder!!.setOutputFormat("WEBM")
            }
        }
    }

    /**
     * Android 10 and later: inserts a MediaStore video row under Movies in a fixed subfolder,
     * named by the timestamp, and gives the recorder both that name and the Uri, which must match.
     * Older versions create the subfolder and pass the public Movies directory as the output path.
     */
    private fun setOutputPath() {
        val filename: String = generateFileName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = contentResolver
            contentValues = ContentValues()
            contentValues!!.put(
                MediaStore.Video.Media.RELATIVE_PATH, "Movies/" + "RummyGames"
            )
            contentValues!!.put(MediaStore.Video.Media.TITLE, filename)
            contentValues!!.put(MediaStore.Video.Media.DISPLAY_NAME, filename)
            contentValues!!.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            mUri = resolver!!.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

            //FILE NAME SHOULD BE THE SAME
            hbRecorder!!.setFileName(filename)
            hbRecorder!!.setOutputUri(mUri)
        } else {
            createFolder()
            hbRecorder!!.setOutputPath(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                ).toString()
            )

        }
    }


    /**
     * Creates the subfolder under public Movies only when it is missing; a failed mkdirs is
     * silent.
     */
    private fun createFolder() {
        val f1 = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "RummyGames")
        if (!f1.exists()) {
            if (f1.mkdirs()) {
                Log.i("Folder ", "created")
            }
        }
    }

    private fun drawable2ByteArray(@DrawableRes resId: Int): ByteArray {
        val bitmap = BitmapFactory.decodeResource(resources, resId)
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Timestamp in the pattern yyyy-MM-dd-HH-mm-ss with the default locale; two recordings started
     * within the same second get the same name.
     */
    private fun generateFileName(): String {
        val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
        val curDate = Date(System.currentTimeMillis())
        return formatter.format(curDate).replace(" ", "")
    }

    /**
     * Stops only when the recorder reports it is busy; any exception is printed and swallowed.
     */
    fun stopRecording() {
        try {
            if (hbRecorder!!.isBusyRecording) {
                hbRecorder!!.stopScreenRecording()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun isAudioEnabled(): Boolean {
        return isAudioEnabled
    }

    fun setAudioEnabled(state: Boolean) {
        isAudioEnabled = state
    }

    /**
     * One cached popup response for every BaseActivity instance in the process, read and written
     * through these accessors and by showPackagePopupResponse.
     */
    companion object {

        private var popupResponse: PopupResponeInfo? = null

        fun getPopupResponse(): PopupResponeInfo? {
            return popupResponse
        }

        fun setPopupResponse(popupResponse: PopupResponeInfo? ) {
            this.popupResponse = popupResponse
        }


    }
    override fun HBRecorderOnStart() {
        Log.e("HBRecorder", "HBRecorderOnStart called")
    }

    /**
     * Android 10 and later recordings written to a MediaStore Uri get IS_PENDING cleared;
     * file-path recordings, or a Uri on an older version, go to the media scanner.
     */
    override fun HBRecorderOnComplete() {
        showLongToast("Saved Successfully")
        if (hbRecorder!!.wasUriSet()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                updateGalleryUri()
            } else {
                refreshGalleryFile()
            }
        } else {
            refreshGalleryFile()
        }
    }

    /**
     * Two recorder error codes get their own message; every other code gets a general one plus a
     * log of the reason.
     */
    override fun HBRecorderOnError(errorCode: Int, reason: String?) {
        when (errorCode) {
            38 -> showLongToast("settings_not_supported_message")
            48 -> showLongToast("max_file_size_reached_message")
            else -> {
                showLongToast("general_recording_error_message")
                Log.e("HBRecorderOnError", reason!!)
            }
        }

    }

    /**
     * Stored by addCalendarEvent so that the calendar permission result (code 99) can add the same
     * tournament once the grant comes back.
     */
    var tourneyInfo: ActiveTournamentsInfo? = null

    /**
     * Table from CalendarHelper.listCalendarId; addNewEvent reads the id stored under
     * CalendarHelper.calendarString.
     */
    @JvmField
    var calendarIdTable: Hashtable<String, String>? = null

    /**
     * With calendar permission the id table is loaded and the event added at once; without it
     * permission is requested and the stored tourneyInfo is used when the grant comes back.
     */
    fun addCalendarEvent(tourneyInfo: ActiveTournamentsInfo) {
        try {
            Log.i("TAG", "addCalendarEvent: CalenderEvent")
            this.tourneyInfo = tourneyInfo
            if (CalendarHelper.haveCalendarReadWritePermissions(this)) {
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(CoroutineScope(Dispatchers.Main).coroutineContext) {
                        calendarIdTable = CalendarHelper.listCalendarId(this@BaseActivity)
                    }
                    addNewEvent(tourneyInfo)
                }
            } else {
                CalendarHelper.requestCalendarReadWritePermission(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Empty ids are ignored. The id must parse as a Long, e.g. 42 gives the events content Uri
     * ending in /42; a non-numeric id throws NumberFormatException, which is caught and printed,
     * as is any provider error.
     */
    fun deleteCalendarEvent(eventId: String) {

        if (eventId.isNotEmpty()) {
            try {
                val deleteUri: Uri? = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId.toLong())
                contentResolver.delete(deleteUri!!, null, null)
                Log.i("TAG", "deleteCalendarEvent: Event deleted")
                triggerCustomFirebaseEvent(event = Constants.FirebaseCustomEvents.CALENDAR_EVENT_DELETED.event)
            }catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Applies the language to this activity's context, then, through timeOut3 with 500 ms, resets
     * specialLbAdapterLoaded and reloads the special leaderboard list.
     */
    fun changeLocaleLang(lang : String){
        LocaleHelper.setLocale(this,lang)
        timeOut3(500L) {
            specialLbAdapterLoaded = false
            specialLeaderboardVM.getSpecialLeaderBoardListNoError()
        }
    }


    /**
     * Without an id table it shows a toast, loads the table for a later call and adds nothing now.
     * Otherwise it creates an event whose start and end are both the tournament start time, with a
     * 10 minute reminder and the tournament _id passed along, and logs a Firebase event.
     */
    private fun addNewEvent(activeTournamentsInfo : ActiveTournamentsInfo) {
        try {
            Log.i("TAG", "addNewEvent: CalenderEvent")
            if (calendarIdTable == null) {
                Toast.makeText(
                    this,
                    "No calendars found. Please ensure at least one google account has been added.",
                    Toast.LENGTH_LONG
                )
                    .show()

                calendarIdTable = CalendarHelper.listCalendarId(this)

                return
            }

            val eventTime = activeTournamentsInfo.startTime

             val endTime =eventTime

             val reminderMinute = 10

            // Both !! and toInt throw when the table has no entry or a non-numeric one; the catch
            // below turns that into a printed stack trace and no event.
            val calendarId = calendarIdTable!![CalendarHelper.calendarString]!!.toInt()
            val eventTitle = (if (activeTournamentsInfo.groupId.isNullOrEmpty()) {
                "${activeTournamentsInfo.configDetails.format} ${getString(R.string.tourney)}"
            } else {
                activeTournamentsInfo.groupDetails?.groupName
            }) ?: activeTournamentsInfo.tournamentName
            CalendarHelper.MakeNewCalendarEntry(this,
                "Acme Tournament",
                "Your entry to Special Pools Tournament has been confirmed. The Tournament will start at ${timeHMSAFormat.format(activeTournamentsInfo.startTime)}.",
                "Somewhere", eventTime, endTime, false, true, calendarId, reminderMinute, activeTournamentsInfo._id)
            triggerCustomFirebaseEvent(event = Constants.FirebaseCustomEvents.CALENDAR_EVENT_ADDED.event)
        }catch (e : Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The ticket id line is filled only when issueId is present, otherwise the layout's own text
     * stays; OK dismisses before running onButtonClicked.
     */
    fun showRaiseTicketSuccessPopup(desc: String, createChatInfo: CreateChatInfo, onButtonClicked:() -> Unit){
        val view = LayoutInflater.from(this).inflate(R.layout.raise_ticket_success_popup, null, false)
        val dialog = BottomSheetDialog(this, R.style.Theme_Transparent)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        if (createChatInfo.issueId != null) {
            view.findViewById<TextView>(R.id.tv_issuedId).text = "${getString(R.string.ticket_id)} ${createChatInfo.issueId}"
        }
        view.findViewById<TextView>(R.id.tv_ticketGeneratedDesc).text = desc

        dialog.findViewById<AppCompatButton>(R.id.btn_ok)?.onOneClick(action= {
            dialog.dismiss()
            onButtonClicked()
        })
    }

    /**
     * Returns true when already granted; otherwise starts a request with the given code and
     * returns false, so the answer arrives later in onRequestPermissionsResult. This two-argument
     * form is separate from Context.checkSelfPermission(String).
     */
    private fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
            return false
        }
        return true
    }

    /**
     * Shows the image at imageUrl with no placeholder; tapping it runs action then dismisses,
     * while back or an outside tap cancels without running action. It uses the given context,
     * which may differ from this activity.
     */
    private fun showDialogImage(context: Context,imageUrl: String, action: () -> Unit) {
        val dialogShowCardsInfo = Dialog(context)
        dialogShowCardsInfo.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogShowCardsInfo.setCancelable(true)
        dialogShowCardsInfo.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ImagePopupLayoutBinding.inflate(LayoutInflater.from(context))
        dialogShowCardsInfo.setContentView(binding.root)
        val closeImageView = binding.ivBigPopup
        closeImageView.loadImageNoPlaceHolder(imageUrl)
        binding.ivBigPopup.onOneClick {
            action()
            dialogShowCardsInfo.dismiss()
        }
        dialogShowCardsInfo.show()

    }

}
