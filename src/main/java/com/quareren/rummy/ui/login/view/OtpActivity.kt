/*
 * Runs the screen where the user confirms a mobile number with a four-digit code and sends that
 * code through GuestUserViewModel. A code can be submitted with the button, with the keyboard's
 * done action, or by typing the fourth digit. The activity observes two results from the view
 * model. A resend result restarts a 30-second countdown that disables the resend link. A
 * successful verification closes this screen and opens either MPIN creation or MPIN entry. An SMS
 * receiver, registered from onStart to onStop, writes incoming codes into the code field, which
 * submits them when the text is four characters long.
 */
package com.quareren.rummy.ui.login.view

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.makeTextUnderline
import com.quareren.rummy.extensions.onDone
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putModel
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.setBackgroundBlur
import com.quareren.rummy.extensions.setStatusBarColor
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.new_login_flow.GuestUserViewModel
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.utils.Constants.FirebaseCustomEvents
import com.quareren.rummy.utils.SmsReceiver
import kotlinx.android.synthetic.main.activity_otp.*

class OtpActivity : BaseActivity() {

    private val REQ_USER_CONSENT = 200
    // Created on first access, so the activity and context fields are set once, before any resend
    // or verify call uses them.
    private val viewModel: GuestUserViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(GuestUserViewModel::class.java).apply {
                activity = this@OtpActivity
                context = this@OtpActivity
            }
    }

    private val mobileNumber by lazy { intent.getStringExtras("MOBILE") }
    // Defaults to false when the launching intent has no such extra.
    private val FROM_FORGOT_MPIN: Boolean by lazy { intent.getBooleanExtra("FROM_FORGOT_MPIN", false) }
    var resendOtpCountDownTimer: CountDownTimer? = null


    @SuppressLint("SetTextI18n")
    private fun initUI() {
        findViewById<LinearLayout>(R.id.content)
            .startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up))
        // Starting the countdown here keeps the resend link disabled for the first 30 seconds
        // after the screen opens.
        setResendOtpCountDownTimer()
        supportActionBar?.hide()
        this.setStatusBarColor(R.color.black)
        setBackgroundBlur(otp_blur_view)
        tv_resend_otp.makeTextUnderline()
        tv_number.text = "${getString(R.string.otp_sent_to)}\n$mobileNumber"
        // Stores the number under "MOBILE", which the verification observer later compares with
        // the permanent "OLD_MOBILE" value.
        putString("MOBILE", mobileNumber)

    }

    private fun resendOtpValidate(phoneNo: String?) {
        // A null number is sent as an empty string, and the second argument is always empty.
        viewModel.resendOtp(mobile = phoneNo.orEmpty(), "")
    }

    private fun setSubmitOtpEvent() {
        val bundle = Bundle()
        bundle.putString("Moblie_Number", mobileNumber ?: "")
        triggerCustomFirebaseEvent(FirebaseCustomEvents.Submit_OTP.event, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        initUI()

        btn_verify_otp.onOneClick {
            val otp = otp_view.text.toString()
            // Only a code of exactly four characters is sent. For example, "123" shows the
            // incorrect-code toast and makes no request.
            if (otp.length == 4) {
                setSubmitOtpEvent()
                viewModel.verifyUserByOtp(mobile = mobileNumber, otp = otp)
            } else {
                showToast(
                    this@OtpActivity,
                    this@OtpActivity.getString(R.string.otp_entered_is_incorrect)
                )
            }
        }
        tv_resend_otp.onOneClick{
            val bundle = Bundle()
            bundle.putString("Mobile_Number", mobileNumber)
            triggerCustomFirebaseEvent(FirebaseCustomEvents.Resent_OTP.event, bundle)
            // Reads the remote-config JSON. When nothing is stored, webPageUrls stays null and the
            // else branch below does the resend.
            val singleObject = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS",null)


            var webPageUrls : WebPageUrlsInfo? =null
            if (singleObject != null) {
                // Deserializes the stored JSON into WebPageUrlsInfo through the shared Gson
                // instance.
                webPageUrls = getGson()?.fromJson(singleObject, object : TypeToken<WebPageUrlsInfo>() {}.type) as WebPageUrlsInfo
            }

            // Both branches request a resend for the same number with an empty second argument.
            // The captcha branch also maps a null number to an empty string.
            if (webPageUrls != null && webPageUrls.isCaptchaEnabled) {
                resendOtpValidate(mobileNumber)
            } else {
                viewModel.resendOtp(mobile = mobileNumber, "")
            }
        }

        viewModel.resendOtpModel.observe(this, Observer {
            // Error code 100 shows the description and sends no further request.
            if (it.errorCode == 100) {
                showSnack(it.description)
            } else if (it.success) {
                // A successful resend replaces the timer reference with a new 30-second countdown,
                // which disables the link again.
                setResendOtpCountDownTimer()
            } else {
                showSnack(it.description)
            }
        })

        // Darkens the blur view while the code field has focus and makes it transparent again when
        // focus leaves.
        otp_view.setOnFocusChangeListener { view, hasFocus ->
            otp_blur_view.setBackgroundResource(if (hasFocus) R.color.dark else android.R.color.transparent)
        }

        // Submits as soon as the text reaches four characters, so typed codes and codes filled in
        // by the SMS receiver are verified without a button press.
        otp_view.afterTextChanged {
            if (it.length == 4) {
                setSubmitOtpEvent()
                viewModel.verifyUserByOtp(mobile = mobileNumber, otp = it)
            }
        }
        otp_view.onDone {
            val otp = otp_view.text.toString()
            if (otp.length == 4) {
                setSubmitOtpEvent()
                viewModel.verifyUserByOtp(mobile = mobileNumber, otp = otp)
            } else {
                showToast(
                    this@OtpActivity,
                    this@OtpActivity.getString(R.string.otp_entered_is_incorrect)
                )
            }
        }

        viewModel.verifyUserByOtp.observe(this, Observer {
            if (it.success) {
                // The activity is finished before the next screen is launched, so going back does
                // not return to the code screen.
                finish()

                // A new number or a forgotten MPIN needs a new MPIN; otherwise the existing one is asked for
                if (retrievePermanentString(
                        "OLD_MOBILE"
                    ) != retrieveString("MOBILE") || FROM_FORGOT_MPIN
                ) {
                     // Login info and the user id are saved only on the MPIN-creation path.
                     putModel("loginInfo", it.info)
                     putString("USER_ID", it.info.user_unique_id)
                     putString("MOBILE", mobileNumber)

                    launchActivity<CreateMpinActivity> {
                        putExtra("FROM_FORGOT_MPIN", FROM_FORGOT_MPIN)
                        putExtra("MOBILE", mobileNumber)
                    }
                } else {
                    launchActivity<EnterMpinOrTouchIdActivity> {
                        putExtra("dissableBack", true)
                    }
                }
            } else {
                // A failed result with a null description shows nothing.
                it.description?.let { msg ->
                    showSnack(msg)
                }

            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep updating this activity's views after it
        // is destroyed.
        resendOtpCountDownTimer?.apply {
            cancel()
        }
    }

    // Built when the activity is constructed. Its callback writes the extracted code into
    // otp_view, and the text watcher then handles submission.
    private val smsBroadcastReceiver =
        SmsReceiver { otp ->
            otp_view.setText(otp)
        }


    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        // Registration here is matched by unregistration in onStop, so the receiver is registered
        // only while the activity is started.
        registerReceiver(smsBroadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadcastReceiver)
    }

    private fun setResendOtpCountDownTimer() {
        // Counts down 30000 ms in 1000 ms steps. Integer division truncates, so 29500 ms remaining
        // shows as "(29 sec)".
        resendOtpCountDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv_resend_otp.alpha = 0.3F
                tv_resend_otp.isEnabled = false
                tv_resend_otp_count_down.visibility = View.VISIBLE
                tv_resend_otp_count_down.text = "(${millisUntilFinished / 1000} sec)"
            }

            // Restores full opacity, re-enables the resend link and hides the countdown text.
            override fun onFinish() {
                tv_resend_otp.alpha = 1F
                tv_resend_otp.isEnabled = true
                tv_resend_otp_count_down.visibility = View.GONE
            }
        }.start()
    }
}
