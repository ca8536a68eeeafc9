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

/** Before home: a forgotten MPIN reset through the OTP screen, the language choice and the introduction. */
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
        otp.findViewById<EditText>(R.id.otp_view).setText(StandIn.otpFor(mobile))
        val create = Chain.nextScreen() as CreateMpinActivity
        create.findViewById<EditText>(R.id.et_set_mpin).setText("6161")
        create.findViewById<EditText>(R.id.et_confirm_mpin).setText("6161")
        create.findViewById<View>(R.id.btn_create_mpin).performClicked()
        assertTrue(Chain.nextScreen() is HomeActivity)

        Chain.launch()
        val next = Chain.nextScreen() as EnterMpinOrTouchIdActivity
        next.findViewById<EditText>(R.id.et_mpin).setText("6161")
        next.findViewById<View>(R.id.btn_verify_mpin).performClicked()
        assertTrue(Chain.nextScreen() is HomeActivity)
    }

    @Test
    fun languageChoiceGoesHomeAndIntroductionLeadsToSignIn() {
        Chain.signIn("9800001422")
        val language = Chain.start(Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity::class.java))
        language.findViewById<View>(R.id.fl_select_hindi_lan).performClicked()
        language.findViewById<View>(R.id.btn_proceed_lang_sel).performClicked()
        val home = Chain.nextScreen() as HomeActivity
        assertTrue(retrievePermanentBoolean("IS_LANGUAGE_SELECTION_DONE"))
        assertEquals("hi", retrievePermanentString("SELECTED_LANGUAGE"))
        assertEquals("hi", home.resources.configuration.locales[0].language)

        val intro = Chain.start(Intent(RuntimeEnvironment.getApplication(), IntroductionActivity::class.java)) as IntroductionActivity
        intro.binding.button.performClick()
        intro.binding.button.performClick()
        Chain.waitFor(1) { false }
        assertEquals("GET STARTED", intro.binding.button.text.toString())
        intro.binding.button.performClick()
        assertTrue(Chain.nextScreen() is AuthenticationActivity)
    }
}
