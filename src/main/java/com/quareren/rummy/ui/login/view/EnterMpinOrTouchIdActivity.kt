/*
 * Checks the MPIN locally without a network call, comparing it with the value kept permanently
 * under the logged-in number. Both a match and a successful biometric prompt end in goToHome. The
 * forgot link is the only network path; on success it hands the number to OtpActivity with the
 * forgot flag set.
 */
package com.quareren.rummy.ui.login.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.loggedInMobile
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.showBiometricPrompt
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.lobby.view.HomeActivity

/**
 * Unlock screen of a signed-in user with MPIN or fingerprint on (SplashActivity, AuthenticationActivity,
 * GuestUserActivity, OtpActivity). The MPIN is checked against the one kept on the device (<mobile>_MPIN); "Forgot MPIN"
 * sends an OTP (userService/forgotMPIN) and opens OtpActivity, which leads to CreateMpinActivity.
 * Extra "dissableBack" (also spelled "disableBack" by AuthenticationActivity): back leaves the app.
 */
class EnterMpinOrTouchIdActivity : BaseActivity() {

    /**
     * Either spelling of the extra turns the flag on; both default to false.
     */
    private val disableBack by lazy {
        intent.getBooleanExtra("dissableBack", false) || intent.getBooleanExtra("disableBack", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_mpin)
        supportActionBar?.hide()
        val etMpin = findViewById<EditText>(R.id.et_mpin)
        val tvError = findViewById<TextView>(R.id.tv_mpin_error)
        findViewById<TextView>(R.id.tv_mpin_mobile).text = loggedInMobile

        findViewById<Button>(R.id.btn_verify_mpin).onOneClick {
            val mpin = etMpin.text.toString()
            // Length is checked first, so a short entry gets the four-digit message rather than
            // the wrong-MPIN one.
            if (mpin.length != 4) {
                tvError.visibility = View.VISIBLE
                tvError.text = getString(R.string.enter_4_digit_mpin)
                return@onOneClick
            }
            // The comparison uses only the copy kept on this device, under the same key that
            // CreateMpinActivity writes.
            if (mpin == retrievePermanentString("${loggedInMobile}_MPIN")) {
                goToHome()
            } else {
                tvError.visibility = View.VISIBLE
                tvError.text = getString(R.string.wrong_current_mpin)
            }
        }

        findViewById<TextView>(R.id.tv_forgot_mpin).onOneClick {
            apiServicesPlatform.forgotMPIN(jsonObject("mobile" to loggedInMobile)).execute(this, true) {
                if (it.success) {
                    launchActivity<OtpActivity> {
                        putExtra("MOBILE", loggedInMobile)
                        putExtra("FROM_FORGOT_MPIN", true)
                    }
                } else {
                    showSnack(it.description)
                }
            }
        }

        // When fingerprint is enabled for this number, the prompt opens at once. Its failure
        // callback does nothing, which leaves the MPIN form usable.
        if (retrievePermanentBoolean("${loggedInMobile}_IS_FP_ENABLE")) {
            showBiometricPrompt({ goToHome() }, { })
        }
    }

    /**
     * Shared by both unlock paths; finishAffinity removes this screen and those below it so back
     * from HomeActivity cannot reach them.
     */
    private fun goToHome() {
        launchActivity<HomeActivity> {
            putExtra("IS_FROM_SPLASH", true)
        }
        finishAffinity()
    }

    /**
     * With back disabled, the whole task finishes instead of returning to the screen that opened
     * this one.
     */
    override fun onBackPressed() {
        if (disableBack) finishAffinity() else super.onBackPressed()
    }
}
