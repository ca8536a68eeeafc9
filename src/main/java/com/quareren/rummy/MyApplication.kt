/*
 * Sets up process-wide state when the app process starts. It fills the companion's static context,
 * preference and analytics holders, registers a notification channel, starts Firebase, Branch and
 * Pushwoosh, and queries the Play install referrer. The Kodein container lazily binds each
 * Retrofit service interface and a SharedPreferences file as singletons, so each service is
 * created only when first requested. onCreate must run before any companion member that
 * dereferences appContext, because those lazy properties use !! and would throw. The remaining
 * instance methods are small helpers that report the browser user agent and whether the app is in
 * the foreground.
 */
package com.quareren.rummy

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.webkit.WebSettings
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.ktx.Firebase
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.uniqueId
import com.quareren.rummy.retrofit.ApiInterfaceBonus
import com.quareren.rummy.retrofit.ApiInterfaceBroadcast
import com.quareren.rummy.retrofit.ApiInterfaceGame
import com.quareren.rummy.retrofit.ApiInterfaceGameDeals
import com.quareren.rummy.retrofit.ApiInterfaceGameKO
import com.quareren.rummy.retrofit.ApiInterfaceGamePools
import com.quareren.rummy.retrofit.ApiInterfaceK11
import com.quareren.rummy.retrofit.ApiInterfaceLocation
import com.quareren.rummy.retrofit.ApiInterfacePayment
import com.quareren.rummy.retrofit.ApiInterfacePlatform
import com.quareren.rummy.retrofit.ApiInterfacePlayWallet
import com.quareren.rummy.retrofit.ApiInterfaceReplay
import com.quareren.rummy.retrofit.ApiInterfaceTournaments
import com.quareren.rummy.retrofit.ApiInterfaceUpdate
import com.quareren.rummy.retrofit.ApiInterfaceWallet
import com.quareren.rummy.retrofit.WebServicesBonus
import com.quareren.rummy.retrofit.WebServicesBroadcast
import com.quareren.rummy.retrofit.WebServicesGame
import com.quareren.rummy.retrofit.WebServicesGameDeals
import com.quareren.rummy.retrofit.WebServicesGameKO
import com.quareren.rummy.retrofit.WebServicesGamePools
import com.quareren.rummy.retrofit.WebServicesK11
import com.quareren.rummy.retrofit.WebServicesLocation
import com.quareren.rummy.retrofit.WebServicesPayment
import com.quareren.rummy.retrofit.WebServicesPlatform
import com.quareren.rummy.retrofit.WebServicesPlayWallet
import com.quareren.rummy.retrofit.WebServicesReplay
import com.quareren.rummy.retrofit.WebServicesTournaments
import com.quareren.rummy.retrofit.WebServicesUpdate
import com.quareren.rummy.retrofit.WebServicesWallet
import com.pushwoosh.Pushwoosh
import com.pushwoosh.internal.utils.PWLog
import io.branch.referral.Branch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import provider.ProviderFailure

class MyApplication : Application(), LifecycleObserver, KodeinAware {

