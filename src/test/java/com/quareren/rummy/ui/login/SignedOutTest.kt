/*
 * Runs the screens a user meets before home. The MPIN test plants a forgotten MPIN in permanent
 * storage, resets it through the OTP screen and checks the new one at the next start. The two
 * code-100 tests arm a refusal for one server path and drive the guest screen's number sheet or
 * OTP resend into it. Each waits for the robot message, then expects 1 from a second read of the
 * count. The last test picks Hindi, checks the stored choice and the locale, then steps the
 * introduction to sign-in.
 */
package com.quareren.rummy.ui.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.putPermanentBoolean
import com.quareren.rummy.extensions.putPermanentString
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.login.view.CreateMpinActivity
import com.quareren.rummy.ui.login.view.EnterMpinOrTouchIdActivity
import com.quareren.rummy.ui.login.view.LanguageSelectionActivity
import com.quareren.rummy.ui.login.view.OtpActivity
import com.quareren.rummy.ui_new.AuthenticationActivity
import com.quareren.rummy.ui_new.IntroductionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Before home: a forgotten MPIN reset through the OTP screen, the language choice and the introduction, and the guest
 * screen's number check and OTP resend that the server refuses with error code 100.
 */
@RunWith(RobolectricTestRunner::class)
class SignedOutTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun forgottenMpinIsResetThroughTheOtpScreen() {
        val mobile = "9800001421"
        Chain.signIn(mobile)
        // An MPIN this device kept from before, which the user no longer remembers.
        putPermanentString("${mobile}_MPIN", "9090")
        putPermanentBoolean("${mobile}_MPIN_ACTIVE", true)
        Chain.launch()
        val unlock = Chain.nextScreen() as EnterMpinOrTouchIdActivity
        unlock.findViewById<View>(R.id.tv_forgot_mpin).performClicked()
        val otp = Chain.nextScreen() as OtpActivity
        // Entering the OTP alone moves on to CreateMpinActivity; no button is pressed.
        otp.findViewById<EditText>(R.id.otp_view).setText(StandIn.otpFor(mobile))
        val create = Chain.nextScreen() as CreateMpinActivity
        create.findViewById<EditText>(R.id.et_set_mpin).setText("6161")
        create.findViewById<EditText>(R.id.et_confirm_mpin).setText("6161")
        create.findViewById<View>(R.id.btn_create_mpin).performClicked()
        assertTrue(Chain.nextScreen() is HomeActivity)

        // The next start must accept the new 6161.
        Chain.launch()
        val next = Chain.nextScreen() as EnterMpinOrTouchIdActivity
        next.findViewById<EditText>(R.id.et_mpin).setText("6161")
        next.findViewById<View>(R.id.btn_verify_mpin).performClicked()
        assertTrue(Chain.nextScreen() is HomeActivity)
    }

    /** The guest screen (as a suspended account meets it) with the number sheet open and the SMS permission given. */
    private fun guestNumberSheet(): GuestUserActivity {
        // Granted before the activity starts, so the screen finds the permission already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECEIVE_SMS)
        val guest = Chain.start(Intent(RuntimeEnvironment.getApplication(), GuestUserActivity::class.java)) as GuestUserActivity
        // The number sheet opens by itself once the guest screen starts.
        assertTrue(Chain.waitFor { guest.mobileNumberBottomSheetDialog?.isShowing == true })
        return guest
    }

    /**
     * Posts the path and mobile to StandIn's captcha endpoint and returns its info as an Int. Each
     * code-100 test calls this once before its flow and once after, and the second call must read
     * 1.
     */
    private fun refused(path: String, mobile: String): Int =
        StandIn.post("_stub/captcha", """{"path":"$path","mobile":"$mobile"}""").get("info").asInt

    @Test
    fun numberCheckRefusedWithCode100ShowsItsReasonOnce() {
        val mobile = "9800001423"
        // Called first so that the number check for this mobile meets the code-100 refusal.
        refused("userService/checkMobileExists", mobile)
        // A Play Store install, which checks the number without asking for the SMS permission (and asks 18+).
        val app = RuntimeEnvironment.getApplication()
        // Records com.android.vending as the installer, which marks this as a Play Store install.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val guest = guestNumberSheet()
        val sheet = guest.mobileNumberBottomSheetDialog!!
        // This install asks for the 18+ box, so it is ticked before proceeding.
        sheet.findViewById<android.widget.CheckBox>(R.id.above_18)!!.isChecked = true
        sheet.findViewById<EditText>(R.id.et_mobileNumber)!!.setText(mobile)
        sheet.findViewById<View>(R.id.btn_proceed)!!.performClicked()
        assertTrue(Chain.waitFor(10) { "Please verify that you are not a robot" in Chain.visibleTexts(guest) })
        // The condition is never true, so this only lets two more units of waiting pass, giving
        // any repeat request time to arrive before the count is read.
        Chain.waitFor(2) { false }
        assertEquals(1, refused("userService/checkMobileExists", mobile))
    }

    @Test
    fun otpResendRefusedWithCode100ShowsItsReasonOnce() {
        val mobile = "9800001424"
        val guest = guestNumberSheet()
        val sheet = guest.mobileNumberBottomSheetDialog!!
        sheet.findViewById<EditText>(R.id.et_mobileNumber)!!.setText(mobile)
        sheet.findViewById<View>(R.id.btn_proceed)!!.performClicked()
        assertTrue(Chain.waitFor { guest.otpBottomSheetDialog?.isShowing == true })
        // Armed only after the OTP sheet shows, so the first OTP send goes through and only the
        // resend is refused.
        refused("userService/resendOTP", mobile)
        // Resend opens when its countdown ends.
        val resend = guest.otpBottomSheetDialog!!.findViewById<View>(R.id.tv_resend_otp)!!
        // Allows up to 60 for the resend countdown to end and enable the link.
        assertTrue(Chain.waitFor(60) { resend.isEnabled })
        resend.performClicked()
        assertTrue(Chain.waitFor(10) { "Please verify that you are not a robot" in Chain.visibleTexts(guest) })
        Chain.waitFor(2) { false }
        assertEquals(1, refused("userService/resendOTP", mobile))
    }

    @Test
    fun languageChoiceGoesHomeAndIntroductionLeadsToSignIn() {
        // The user is signed in before the language screen, which here leads home.
        Chain.signIn("9800001422")
        val language = Chain.start(Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity::class.java))
        language.findViewById<View>(R.id.fl_select_hindi_lan).performClicked()
        language.findViewById<View>(R.id.btn_proceed_lang_sel).performClicked()
        val home = Chain.nextScreen() as HomeActivity
        assertTrue(retrievePermanentBoolean("IS_LANGUAGE_SELECTION_DONE"))
        assertEquals("hi", retrievePermanentString("SELECTED_LANGUAGE"))
        // The chosen language also reaches the home screen's configuration locale.
        assertEquals("hi", home.resources.configuration.locales[0].language)

        val intro = Chain.start(Intent(RuntimeEnvironment.getApplication(), IntroductionActivity::class.java)) as IntroductionActivity
        intro.binding.button.performClick()
        intro.binding.button.performClick()
        // The condition is never true, so this waits one unit before the label is read. After two
        // presses the button reads GET STARTED, and the third press leads to sign-in.
        Chain.waitFor(1) { false }
        assertEquals("GET STARTED", intro.binding.button.text.toString())
        intro.binding.button.performClick()
        assertTrue(Chain.nextScreen() is AuthenticationActivity)
    }
}
