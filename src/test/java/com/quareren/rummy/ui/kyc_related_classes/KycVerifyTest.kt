/*
 * Walks two verification flows against the server. The PAN test submits the KYC form three times.
 * A malformed date is stopped on the screen, a birth date under 18 draws a refusal alert, and an
 * adult date draws success, after which the wallet's KYC row turns verified. The e-mail test
 * enters an address from Profile and submits a wrong OTP, then the one StandIn reports as mailed.
 * It then checks the profile's e-mail.
 */
package com.quareren.rummy.ui.kyc_related_classes

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.kyc_related_classes.view.DecentroKycActivity
import com.quareren.rummy.ui.kyc_related_classes.view.EmailVerificationActivity
import com.quareren.rummy.ui.kyc_related_classes.view.EnterEmailOtpActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.wallet.WalletTest.Companion.walletTab
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** KYC checks the server makes: PAN with date of birth from the wallet's KYC row, and the e-mail with its mailed OTP. */
@RunWith(RobolectricTestRunner::class)
class KycVerifyTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** The AlertDialog shown last, once it shows. */
    private fun alert(): AlertDialog {
        // Waits until the latest dialog is an AlertDialog that is showing, then returns it. The
        // cast fails the test if another kind of dialog came last.
        assertTrue(Chain.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Reads the body text of a dialog that uses the standard message view.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun panOfAMinorIsRefusedAndAnAdultsPanVerifiesKyc() {
        val home = Chain.signIn("9800000602") as HomeActivity
        // walletTab comes from WalletTest's companion.
        walletTab(home).requireView().findViewById<View>(R.id.kyc_layout)!!.performClicked()
        val kyc = Chain.nextScreen() as DecentroKycActivity
        kyc.binding.etPanNumber.setText("ABCPD1234E")
        // A date whose month digits were deleted is refused with the date error.
        kyc.binding.etPanDob.setText("01//1990")
        kyc.binding.btnSubmitPan.performClicked()
        // This is checked at once with no wait, so the date check runs on the click itself.
        assertTrue(kyc.binding.tvDobError.isShown)
        // A 2015 birth date is well formed but under 18.
        kyc.binding.etPanDob.setText("01/01/2015")
        kyc.binding.btnSubmitPan.performClicked()
        var dialog = alert()
        assertEquals("You must be 18 or older to play cash games", message(dialog))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both fields are filled again before the next submit, so it does not rely on what the
        // refused attempt left in them.
        kyc.binding.etPanNumber.setText("ABCPD1234E")
        kyc.binding.etPanDob.setText("01/01/1990")
        kyc.binding.btnSubmitPan.performClicked()
        dialog = alert()
        assertEquals("PAN verified successfully", message(dialog))
        // "Okay" leads a new (C1) player on to add cash; the wallet then shows KYC verified.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Chain.nextScreen() is NewAddBalanceActivity)
        home.findViewById<View>(R.id.nav1)!!.performClicked()
        val wallet = walletTab(home).requireView()
        assertTrue(Chain.waitFor { wallet.findViewById<View>(R.id.kyc_verified)!!.isShown })
    }

    @Test
    fun emailIsVerifiedByTheMailedOtpOnlyFromProfile() {
        val home = Chain.signIn("9800000603") as HomeActivity
        home.findViewById<View>(R.id.nav4)!!.performClicked()
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.rl_profile_email)?.isShown == true })
        home.findViewById<View>(R.id.rl_profile_email)!!.performClicked()
        val email = Chain.nextScreen() as EmailVerificationActivity
        email.findViewById<EditText>(R.id.et_user_email)!!.setText("player603@mail.example")
        email.findViewById<View>(R.id.btn_get_otp)!!.performClicked()
        val otp = Chain.nextScreen() as EnterEmailOtpActivity
        val mailed = StandIn.mailedOtp("player603@mail.example")
        // Picks an OTP certain to differ from the mailed one: 111111 if the mailed code is 000000,
        // else 000000.
        otp.findViewById<EditText>(R.id.enter_email_otp)!!.setText(if (mailed == "000000") "111111" else "000000")
        otp.findViewById<View>(R.id.btn_verify_email)!!.performClicked()
        assertTrue(Chain.waitFor { otp.findViewById<TextView>(R.id.tv_email_error)!!.text.toString() == "Invalid OTP, please try again" })
        otp.findViewById<EditText>(R.id.enter_email_otp)!!.setText(mailed)
        otp.findViewById<View>(R.id.btn_verify_email)!!.performClicked()
        assertTrue(Chain.waitFor { otp.isFinishing })
        // Once the OTP screen closes, the home screen's profile data holds the new address.
        assertEquals("player603@mail.example", home.profileViewModel.userProfileInfo.value?.email)
    }
}
