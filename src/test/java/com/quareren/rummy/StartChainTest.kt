package com.quareren.rummy

import android.app.NotificationManager
import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import io.branch.referral.Branch
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui_new.AuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The start chain (MyApplication -> SplashActivity -> sign-in or home) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun signedOutStartReachesSignIn() {
        Chain.launch()
        assertTrue(Chain.nextScreen() is AuthenticationActivity)
    }

    @Test
    fun startReachesItsServices() {
        Chain.launch()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertEquals(FirebaseAnalytics.getInstance(app), MyApplication.firebaseAnalytics)
        // Branch starts once the Firebase instance-id lookup has answered, whichever way.
        assertTrue(Chain.waitFor { Branch.getInstance() != null })
        assertTrue(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(MyApplication.HIGH_PRIORITY_CHANNEL_ID) != null)
    }

    @Test
    fun rightOtpReachesHome() {
        val home = Chain.signIn("9800000001")
        assertTrue(home is HomeActivity)
        assertTrue((home as HomeActivity).supportFragmentManager.findFragmentById(R.id.fragmentLayout) is NewLobbyFragment)
    }

    @Test
    fun wrongOtpStaysOnSignInWithMessage() {
        Chain.launch()
        val auth = Chain.nextScreen() as AuthenticationActivity
        Chain.enterOtp(auth, "9800000002") { sent -> ((sent.toInt() + 1) % 10000).toString().padStart(4, '0') }
        assertTrue(Chain.waitFor { auth.binding.errorDescription.visibility == View.VISIBLE })
        assertEquals("Invalid OTP, please try again", auth.binding.errorDescription.text.toString())
        assertEquals(null, Chain.nextScreen(3))
    }

    @Test
    fun signedInStartGoesStraightHome() {
        Chain.signIn("9800000003")
        Chain.launch()
        assertTrue(Chain.nextScreen() is HomeActivity)
    }

    @Test
    fun bannedStateShowsBlock() {
        StandIn.banArea(26.0, 27.0, 91.0, 92.0)
        val home = Chain.signIn("9800000004") as BaseActivity
        // The fix a location provider would deliver, inside the banned area.
        home.onLocationChanged(26.5, 91.5)
        assertTrue(Chain.waitFor { retrievePermanentBoolean("BANNED_STATE") })
        home.checkUserAllowToPlay { throw AssertionError("a banned state must not be let in to play") }
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
    }
}