    /**
     * Assigned in handleReferralData just before the connection starts, and read back inside the
     * listener; reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var referrerClient: InstallReferrerClient

    /**
     * Kodein.lazy builds the container on first access, and each singleton binding creates its
     * object once on first retrieval and hands back that same object afterwards.
     */
    override val kodein = Kodein.lazy {
        bind<ApiInterfacePlatform>() with singleton { WebServicesPlatform.retrofit.create(ApiInterfacePlatform::class.java) }
        bind<ApiInterfaceWallet>() with singleton { WebServicesWallet.retrofitWalletService.create(ApiInterfaceWallet::class.java) }
        bind<ApiInterfaceBonus>() with singleton { WebServicesBonus.retrofitBonusService.create(ApiInterfaceBonus::class.java) }
        bind<ApiInterfaceGame>() with singleton { WebServicesGame.retrofit.create(ApiInterfaceGame::class.java) }
        bind<ApiInterfaceGamePools>() with singleton { WebServicesGamePools.retrofit.create(ApiInterfaceGamePools::class.java) }
        bind<ApiInterfaceGameDeals>() with singleton { WebServicesGameDeals.retrofit.create(ApiInterfaceGameDeals::class.java) }
        bind<ApiInterfaceGameKO>() with singleton { WebServicesGameKO.retrofit.create(ApiInterfaceGameKO::class.java) }
        bind<ApiInterfacePayment>() with singleton { WebServicesPayment.retrofit.create(ApiInterfacePayment::class.java) }
        bind<ApiInterfaceLocation>() with singleton { WebServicesLocation.retrofit.create(ApiInterfaceLocation::class.java) }
        bind<ApiInterfacePlayWallet>() with singleton { WebServicesPlayWallet.retrofit.create(ApiInterfacePlayWallet::class.java) }
        bind<ApiInterfaceUpdate>() with singleton { WebServicesUpdate.retrofit.create(ApiInterfaceUpdate::class.java) }
        bind<ApiInterfaceBroadcast>() with singleton { WebServicesBroadcast.retrofit.create(ApiInterfaceBroadcast::class.java) }
        bind<ApiInterfaceTournaments>() with singleton { WebServicesTournaments.retrofit.create(ApiInterfaceTournaments::class.java) }
        bind<ApiInterfaceReplay>() with singleton { WebServicesReplay.retrofit.create(ApiInterfaceReplay::class.java) }
        bind<ApiInterfaceK11>() with singleton { WebServicesK11.retrofit.create(ApiInterfaceK11::class.java) }
        // Bound without a tag and backed by the same "rummy" file as the companion's
        // sharedPreferences, so both see the same data; the !! throws if the container is used
        // before the application context is attached.
        bind() from singleton { applicationContext!!.getSharedPreferences("rummy", Context.MODE_PRIVATE) }
    }

    /**
     * Channels exist only from API 26 onward, so older versions skip this. Once a channel with
     * this id exists on a device, Android ignores later changes to its sound and vibration made
     * here.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                HIGH_PRIORITY_CHANNEL_ID,
                "rummy high priority notification channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Marking the sound as a notification sonification lets it play through the
            // notification audio stream.
            val audioAtt = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(
                    AudioAttributes.USAGE_NOTIFICATION
                )
                .build()
            // Raw resource id of the notification sound
            val sound = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(packageName)
                .path(R.raw.notification_sound.toString())
                .build()
            channel.enableVibration(true)
            channel.description = "rummy high priority notification"
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // The pattern means a 0 ms delay, then 800 ms of vibration.
            channel.setVibrationPattern(longArrayOf(0, 800))
            channel.setSound(sound, audioAtt)
            // If the service lookup returns null, the safe call skips channel creation without any
            // error.
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    /**
     * Connects asynchronously to the Play install referrer service. The referrer details are only
     * logged, never stored. Response codes other than the three handled fall straight through to
     * endConnection.
     */
    private fun handleReferralData() {
        with(InstallReferrerClient.newBuilder(this).build()) {
            referrerClient = this
            startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            Log.d("/@/GoogleReferralAPI", "Connection established.")
                            try {
                                // Reading the referrer can throw, for example if the service
                                // connection has dropped; the catch below only logs it.
                                val response = referrerClient.installReferrer
                                Log.d("/@/referrerUrl", response.installReferrer ?: "")
                                Log.d("/@/referrerClickTime", response.referrerClickTimestampSeconds.toString())
                                Log.d("/@/appInstallTime", response.installBeginTimestampSeconds.toString())
                                Log.d("/@/instantExpLaunched", response.googlePlayInstantParam.toString())
                                Log.d("/@/referrer", "${response.installReferrer}")
                                Log.d("/@/GoogleReferralAPI : ", response.toString())
                            } catch (e: Exception) {
                                Log.d("/@/GoogleReferralAPI", "Exception : ${e.localizedMessage}")
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            //API not available on the current Play Store app
                            Log.d("/@/GoogleReferralAPI", "API not available on the current Play Store app.")
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            //Connection couldn't be established
                            Log.d("/@/GoogleReferralAPI", "Connection couldn't be established.")
                        }
                    }
                    // The connection is closed after every setup result, so the client is released
                    // whether or not the referrer was read.
                    referrerClient.endConnection()
                }

