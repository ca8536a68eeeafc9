/*
 * Walks the fraud flows screen by screen. fraud posts a level and reason, and Chain.waitFor
 * repeats the post until the reply's success is true. The first test follows a warning into a
 * submitted review, then the under-review label, then the restricted-account screen. The second
 * follows a termination through logout to GuestUserActivity and a new number's OTP sign-in. Steps
 * must run in order, since each screen comes from Chain.nextScreen after the previous step's
 * click.
 */
package com.quareren.rummy.ui.fraud

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.loggedInMobile
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.fraud.view.AcRestrictedActivity
import com.quareren.rummy.ui.fraud.view.AcTerminatedActivity
import com.quareren.rummy.ui.fraud.view.FraudReviewActivity
import com.quareren.rummy.ui.fraud.view.FraudWarningActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The fraud team's verdict pushed to a signed-in app: the warning and a review, or a terminated account. */
@RunWith(RobolectricTestRunner::class)
class FraudTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** The fraud team sets the user's level; the server pushes it to the user's app (retried until the app listens). */
    private fun fraud(mobile: String, level: String, reason: String) = assertTrue(Chain.waitFor {
        // The mobile, level and reason are placed into the JSON body as given, with no escaping.
        StandIn.post("_stub/fraud", """{"mobile":"$mobile","level":"$level","reasons":["$reason"]}""").get("success").asBoolean
    })

    @Test
    fun warningLeadsToAReviewThenShowsItUnderReview() {
        val home = Chain.signIn("9800001431") as HomeActivity
        fraud("9800001431", "LEVEL4", "Several accounts on one device")
        // The fraud banner on home becoming visible is the sign that the pushed level reached the
        // app.
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.fraud_layout_main1).visibility == View.VISIBLE })
        home.findViewById<View>(R.id.fraud_clmain2).performClick()
        val warning = Chain.nextScreen() as FraudWarningActivity
        // The reason passed to fraud is expected in the warning's text.
        assertTrue(warning.findViewById<TextView>(R.id.fraud_warning_tv2).text.contains("Several accounts on one device"))
        // Before any review has been sent, the button reads the review label.
        assertEquals(warning.getString(R.string.review), warning.findViewById<TextView>(R.id.btn_ok_review).text.toString())
        warning.findViewById<View>(R.id.btn_ok_review).performClicked()
        val review = Chain.nextScreen() as FraudReviewActivity
        review.findViewById<CheckBox>(R.id.cb1_fraud_review).isChecked = true
        review.findViewById<EditText>(R.id.fraud_review_et1).setText("The other account is my brother's")
        review.findViewById<CheckBox>(R.id.cb3_fraud_review).isChecked = true
        review.findViewById<View>(R.id.btn_submit_review).performClicked()
        // The review screen finishing marks the submission as done, so the test polls for it.
        assertTrue(Chain.waitFor { review.isFinishing })

        home.findViewById<View>(R.id.fraud_clmain2).performClick()
        val again = Chain.nextScreen() as FraudWarningActivity
        // After the submission, reopening the warning shows the under_review label on the same
        // button.
        assertEquals(again.getString(R.string.under_review), again.findViewById<TextView>(R.id.btn_ok_review).text.toString())

        // The restricted-account screen (which the app opens from nowhere) explains with the same warning.
        val restricted = Chain.start(Intent(RuntimeEnvironment.getApplication(), AcRestrictedActivity::class.java))
        restricted.findViewById<View>(R.id.btn_knowmore).performClicked()
        assertTrue(Chain.nextScreen() is FraudWarningActivity)
        restricted.findViewById<View>(R.id.btn_ok).performClicked()
        // The OK button finishes the restricted screen at once, so this is checked without
        // waiting.
        assertTrue(restricted.isFinishing)
    }

    @Test
    fun terminatedAccountLogsOutToTheGuestLobbyWhereAnotherNumberSignsIn() {
        // ANDROID_ID is set before sign-in so the device has a fixed id for the whole flow.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978")
        Chain.signIn("9800001432")
        fraud("9800001432", "LEVEL5", "Collusion at tables")
        val terminated = Chain.nextScreen() as AcTerminatedActivity
        terminated.findViewById<View>(R.id.btn_logout).performClicked()
        val guest = Chain.nextScreen() as GuestUserActivity
        // The banner greets the device's last user; its Log In offers the welcome back, where "not you" asks a number.
        assertTrue(Chain.waitFor { guest.findViewById<TextView>(R.id.bannerTv).text.toString() == "Welcome Back, Player1432" })
        // Log In opens the welcome-back sheet asynchronously, hence the poll that follows.
        guest.findViewById<View>(R.id.btn_sign_in_up).performClicked()
        assertTrue(Chain.waitFor { guest.welcomeBackBottomSheetDialog?.isShowing == true })
        guest.welcomeBackBottomSheetDialog!!.findViewById<View>(R.id.btn_notYou)!!.performClicked()
        // The !! fails the test if "not you" did not create the number sheet.
        val numberSheet = guest.mobileNumberBottomSheetDialog!!
        numberSheet.findViewById<EditText>(R.id.et_mobileNumber)!!.setText("9800001433")
        // RECEIVE_SMS is granted before Proceed, the step after which the OTP sheet is awaited.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECEIVE_SMS)
        numberSheet.findViewById<View>(R.id.btn_proceed)!!.performClicked()
        assertTrue(Chain.waitFor { guest.otpBottomSheetDialog?.isShowing == true })
        // Typing the OTP alone moves on to HomeActivity; no submit click follows.
        guest.otpBottomSheetDialog!!.findViewById<EditText>(R.id.otp_view)!!.setText(StandIn.otpFor("9800001433"))
        assertTrue(Chain.nextScreen() is HomeActivity)
        // After this sign-in, loggedInMobile holds the new number, not the terminated one.
        assertEquals("9800001433", loggedInMobile)
    }
}
