/*
 * Shows the email being confirmed, checks the OTP the user types against the server, and offers a
 * resend throttled by a 30-second countdown. onCreate reads the email from the launching intent,
 * starts the countdown and wires the back, verify, resend and change buttons. A correct OTP writes
 * the returned email into profileViewModel and closes the screen. A wrong or empty one shows the
 * reason as a snack and in the error text. Each resend click sends the request and restarts the
 * countdown.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.makeTextUnderline
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo

class EnterEmailOtpActivity : BaseActivity() {
    /**
     * Holds the most recently started countdown so onDestroy can cancel it; each call of
     * setResendOtpCountDownTimer replaces it.
     */
    var resendOtpCountDownTimer: CountDownTimer? = null
    /**
     * Filled from the "USER_EMAIL" extra in onCreate and sent with both the verify and the resend
     * requests.
     */
    var userEmail = ""
/**
 * Asks the server to send a fresh OTP to the email. Only errorCode 100 with a non-empty token
 * triggers a second call, through resendOtpValidate, with an empty token. That call cannot recurse
 * again, so with an empty token every response, whatever its code, ends in a snack showing
 * errorDesc.
 */
private fun resendOTP(email: String, token: String) {
    apiServicesPlatform
        .updateUserEmailAddress(
            com.github.salomonbrys.kotson.jsonObject("email" to email, "token" to token)
        )
        .execute(this,
            callback = { response ->
                if (response.errorCode == 100 && token.isNotEmpty()) {
                    resendOtpValidate(email)
                } else {
                    showSnack(response.errorDesc)
                }
            }
        )
}

/**
 * Repeats the resend for the same email with an empty token, which stops resendOTP from calling
 * back here.
 */
private fun resendOtpValidate(email: String) {
        resendOTP(email,"")
}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         setContentView(R.layout.activity_enter_email_otp)
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tv_tournysTitle).setText(getString(R.string.email))
        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            finish()
        }
         if (intent!=null){
                userEmail = intent.getStringExtras("USER_EMAIL")
                findViewById<TextView>(R.id.tv_user_email).text =userEmail
        }

        val userEmailTextView = findViewById<TextView>(R.id.btn_resend_otp_email)
        userEmailTextView.makeTextUnderline()
      // Starts the countdown at once, so the resend button stays disabled for the first 30 seconds
      // after the screen opens.
      setResendOtpCountDownTimer()
findViewById<TextView>(R.id.btn_verify_email).onOneClick {
    // An empty field never reaches the server; the else branch shows the prompt instead.
    if(findViewById<EditText>(R.id.enter_email_otp).text.length>0)
    {
           apiServicesPlatform.verifyEmail(
        com.github.salomonbrys.kotson.jsonObject(
            "otp" to findViewById<EditText>(R.id.enter_email_otp).text.toString(),
            "email" to userEmail
        )
    ).execute(
        this,
        showLoading = true,
        callback = { response ->
            if (response.success) {
                // If no profile is loaded, the safe call skips the assignment, but notify still
                // runs before the screen closes.
                profileViewModel.userProfileInfo.value?.email = response.info.email
                profileViewModel.userProfileInfo.notify()

               finish()

            } else {
                showSnack(response.description)
                findViewById<TextView>(R.id.tv_email_error).text =response.description
                findViewById<TextView>(R.id.tv_email_error).visibility = View.VISIBLE
            }
        }
    )

    }else{
        showSnack(getString(R.string.enter_otp_to_proceed))
         findViewById<TextView>(R.id.tv_email_error).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_email_error).setText("${getString(R.string.enter_otp_to_proceed)}")

    }

}

      findViewById<TextView>(R.id.btn_resend_otp_email).onOneClick {
          val webUrlsJson = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)
          // cached remote-config web settings, which tell whether captcha is enabled
          val captchaInfo: WebPageUrlsInfo? = if (webUrlsJson != null) {
              val parsedInfo: WebPageUrlsInfo =
                  gson.fromJson(webUrlsJson, object : TypeToken<WebPageUrlsInfo>() {}.type)
              parsedInfo
          } else null
          // Every branch ends in resendOTP with an empty token. With captcha enabled it goes
          // through resendOtpValidate; otherwise, or with no cached settings, it is called
          // directly.
          if(captchaInfo!=null)
              if(captchaInfo.isCaptchaEnabled)
              {
              resendOtpValidate(userEmail)
              }
              else{
                  resendOTP(userEmail,"")
              }
          else  resendOTP(userEmail,"")
          // Restarts the countdown right after the request is sent, without waiting for its reply.
          setResendOtpCountDownTimer()
      }
findViewById<TextView>(R.id.tv_change).onOneClick {
    if (!EmailVerificationActivity::class.java.toString().contains( "MultiTableGameActivity") || currentActivity==null || currentActivity !is MultiTableGameActivity) {
                log("$$$ launchActivity",EmailVerificationActivity::class.simpleName)
            // Request code -1 makes Android treat this like a plain startActivity, so no result
            // comes back to this screen.
            startActivityForResult(
                Intent(this@EnterEmailOtpActivity,EmailVerificationActivity::class.java),-1, null
            )
    }
      }
    }

    override fun onDestroy() {
        super.onDestroy()

        resendOtpCountDownTimer?.cancel()
    }

    /**
     * Counts 30 seconds in 1-second ticks. Each tick disables the resend button and shows the
     * remaining whole seconds, e.g. 29500 ms left gives "(29 sec)". onFinish re-enables the button
     * and restores "Resend OTP".
     */
    private fun setResendOtpCountDownTimer() {
        resendOtpCountDownTimer = object : CountDownTimer(
            30L * 1000L, 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.btn_resend_otp_email).isEnabled = false
                findViewById<TextView>(R.id.btn_resend_otp_email).visibility = View.VISIBLE
                findViewById<TextView>(R.id.btn_resend_otp_email).text =
                    "(" + (millisUntilFinished / 1000).toString() + " sec)"
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.btn_resend_otp_email).isEnabled = true
                findViewById<TextView>(R.id.btn_resend_otp_email).text =
                    "Resend OTP"
            }
        }.start()
    }


}