                // A disconnect is only logged; nothing tries to reconnect.
                override fun onInstallReferrerServiceDisconnected() {
                    Log.d("/@/GoogleReferralAPI", "Service Disconnected.")
                }

            })
        }
    }

    /**
     * Called from each outcome of the Firebase instance-id request in onCreate, so Branch is
     * initialised however that request ends.
     */
    private fun initializeBranch() {
        // Branch logging for debugging
        Branch.enableLogging()

        // Branch object initialization
        Branch.getAutoInstance(this@MyApplication)
    }

    /**
     * Order matters here: instance and appContext are set before anything that may read the
     * companion's lazy preferences, and firebaseAnalytics is assigned before the uniqueId callback
     * uses it.
     */
    override fun onCreate() {
        super.onCreate()
        // Holding ProviderFailure.lock makes this assignment visible to any code that synchronizes
        // on the same lock.
        synchronized(ProviderFailure.lock) { ProviderFailure.instance = ProviderFailure(this) }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // A VM policy built with no detections replaces any earlier one, so no VM violations are
        // detected or reported from here on.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        instance = this
        appContext = this.applicationContext
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics
        // The callback writes the id as the DEVICE_ID user property; it relies on
        // firebaseAnalytics having been assigned on the line above.
        uniqueId {
            firebaseAnalytics.setUserProperty(
                "DEVICE_ID",
                it
            )
        }
        createNotificationChannel()
        // The token request is asynchronous, and success, failure and cancellation all end in
        // initializeBranch. Only on success is the token first attached to Branch's request
        // metadata.
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener {
                val token = it.token
                Branch.getAutoInstance(this.applicationContext, true)
                    .setRequestMetadata("\$firebase_app_instance_id", token)
                initializeBranch()
            }
            .addOnFailureListener {
                initializeBranch()
            }
            .addOnCanceledListener {
                initializeBranch()
            }

        // The early return inside this block exits onCreate, so handleReferralData is also called
        // on that path. As a result, each path queries the referrer exactly once.
        with(Pushwoosh.getInstance()) {
            // Push registration is skipped while server communication is disabled
            if (!isServerCommunicationAllowed) {
                PWLog.d(
                    null,
                    "Communication with Pushwoosh is disabled. You have to enable the server communication to register for push notifications. To enable the server communication use startServerCommunication method."
                )

                handleReferralData()
                return
            }

            registerForPushNotifications()
        }

        handleReferralData()
    }

    /**
     * Process-wide static state. It is shared by all callers and lives as long as the process.
     */
    companion object {
        const val HIGH_PRIORITY_CHANNEL_ID = "rummyhighprioritynotification"

        var isInForeground = true
        var isSplashScreenOpen = false
        var targetScreen: String = ""
        val TAG = MyApplication::class.java.simpleName
        var advertise_id: String = ""

        /**
         * Null until onCreate runs. Other code can read it through a synchronized getter, but only
         * this class can set it. Holding the Application object statically does not outlive the
         * process.
         */
        @SuppressLint("StaticFieldLeak")
        @get:Synchronized
        var instance: MyApplication? = null
            private set

        /**
         * Null until onCreate, which is why the lazy preferences below throw if they are touched
         * earlier.
         */
        var appContext: Context? = null
            private set

        /**
         * Created on first access; it reads the same "rummy" file as the Kodein binding.
         */
        val sharedPreferences: SharedPreferences by lazy {
            appContext!!.getSharedPreferences("rummy", Context.MODE_PRIVATE)
        }
        /**
         * A separate file, so clearing the "rummy" preferences leaves its entries untouched.
         */
        val sharedPreferencesDontClear: SharedPreferences by lazy {
            appContext!!.getSharedPreferences("rummyPermanent", Context.MODE_PRIVATE)
        }

        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics

    }

    /**
     * If WebSettings throws, for example when no WebView is available, the stack trace and message
     * are logged and an empty string is returned.
     */
    fun getDefaultBrowserAgent(context: Context): String {
        var userAgent = ""
        try {
            userAgent = WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            e.printTrace()
            log("browseragentexc", e.localizedMessage ?: "")
        }
        return userAgent
    }

    /**
     * Returns the process lifecycle state's name, for example "RESUMED" while an activity is
     * resumed and "CREATED" once every activity has gone to the background.
     */
    fun isActivityVisible(): String {
        val isAppForegrounded =
            ProcessLifecycleOwner.get().lifecycle.currentState.name
        return isAppForegrounded
    }

    /**
     * Returns false if the system gives no process list. A match needs both foreground importance
     * and an exact process name, so a process named "pkg:remote" does not match "pkg".
     */
    fun isAppOnForeground(context: Context, appPackageName: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == appPackageName) {
                return true
            }
        }
        return false
    }
}
