/*
 * Checks that an MPIN set on this device guards the next app start. One test sets it on
 * CreateMpinActivity opened directly. At the restart it tries a wrong MPIN, which shows an error
 * and opens nothing, before the right one leads home. The other test sets the MPIN through the
 * Profile switch's popup and unlocks with it after the restart.
 */
package com.quareren.rummy.ui.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.login.view.CreateMpinActivity
import com.quareren.rummy.ui.login.view.EnterMpinOrTouchIdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A signed-in user sets an MPIN (CreateMpinActivity or the Profile switch); the next start asks for it. */
@RunWith(RobolectricTestRunner::class)
class MpinTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun setMpinIsAskedAtNextStart() {
        val mobile = "9800000041"
        assertTrue(Chain.signIn(mobile) is HomeActivity)
        // Opened as OtpActivity opens it after an OTP sign-in.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateMpinActivity::class.java)
            .putExtra("FROM_FORGOT_MPIN", false).putExtra("MOBILE", mobile)
        // Chain.start opens CreateMpinActivity with the intent's extras, marked as not coming from
        // a forgotten MPIN.
        val create = Chain.start(intent)
        create.findViewById<EditText>(R.id.et_set_mpin).setText("4821")
        create.findViewById<EditText>(R.id.et_confirm_mpin).setText("4821")
        create.findViewById<View>(R.id.btn_create_mpin).performClicked()
        assertTrue(Chain.nextScreen() is HomeActivity)

        // Chain.launch starts the app again; with an MPIN set, the first screen is the unlock
        // screen, not home.
        Chain.launch()
        val unlock = Chain.nextScreen() as EnterMpinOrTouchIdActivity
        val error = unlock.findViewById<TextView>(R.id.tv_mpin_error)
        // 1111 differs from the 4821 just set.
        unlock.findViewById<EditText>(R.id.et_mpin).setText("1111")
        unlock.findViewById<View>(R.id.btn_verify_mpin).performClicked()
        assertTrue(Chain.waitFor { error.visibility == View.VISIBLE })
        assertEquals(unlock.getString(R.string.wrong_current_mpin), error.text.toString())
        // No screen follows the wrong MPIN within the wait Chain.nextScreen is given.
        assertEquals(null, Chain.nextScreen(3))

        unlock.findViewById<EditText>(R.id.et_mpin).setText("4821")
        unlock.findViewById<View>(R.id.btn_verify_mpin).performClicked()
        assertTrue(Chain.nextScreen() is HomeActivity)
    }

    @Test
    fun mpinSetFromProfileIsAskedAtNextStart() {
        val home = Chain.signIn("9800000401") as HomeActivity
        home.findViewById<View>(R.id.nav4).performClicked()
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.set_mpin_switch)?.isShown == true })
        // Clicking the switch opens the set-MPIN popup, which is read as the latest dialog.
        home.findViewById<SwitchCompat>(R.id.set_mpin_switch).performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.set_mpin).setText("5173")
        popup.findViewById<EditText>(R.id.confirm_mpin).setText("5173")
        popup.findViewById<View>(R.id.btn_done).performClicked()
        // The switch must read as on after done is pressed with matching entries.
        assertTrue(home.findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked)

        Chain.launch()
        val unlock = Chain.nextScreen() as EnterMpinOrTouchIdActivity
        unlock.findViewById<EditText>(R.id.et_mpin).setText("5173")
        unlock.findViewById<View>(R.id.btn_verify_mpin).performClicked()
        assertTrue(Chain.nextScreen() is HomeActivity)
    }
}
