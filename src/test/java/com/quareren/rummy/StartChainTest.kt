/*
 * Robolectric tests of the start chain from launch to sign-in or home, each beginning from
 * Chain.freshDevice. They check the screen a launch lands on, the services the application sets
 * up, OTP sign-in with a right and a wrong code, the sign-in screen's SMS receiver and consent
 * dialog, and the block shown for a banned state. Chain drives the launches, sign-ins and screen
 * changes, while StandIn supplies OTPs and the banned area. Each test uses its own mobile number
 * so that server state does not overlap.
 */
package com.quareren.rummy

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // FirebaseAnalytics.getInstance returns one instance per process, so equality shows
        // MyApplication keeps that same instance.
        assertEquals(FirebaseAnalytics.getInstance(app), MyApplication.firebaseAnalytics)
        // Branch starts once the Firebase instance-id lookup has answered, whichever way.
        assertTrue(Chain.waitFor { Branch.getInstance() != null })
        // The lookup is null when the application did not create the high-priority channel at
        // start.
        assertTrue(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(MyApplication.HIGH_PRIORITY_CHANNEL_ID) != null)
    }

    @Test
    fun rightOtpReachesHome() {
        val home = Chain.signIn("9800000001")
        assertTrue(home is HomeActivity)
        // Reaching home is not enough: the lobby must be the fragment shown in fragmentLayout.
        assertTrue((home as HomeActivity).supportFragmentManager.findFragmentById(R.id.fragmentLayout) is NewLobbyFragment)
    }

    @Test
    fun wrongOtpStaysOnSignInWithMessage() {
        Chain.launch()
        val auth = Chain.nextScreen() as AuthenticationActivity
        // Turns the sent OTP into a wrong one by adding 1 modulo 10000 and padding to four digits.
        // For example, 0420 becomes 0421 and 9999 becomes 0000, so a four-digit code always
        // differs from the one sent.
        Chain.enterOtp(auth, "9800000002") { sent -> ((sent.toInt() + 1) % 10000).toString().padStart(4, '0') }
        assertTrue(Chain.waitFor { auth.binding.errorDescription.visibility == View.VISIBLE })
        assertEquals("Invalid OTP, please try again", auth.binding.errorDescription.text.toString())
        // Null means no new screen opened within the wait of 3, so the user stays on sign-in.
        assertEquals(null, Chain.nextScreen(3))
    }

    @Test
    fun theSignInScreenLeavesNoSmsReceiverOnceDestroyed() {
        val app = RuntimeEnvironment.getApplication()
        Chain.launch()
        // The start opens sign-in, here kept by the test to be destroyed as the system destroys it.
        var sent: Intent? = null
        assertTrue(Chain.waitFor {
            sent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AuthenticationActivity::class.java.name }
            sent != null
        })
        // Building the activity from the captured intent gives the test its controller. This lets
        // it pause, stop and destroy the activity the way the system would.
        val signIn = Robolectric.buildActivity(AuthenticationActivity::class.java, sent).setup()
        // The OTP requested (the SMS consent listening starts) and entered: home opens, sign-in finishes.
        Chain.enterOtp(signIn.get(), "9800000006")
        assertTrue(Chain.nextScreen() is HomeActivity)
        assertTrue(signIn.get().isFinishing)
        signIn.pause().stop().destroy()
        val sms = Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Only receivers whose class is nested in AuthenticationActivity count. Any such receiver
        // still registered for SMS_RETRIEVED after destroy makes the list non-empty.
        assertEquals(emptyList<Any>(), shadowOf(app).getReceiversForIntent(sms).filter { it.javaClass.enclosingClass == AuthenticationActivity::class.java })
    }

    @Test
    fun oneOtpSmsOpensOneConsentDialog() {
        Chain.launch()
        val auth = Chain.nextScreen() as AuthenticationActivity
        auth.binding.etPhonenumber.setText("9800000007")
        // The button reading VERIFY OTP shows the OTP was requested, which is when the screen
        // starts listening for the SMS.
        assertTrue(Chain.waitFor { auth.binding.button.text == "VERIFY OTP" })
        // Play services, which holds the receiver's permission, hands on the SMS with its consent intent.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // The condition never holds, so the call only lets time pass. This gives a duplicate
        // delivery time to start a second dialog before the count.
        Chain.waitFor(2) { false }
        // generateSequence stops at the first null, so every activity started for result is
        // drained and only the consent intents are counted. Exactly one means the broadcast was
        // acted on once.
        val dialogs = generateSequence { shadowOf(auth).nextStartedActivityForResult }.count { it.intent.action == consent.action }
        assertEquals(1, dialogs)
    }

    @Test
    fun signedInStartGoesStraightHome() {
        Chain.signIn("9800000003")
        Chain.launch()
        assertTrue(Chain.nextScreen() is HomeActivity)
    }

    @Test
    fun bannedStateShowsBlock() {
        // The box spans latitude 26 to 27 and longitude 91 to 92, and the fix below at 26.5, 91.5
        // lies inside it.
        StandIn.banArea(26.0, 27.0, 91.0, 92.0)
        val home = Chain.signIn("9800000004") as BaseActivity
        // The fix a location provider would deliver, inside the banned area.
        home.onLocationChanged(26.5, 91.5)
        assertTrue(Chain.waitFor { retrievePermanentBoolean("BANNED_STATE") })
        // The block is the go-ahead to play. It throws so that the test fails if a banned user
        // would be let through.
        home.checkUserAllowToPlay { throw AssertionError("a banned state must not be let in to play") }
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
    }
}
