/*
 * Collects an email address, checks its format and asks the platform API to send a one-time code
 * to it. On success it opens the code-entry screen with the email and closes itself. The get-OTP
 * click handler validates the input, logs an analytics event, reads a cached remote config and
 * then calls getOtp. The response leads to the next screen, a retry with an empty token for error
 * code 100, or an inline error under the field.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.utils.Constants

class EmailVerificationActivity: BaseActivity() {

    /**
     * Sends the email and token as a JSON body, and the response callback picks the next step.
     */
    private fun getOtp(email: String, recaptchaToken: String) {
        apiServicesPlatform.updateUserEmailAddress(
            com.github.salomonbrys.kotson.jsonObject(
                "email" to email,
                "token" to recaptchaToken
            )
        ).execute(
            this,
            true, null, false, false
        ) { response ->
            if (response.success) {
                // Forwards the email so the code-entry screen knows where the code went, and
                // finish() takes this screen off the back stack.
                launchActivity<EnterEmailOtpActivity> {
                    putExtra("USER_EMAIL", email)
                }
                finish()
            } else if (response.errorCode==100 && recaptchaToken.isNotEmpty()){
                getOtpValidate(email)
            } else {
                showSnack(this, response.errorDesc)
                findViewById<TextView>(R.id.tv_email_error).text = response.errorDesc
                findViewById<TextView>(R.id.tv_email_error).visibility = View.VISIBLE
            }
        }
    }

    private fun getOtpValidate(email: String){
        getOtp(email, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_verification)
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tv_tournysTitle).text = getString(R.string.email)

        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            finish()
        }

        // If the email is already verified, the screen becomes read-only: the stored email is
        // shown dimmed and disabled, and the button is hidden.
        intent?.getBooleanExtra("EMAIL_VERIFIED", false)?.let { isOne ->
            if (isOne){
                findViewById<EditText>(R.id.et_user_email)
                    .setText(intent.getStringExtras("USER_EMAIL"))
                findViewById<EditText>(R.id.et_user_email).alpha = 0.6f
                findViewById<EditText>(R.id.et_user_email).isEnabled = false
                findViewById<TextView>(R.id.btn_get_otp).visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.btn_get_otp).onOneClick {
            val inputEmail = findViewById<EditText>(R.id.et_user_email).text.toString().trim()

            // There is no return here, so an empty string also fails the pattern check below, and
            // the else branch sets the same message again and adds a snackbar.
            if (inputEmail.isEmpty()) {
                findViewById<TextView>(R.id.tv_email_error).text = getString(R.string.enter_email_to_proceed)
                findViewById<TextView>(R.id.tv_email_error).visibility = View.VISIBLE
            }

            val emailVerified = android.util.Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()
            if (emailVerified) {
                Constants.FirebaseCustomEvents.Profile_Verify_email.apply {
                    val bundleEmail = Bundle()
                    bundleEmail.putString("User_Email", inputEmail)
                    triggerCustomFirebaseEvent(this.event, bundleEmail)
                }
                // A missing preference gives null, and the == true check below then takes the
                // non-captcha branch.
                val webPageUrlsInfo = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)
                    ?.let { json ->
                        gson.fromJson<WebPageUrlsInfo>(json, object : TypeToken<WebPageUrlsInfo>() {}.type)
                    }
                // Both branches end in getOtp with an empty token; they differ only in going
                // through getOtpValidate.
                if (webPageUrlsInfo?.isCaptchaEnabled == true) {
                    getOtpValidate(inputEmail)
                } else {
                    getOtp(inputEmail, "")
                }
            } else {
                showSnack(this, getString(R.string.enter_email_to_proceed))
                findViewById<TextView>(R.id.tv_email_error).text = getString(R.string.enter_email_to_proceed)
                findViewById<TextView>(R.id.tv_email_error).visibility = View.VISIBLE
            }

        }
    }
}
