package com.quareren.rummy

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyCashGamesFragment
import com.quareren.rummy.ui.splash_screen.view.SplashActivity
import com.quareren.rummy.ui_new.AuthenticationActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the start chain under Robolectric through the app's own code: launches SplashActivity, lets the
 * main looper run while the app talks to the stand-in (StandIn), and opens each screen the app starts.
 */
object Chain {

    /** Runs the main looper (clock included) until [condition] holds; false after [seconds]. */
    fun waitFor(seconds: Int = 30, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The window draws a frame, as a phone does (a drawer slides as it is drawn), and Robolectric draws only when asked. */
    fun frame(root: View) {
        waitFor(1) { false }
        root.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        waitFor(1) { false }
    }

    /** A finger's tap at [v]'s centre on its window: the window hands it to whatever lies there. */
    fun tap(v: View) {
        // A user takes longer than the app's one-second guard between two taps.
        com.quareren.rummy.extensions.globalButtonClickTIme = 0L
        val root = v.rootView
        frame(root)
        assertTrue("$v shows with a size (${v.width}x${v.height})", v.isShown && v.width > 0 && v.height > 0)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val (x, y) = at[0] + v.width / 2f to at[1] + v.height / 2f
        assertTrue("$v's centre $x,$y lies in its window", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        frame(root)
    }

    /**
     * A device where the app was never signed in: empty preferences, location permitted and on. With
     * [freshServers] false the servers keep what earlier devices did (another player's phone in the same test).
     */
    fun freshDevice(freshServers: Boolean = true) {
        if (freshServers) StandIn.fresh() else StandIn.url
        // A new process has none of the screens earlier tests opened: closing them lets their view models and
        // observers go, as they would with the process.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        // Nor the app's socket connections or the calls a network error kept for a retry: the app's start makes its own again.
        for (socket in listOf(com.quareren.rummy.socket.commonSocket, com.quareren.rummy.socket.tournamentsSocket, com.quareren.rummy.socket.tournamentsGameSocket)) {
            socket.disconnect()
        }
        (io.socket.client.IO::class.java.getDeclaredField("managers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        com.quareren.rummy.extensions.apiNetworkFailedList.clear()
        com.quareren.rummy.extensions.apisInProgress.clear()
        // A process has one application; Robolectric makes one per test, so the app's cached preference handles
        // (MyApplication.sharedPreferences, read for the session token) are opened again on the new one.
        for ((name, file) in listOf("sharedPreferences" to "rummy", "sharedPreferencesDontClear" to "rummyPermanent")) {
            val lazy = MyApplication::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE))
        }
        // The system creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        // A new process starts with no click guard; Robolectric keeps app statics between tests but resets the clock.
        com.quareren.rummy.extensions.globalButtonClickTIme = 0L
        // Nor plans being joined: the lobby hides the plan of a table whose screen an earlier test left open.
        com.quareren.rummy.extensions.planIdsInProgress.clear()
        // Nor a screen a push named (MyApplication.targetScreen, kept for the process).
        MyApplication.targetScreen = ""
        // Nor FileProvider's roots, which it keeps per authority from the directories of the first test's device.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Nor the special leaderboards it loaded, nor its registration in the first of them.
        com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardList = null
        com.quareren.rummy.ui.special_leaderboard.viewmodel.userRegistered = false
        // Nor a lobby left in practice mode (HomeViewModel keeps one mode for the app).
        com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel.mode.value = true
        com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel.funGame.value = false
        MyApplication.sharedPreferences.edit().clear().commit()
        MyApplication.sharedPreferencesDontClear.edit().clear().commit()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Starts the app at its launcher. */
    fun launch(): SplashActivity = start(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)) as SplashActivity

    private val opened = mutableListOf<ActivityController<*>>()

    /** Opens the screen [intent] names, as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()
    }

    /** Waits until the app starts one of its own screens, and opens it as the system would; null if none. */
    fun nextScreen(seconds: Int = 30): Activity? {
        var intent: Intent? = null
        waitFor(seconds) {
            var next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            while (next != null && next.component?.packageName != BuildConfig.APPLICATION_ID) {
                next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            }
            intent = next
            next != null
        }
        return start(intent ?: return null)
    }

    /** Types the number on the sign-in screen, waits for the OTP step, then types [typed] of the OTP the stand-in sent. */
    fun enterOtp(auth: AuthenticationActivity, mobile: String, typed: (String) -> String = { it }) {
        auth.binding.etPhonenumber.setText(mobile)
        check(waitFor { auth.binding.button.text == "VERIFY OTP" }) { "the OTP step did not open" }
        auth.binding.otpEnterView.setText(typed(StandIn.otpFor(mobile)))
    }

    /** Signs in through the app from a fresh start; returns the screen it settles on after sign-in. */
    fun signIn(mobile: String): Activity? {
        launch()
        val auth = nextScreen() as AuthenticationActivity
        enterOtp(auth, mobile)
        return nextScreen()
    }

    /** Texts of the visible TextViews of the activity's window. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: android.view.View) {
            if (!view.isShown) return
            if (view is android.widget.TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** The screens [start] opened, oldest first, to take one through its lifecycle as the system would. */
    val screens: List<ActivityController<*>> get() = opened

    /** Puts the device outside any banned state and returns home's lobby with its cash-games tabs. */
    fun lobby(home: HomeActivity): LobbyCashGamesFragment {
        home.onLocationChanged(12.97, 77.59)
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        var cash: LobbyCashGamesFragment? = null
        assertTrue(waitFor {
            cash = lobby.childFragmentManager.findFragmentById(R.id.flCash) as? LobbyCashGamesFragment
            cash?.view != null
        })
        return cash!!
    }

    /** The tab's plan list once it shows plans. */
    fun plans(cash: LobbyCashGamesFragment, tab: Int, list: (CashGamesFragment) -> RecyclerView.Adapter<*> = { it.cashGamesAdapter }): CashGamesFragment {
        fun all(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }
        var plans: CashGamesFragment? = null
        assertTrue("tab $tab lists plans", waitFor {
            plans = all(cash).filterIsInstance<CashGamesFragment>().firstOrNull { it.tabPosition == tab && list(it).itemCount > 0 }
            plans != null
        })
        return plans!!
    }
}
