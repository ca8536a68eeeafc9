/*
 * Bootstraps the process: onCreate publishes the application and its context through companion
 * fields, starts Firebase and Branch, and registers this object as an observer of the process
 * lifecycle. The companion holds app-wide state: the resumed activity, a foreground flag, one
 * lobby client and two lazily opened preference files, so anything reading them depends on
 * onCreate having run first. Process start and stop events flip the foreground flag and register
 * or unregister the connectivity receiver. Activity callbacks keep currentActivity pointing at the
 * last resumed screen.
 */
package com.quareren.rummy.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixvotor.k_2
import com.ixvotor.x_2
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.ktx.Firebase
import com.quareren.rummy.common.network.socket.LobbyClient
import com.quareren.rummy.common.utils.NetworkChangeReceiver
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.uniqueId
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import kotlinx.coroutines.h0_2

@HiltAndroidApp
class RummyApplication : Application(), LifecycleObserver {


    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: RummyApplication? = null
            /**
             * The getter is synchronized, and the value stays null until onCreate assigns it.
             */
            @Synchronized get
            private set

        var appContext: Context? = null
            private set
        var currentActivity: Activity? = null
            private set
        lateinit var firebaseAnalytics: FirebaseAnalytics
        var networkThere = false

        /**
         * Built once when the companion is first touched, not in onCreate, and replaceable because
         * the property is a var.
         */
        var lobbyClient: LobbyClient = LobbyClient(4567, "game.lobby.example")

        var isAppInForeground = true
        //lazy initialisation of app level preferences
        val appPreferences:SharedPreferences by lazy {
            // Opened on first access, and appContext must already be set by onCreate, otherwise
            // the !! throws a NullPointerException; the same rule holds for userPreferences.
            appContext!!.getSharedPreferences("appLevel", Context.MODE_PRIVATE)
        }
        //lazy initialisation of user level preferences
        val userPreferences:SharedPreferences by lazy {
            appContext!!.getSharedPreferences("userLevel", Context.MODE_PRIVATE)
        }


    }

    val networkChangeReceiver = NetworkChangeReceiver()

    private fun initialiseIxvoTor() {
        k_2.d(this)

        try {
            x_2.b = 2
        } catch (e: Exception) {
            h0_2.m0(e)
        }
    }

    private fun registerActivityLifeCycle() {
        // Track activity lifecycle and remember the currently resumed activity
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The identity check stops a newer resumed activity from being cleared when an
                // older one is destroyed after it.
                if (currentActivity === activity) {
                    currentActivity = null
                }
            }

            override fun onActivityPaused(activity: Activity) {
                log("ActivityLifecycle", "${activity.localClassName} onPause called")

            }

            override fun onActivityResumed(activity: Activity) {
                log("ActivityLifecycle", "${activity.localClassName} onResume called")
                // Only resumed activities are recorded; the reference is kept on pause and cleared
                // on destroy.
                currentActivity = activity
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() {
        log("Rummy", "App created")
        // ProcessLifecycleOwner dispatches ON_CREATE once per process, so this only resets the
        // flag at startup.
        isAppInForeground = true

    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the lazy preferences and any code reading instance or appContext
        // during the rest of startup find them set.
        instance = this
        appContext = applicationContext
        // Firebase must be initialised before Firebase.analytics is read, and firebaseAnalytics
        // must be assigned before the uniqueId callback uses it.
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics
        uniqueId(this) { deviceId -> firebaseAnalytics.setUserProperty("DEVICE_ID", deviceId) }
        //Observe app state
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        //Register activity state callbacks
        registerActivityLifeCycle()
        //Initialise branch
        //Branch logging for debugging
        Branch.enableLogging()

        // Branch object initialization

        val branch: Branch =
            Branch.getAutoInstance(this)
        initialiseIxvoTor()
        // The token arrives asynchronously, and Branch receives it as request metadata only when
        // the task succeeds; nothing is set on failure.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult: InstanceIdResult ->
            val token = instanceIdResult.token
            branch.setRequestMetadata("\$firebase_app_instance_id", token)
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        serverLogger("App entered the background")
        isAppInForeground = false
        // ON_STOP only follows an ON_START, so the receiver registered there is present;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(networkChangeReceiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        serverLogger("App entered the foreground")
        isAppInForeground = true
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // CONNECTIVITY_ACTION broadcasts are therefore received only while the process is in the
        // started state.
        registerReceiver(networkChangeReceiver, intentFilter)

    }


}
