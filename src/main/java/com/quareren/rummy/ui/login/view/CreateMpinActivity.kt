/*
 * Checks on the client that two entries match and are four characters long, then sends the MPIN to
 * the platform API. Only on success are the per-number keys and the login flag written, and the
 * task replaced by HomeActivity. A server rejection shows the server's description in the same
 * error view used by the local check.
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
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.putPermanentBoolean
import com.quareren.rummy.extensions.putPermanentString
import com.quareren.rummy.ui.lobby.view.HomeActivity

/**
 * Sets a new MPIN after an OTP sign-in on a new number or a forgotten MPIN (opened by OtpActivity with
 * extras MOBILE and FROM_FORGOT_MPIN). The MPIN goes to userService/createMPIN and is kept per number
 * (<mobile>_MPIN, <mobile>_MPIN_ACTIVE), the keys SplashActivity and the settings screens read.
 */
class CreateMpinActivity : BaseActivity() {

    /**
     * Read lazily, so the extra is first taken when the click handler builds the request.
     */
    private val mobileNumber by lazy { intent.getStringExtras("MOBILE") }
    private val fromForgotMpin by lazy { intent.getBooleanExtra("FROM_FORGOT_MPIN", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_mpin)
        supportActionBar?.hide()
        val tvError = findViewById<TextView>(R.id.tv_mpin_error)
        // Only the title changes for a forgotten MPIN; the request and the stored keys are the
        // same as for a new one.
        if (fromForgotMpin) findViewById<TextView>(R.id.tv_create_mpin_title).setText(R.string.reset_mpin)

        findViewById<Button>(R.id.btn_create_mpin).onOneClick {
            val mpin = findViewById<EditText>(R.id.et_set_mpin).text.toString()
            val confirm = findViewById<EditText>(R.id.et_confirm_mpin).text.toString()
            // Only length and equality are checked here, so "123" fails on length and "1234" with
            // confirmation "1243" fails on mismatch.
            if (mpin.length != 4 || mpin != confirm) {
                tvError.visibility = View.VISIBLE
                tvError.text = getString(R.string.mpin_mismatch)
                return@onOneClick
            }
            apiServicesPlatform.createMPIN(jsonObject("mobile" to mobileNumber, "mpin" to mpin))
                .execute(this, true) {
                    if (it.success) {
                        // Written only after the server accepts, so a failed request leaves any
                        // earlier MPIN stored for this number untouched.
                        putPermanentString("${mobileNumber}_MPIN", mpin)
                        putPermanentBoolean("${mobileNumber}_MPIN_ACTIVE", true)
                        putBoolean("IS_USER_LOGIN", true)
                        launchActivity<HomeActivity> {
                            putExtra("IS_FROM_SPLASH", true)
                        }
                        // finishAffinity removes this screen and the ones below it in the task, so
                        // back from HomeActivity does not return to the login flow.
                        finishAffinity()
                    } else {
                        tvError.visibility = View.VISIBLE
                        tvError.text = it.description
                    }
                }
        }
    }
}
