/*
 * Runs phone-number sign-in in two steps on one screen: the user enters or picks a 10-digit number
 * and confirms age to request an OTP, then types a 4-digit code or has it filled from an SMS.
 * After the server verifies the code, the user moves to the home screen or to the MPIN/fingerprint
 * screen. One button serves both steps, and its text ("Get OTP" or "VERIFY OTP") decides which
 * branch a click runs; onBackPressed reads the same text. The fields lastPhoneStatus and
 * lastAgeFilledStatus are written by the input listeners and read by setPhoneSubmitButtonStatus. A
 * consent SMS travels from smsVerificationReceiver through the consent dialog to onActivityResult,
 * into the OTP field, whose watcher submits it.
 */
package com.quareren.rummy.ui_new

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import com.github.salomonbrys.kotson.fromJson
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.databinding.ActivityAuthenticationBinding
import com.quareren.rummy.extensions.*
import com.quareren.rummy.new_login_flow.GuestUserViewModel
import com.quareren.rummy.ui.WebViewActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.login.view.EnterMpinOrTouchIdActivity
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.utils.Constants

class AuthenticationActivity : BaseActivity() {

    lateinit var binding: ActivityAuthenticationBinding
    /**
     * Three states: true, false or null. setPhoneSubmitButtonStatus blocks the button only on
     * false, so null counts as confirmed.
     */
    var lastAgeFilledStatus: Boolean? = null
    /**
     * Becomes true when the number field reaches 10 characters. It is cleared when the length
     * changes away from 10 while the button is enabled.
     */
    var lastPhoneStatus: Boolean = false
    /**
     * Stays false until the number first reaches 10 characters. Nothing here sets it back to
     * false, so after that any other length shows the invalid-number text.
     */
    var showError: Boolean = false
    /**
     * Assigned in the "Get OTP" branch before checkMobileExits runs. The verify branch and the
     * Firebase event read it, so the phone step must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var mobileNumber: String
    /**
     * Holds the running timer so it can be cancelled before another one starts.
     */
    var resendOtpCountDownTimer: CountDownTimer? = null

    /**
     * Supplies the LiveData calls for checking the number, verifying the OTP and resending it.
     */
    val guestUserViewModel: GuestUserViewModel by viewModel()

    /**
     * Request code passed to startActivityForResult by smsVerificationReceiver and matched in
     * onActivityResult.
     */
    private val SMS_CONSENT_REQUEST = 3
    /**
     * Request code matched in onActivityResult for a Credential result carrying a phone number.
     */
    val RESOLVE_HINT = 2

    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. The number is stripped of spaces and cut to
     * its last 10 characters, e.g. "+12 34567 89012" becomes "+123456789012" and then
     * "3456789012".
     */
    val phoneNumberHintIntentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultCallback { result: ActivityResult ->
            try {
                // If the result carries no number, for example because the picker was dismissed,
                // this throws. The catch only logs it and leaves the field as it was.
                val phoneNumber = Identity.getSignInClient(this)
                    .getPhoneNumberFromIntent(result.data).replace(" ", "").takeLast(10)
                setDefaultMobileNumber(phoneNumber)
            } catch (e: Exception) {
                Log.e("/@/", "Phone Number Hint failed")
            }
        })
    /**
     * Used only after a successful OTP verification, to fetch active tournaments.
     */
    val tourneysViewModel by store<TournysViewModel>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // This action string equals SmsRetriever.SMS_RETRIEVED_ACTION, which the receiver checks
        // before acting.
        val intentFilter =
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        with(binding) {
            // The flags argument to registerReceiver exists from API 33. RECEIVER_EXPORTED lets
            // the broadcast from Play services reach the receiver, and SEND_PERMISSION limits
            // senders to apps holding that permission.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(
                    smsVerificationReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(
                    smsVerificationReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }
            // The support icon starts an email through sendEmail.
            ivSupport.onOneClick {
                sendEmail(this@AuthenticationActivity)
            }

            etPhonenumber.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Offer the phone number hint only while the field is still blank
                    if (binding.etPhonenumber.text?.toString()?.isBlank() == true) {
                        requestPhoneNumberHint()
                    }
                }
            }

            // Starts as true so that a 10-character number alone can enable the button. Unchecking
            // the box below turns it false.
            lastAgeFilledStatus = true
            // Unchecking shows "Please confirm age" and disables the button. Checking hides that
            // text and re-evaluates the button.
            cbAbove18.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    lastAgeFilledStatus = true
                    setPhoneSubmitButtonStatus()
                    tvPhoneError.visibility = View.GONE
                } else {
                    tvPhoneError.visibility =
                        View.VISIBLE
                    tvPhoneError.text = "Please confirm age"
                    lastAgeFilledStatus = false
                    setPhoneSubmitButtonStatus()
                }
            }

            // Opens the terms page in WebViewActivity.
            termsAndConditions.setOnClickListener {
                Log.i("termsAndCondition", lastAgeFilledStatus.toString())
                launchActivity<WebViewActivity> {
                    putExtra(
                        "ACTIVITY_TITLE",
                        getString(R.string.terms_and_conditions_txt)
                    )
                    // If the remote-config JSON is not stored in preferences, or it has no terms
                    // field, the built-in default address is used.
                    putExtra(
                        "ACTIVITY_URL",
                        MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)
                            ?.let { gson.fromJson<WebPageUrlsInfo>(it) }?.terms_and_conditions_url
                            ?: "https://www.cardgame.example/terms-conditions"
                    )
                    // Banner extras are passed as empty strings.
                    putExtra("BANNER_RESOURCE_TITLE", "")
                    putExtra("BANNER_DOWNLOAD_URL", "")
                }
            }

            // Uses the same preference lookup and fallback as the terms link, but reads
            // privacy_policy_url.
            privacyPolicy.onOneClick {
                launchActivity<WebViewActivity> {
                    putExtra(
                        "ACTIVITY_TITLE",
                        getString(R.string.privacy_policy)
                    )
                    putExtra(
                        "ACTIVITY_URL",
                        MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)
                            ?.let { gson.fromJson<WebPageUrlsInfo>(it) }?.privacy_policy_url
                            ?: "https://www.cardgame.example/privacy-policy.html"
                    )
                }
            }

            // Runs on every edit. At exactly 10 characters it marks the phone as valid, turns on
            // showError for later edits and clicks the button, so typing or pasting the tenth
            // digit requests the OTP without a tap.
            etPhonenumber.afterTextChanged {
                if (it.length == 10) {
                    showError = true
                    lastPhoneStatus = true
                    tvPhoneError.visibility = View.GONE
                    setPhoneSubmitButtonStatus()
                    // Runs the "Get OTP" branch below. When isFromPlayStore() is true and the age
                    // box is unchecked, that branch only shows a toast.
                    button.performClick()
                } else {
                    // When the button is already disabled, nothing changes here.
                    if (binding.button.isEnabled) {
                        lastPhoneStatus = false
                        setPhoneSubmitButtonStatus()
                    }
                }
                // Example: after a 10-digit entry, deleting one digit leaves 9 characters and
                // shows the invalid-number text. Before the first 10-digit entry, partial input
                // shows no error.
                if (showError) {
                    if (it.length != 10) {
                        tvPhoneError.visibility = View.VISIBLE
                        tvPhoneError.text = getString(R.string.please_enter_a_valid_number)
                    }
                }
            }

            // Only the exact label "Get OTP" runs the phone step. Any other label, such as "VERIFY
            // OTP" set by showOtpPopup, runs the verification step.
            button.onOneClick {
                if (button.text == "Get OTP") {
                    // The toast appears before the number is validated and before checkMobileExits
                    // runs.
                    showToast(this@AuthenticationActivity, "OTP Sent Successfully")
                    // When isFromPlayStore() is true the age box must be checked. Otherwise the
                    // age check is skipped, and the rest of both branches is the same.
                    if (isFromPlayStore()) {
                        if (cbAbove18.isChecked) {
                            triggerCustomFirebaseEvent(
                                Constants.FirebaseCustomEvents.Enter_Mobile.event,
                                Bundle().apply {
                                    putString("Mobile_Number", etPhonenumber.text.toString())
                                })
                            mobileNumber = etPhonenumber.text.toString()
                            // A valid number starts SMS listening and the server check in
                            // checkMobileExits. An invalid one shows both a toast and the inline
                            // error.
                            if (mobileNumber.isNotEmpty() && mobileNumber.isValidPhoneNumber()) {
                                checkMobileExits(mobileNumber)
                                binding.tvPhoneError.visibility = View.GONE
                            } else {
                                showToast(
                                    this@AuthenticationActivity,
                                    getString(R.string.please_enter_a_valid_number)
                                )
                                tvPhoneError.visibility = View.VISIBLE
                                tvPhoneError.text = getString(R.string.please_enter_a_valid_number)
                            }
                        } else {
                            showToast(this@AuthenticationActivity, "Please confirm age")
                        }
                    } else {
                        triggerCustomFirebaseEvent(
                            Constants.FirebaseCustomEvents.Enter_Mobile.event,
                            Bundle().apply {
                                putString("Mobile_Number", etPhonenumber.text.toString())
                            })
                        mobileNumber = etPhonenumber.text.toString()
                        if (mobileNumber.isNotEmpty() && mobileNumber.isValidPhoneNumber()) {
                            checkMobileExits(mobileNumber)
                            binding.tvPhoneError.visibility = View.GONE
                        } else {
                            showToast(
                                this@AuthenticationActivity,
                                getString(R.string.please_enter_a_valid_number)
                            )
                            tvPhoneError.visibility = View.VISIBLE
                            tvPhoneError.text = getString(R.string.please_enter_a_valid_number)
                        }
                    }
                } else {
                    // Verification step. An empty OTP field sends nothing.
                    triggerCustomFirebaseEvent(
                        Constants.FirebaseCustomEvents.Submit_OTP.event,
                        Bundle().apply {
                            putString("Mobile_Number", mobileNumber)
                        })
                    val otp = otpEnterView.text.toString()
                    if (otp.isNotEmpty()) {
                        // On success this saves the login info, user id and number, sets the
                        // Firebase user property and navigates. On failure the server description
                        // is shown in red and the OTP screen stays open.
                        guestUserViewModel.verifyUserByOtp(mobileNumber, otp)
                            .observe(this@AuthenticationActivity) { response ->
                                if (response.success) {
                                    binding.otpEnterView.setItemBackground(resources.getDrawable(R.drawable.stroke_corner_green_5dp))
                                    binding.errorDescription.visibility = View.VISIBLE
                                    binding.errorDescription.text = "OTP verified Successfully"
                                    binding.errorDescription.setTextColor(Color.parseColor("#1aa56b"))
                                    binding.otpEnterView.setTextColor(Color.parseColor("#1aa56b"))
                                    putModel("loginInfo", response.info)
                                    putString("USER_ID", response.info.user_unique_id)
                                    putString("MOBILE", mobileNumber)
                                    addFirebaseUserProperties("USER_ID", response.info.user_unique_id)
                                    // When isFromPlayStore() is true and the user is not allowed,
                                    // the flag is set to true and goToNext runs only from the
                                    // popup callback.
                                    if (isFromPlayStore()) {
                                        if (response.info.is_allowed_user) {
                                            goToNext()
                                        } else if (!response.info.is_allowed_user) {
                                            response.info.is_allowed_user = true
                                            isUserAllowedPopupExtension {
                                                response.info.is_allowed_user = true
                                                goToNext()
                                            }
                                        }
                                    } else {
                                        goToNext()
                                    }
                                    // Runs in every success branch, right after navigation has
                                    // been started.
                                    tourneysViewModel.getActiveTournaments()
                                } else {
                                    binding.otpEnterView.setItemBackground(resources.getDrawable(R.drawable.stroke_corner_red))
                                    binding.otpEnterView.setTextColor(resources.getColor(R.color.red))
                                    binding.errorDescription.text = response.description
                                    binding.errorDescription.setTextColor(resources.getColor(R.color.red))
                                    binding.errorDescription.visibility = View.VISIBLE
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * SMS consent listening starts before the server is asked to send the OTP, so the message can
     * be caught. Success switches to the OTP screen. When errorCode is 100 and a token was passed,
     * the flow goes to getReCaptcha. Any other failure shows the description in a snackbar.
     */
    private fun checkMobileExits(mobile: String, recaptchaToken: String = "") {
        startOtpListeningClient(mobile)
        guestUserViewModel.checkMobileExists(mobile, recaptchaToken)
            .observe(this) { model ->
                if (model.success) {
                    showOtpPopup(mobile)
                } else if (model.errorCode == 100 && recaptchaToken.isNotEmpty()) {
                    getReCaptcha(mobile)
                } else {
                    showSnack(model.description)
                }
            }
    }

    /**
     * Repeats the number check with the default empty token.
     */
    private fun getReCaptcha(mobileNumber: String) {
        checkMobileExits(mobileNumber)
    }

    /**
     * On the phone step this opens the launcher home screen without finishing this activity. On
     * the OTP step it clicks tvChange, whose listener is installed by showOtpPopup, and that is
     * the only place the label stops being "Get OTP".
     */
    override fun onBackPressed() {
        if (binding.button.text == "Get OTP") {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            binding.tvChange.performClicked()
        }
    }

    /**
     * Enabled only when the phone is valid and age is not explicitly false. For example,
     * lastPhoneStatus true with lastAgeFilledStatus null enables the button, and true with false
     * disables it.
     */
    fun setPhoneSubmitButtonStatus() {
        if (lastPhoneStatus && lastAgeFilledStatus != false) {
            binding.button.isEnabled = true
            binding.button.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.button_background,
                null
            )
        } else {
            binding.button.isEnabled = false
            binding.button.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.button_disabled,
                null
            )
        }
    }

    /**
     * Marks the user as logged in, then checks the per-number keys, e.g.
     * "<loggedInMobile>_MPIN_ACTIVE". With neither MPIN nor fingerprint enabled, it fetches the
     * profile and opens HomeActivity whatever the result, clearing the task with finishAffinity.
     * Otherwise it opens the MPIN/fingerprint screen.
     */
    fun goToNext() {
        putBoolean("IS_USER_LOGIN", true)
        if (!retrievePermanentBoolean("${loggedInMobile}_MPIN_ACTIVE")
            && !retrievePermanentBoolean("${loggedInMobile}_IS_FP_ENABLE")
        ) {
            this.profileViewModel.getUserProfileDetailsInfo {
                if (it.success) {
                    launchActivity<HomeActivity> {
                        putExtra("IS_FROM_SPLASH", true)
                    }
                    finishAffinity()
                } else {
                    launchActivity<HomeActivity> {
                        putExtra("IS_FROM_SPLASH", true)
                    }
                    finishAffinity()
                }
            }
        } else {
            // The back button is disabled there. This activity is not finished on this path.
            launchActivity<EnterMpinOrTouchIdActivity> {
                putExtra("disableBack", true)
            }
        }

    }

    /**
     * Asks the Identity API for the phone-number picker's PendingIntent and launches it through
     * phoneNumberHintIntentResultLauncher. Failures at either stage are only logged.
     */
    private fun requestPhoneNumberHint() {
        val request = GetPhoneNumberHintIntentRequest.builder().build()
        Identity.getSignInClient(this)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result: PendingIntent ->
                try {
                    phoneNumberHintIntentResultLauncher.launch(
                        IntentSenderRequest.Builder(result).build()
                    )
                } catch (e: Exception) {
                    Log.e("/@/", "Launching the PendingIntent failed")
                }
            }
            .addOnFailureListener {
                Log.e("/@/", "Phone Number Hint failed")
            }
    }

    /**
     * setText triggers the etPhonenumber watcher, so a 10-character hint also updates
     * lastPhoneStatus and the button state before the click below.
     */
    private fun setDefaultMobileNumber(phoneNumber: String) {
        binding.etPhonenumber.setText(phoneNumber)
        binding.button.performClicked()
    }

    /**
     * Switches to the OTP layout, restarts the resend timer and relabels the button so its next
     * click verifies. It installs the OTP watcher and the change and resend listeners again on
     * each call.
     */
    private fun showOtpPopup(phoneNumber: String) {
        val transition = Slide()
        transition.duration = 250L
        transition.slideEdge = Gravity.END
        binding.otpLayout.visibility = View.VISIBLE
        binding.loginLayout.visibility = View.GONE
        resendOtpCountDownTimer?.cancel()
        setResendOtpCountDownTimer()

        binding.otpEnterView.requestFocus()
        binding.button.text = "VERIFY OTP"
        binding.button.background = ResourcesCompat.getDrawable(
            resources, R.drawable.button_disabled, null
        )
        // Produces, e.g., "<otp_sent_to text> 3456789012 ".
        binding.tvOtpMobile.text =
            resources.getString(R.string.otp_sent_to) + " " + phoneNumber + " "
        // At exactly 4 characters this enables the button and clicks it, which runs the verify
        // branch. Codes filled from the consent SMS are submitted this way too.
        binding.otpEnterView.afterTextChanged {
            if (it.length == 4) {
                binding.button.isEnabled = true
                binding.button.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.button_background, null
                )
                binding.button.performClicked()
            } else {
                if (binding.button.isEnabled) {
                    binding.button.isEnabled = false
                    binding.button.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.button_disabled, null
                    )
                }
            }
        }
        // Returns to the phone step with the entered number kept. Setting both flags to true
        // re-enables the button straight away.
        binding.tvChange.onOneClick {
            binding.otpLayout.visibility = View.GONE
            binding.loginLayout.visibility = View.VISIBLE
            lastPhoneStatus = true
            lastAgeFilledStatus = true
            binding.button.text = "Get OTP"
            setPhoneSubmitButtonStatus()
        }
        // Sends the resend request with an empty token, restarts the 30-second countdown and shows
        // a toast. The returned result is not observed.
        binding.resendOTP.onOneClick {
            triggerCustomFirebaseEvent(
                Constants.FirebaseCustomEvents.Resent_OTP.event,
                Bundle().apply {
                    putString("Mobile_Number", phoneNumber)
                })
            guestUserViewModel.resendOtp(phoneNumber, "")
            setResendOtpCountDownTimer()
            showToast(this, "OTP Sent Successfully")
        }
    }

    /**
     * Counts 30000 ms in 1000 ms ticks. The resend link stays disabled and shows the whole seconds
     * left, e.g. 29500 ms gives "Resend OTP (29 sec)". onFinish re-enables it with underlined
     * text.
     */
    private fun setResendOtpCountDownTimer() {
        resendOtpCountDownTimer?.cancel()
        resendOtpCountDownTimer =
            object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.resendOTP.isEnabled = false
                    binding.resendOTP.text = "Resend OTP (" + (millisUntilFinished / 1000) + " sec)"
                    binding.resendOTP.setTextColor(Color.parseColor("#969696"))
                }

                override fun onFinish() {
                    binding.resendOTP.isEnabled = true
                    binding.resendOTP.text = Html.fromHtml("<u>Resend OTP</u>")
                    binding.resendOTP.setTextColor(Color.parseColor("#E9BC42"))
                }
            }.start()
    }

    /**
     * Starts User Consent listening, replaces the receiver registration, then starts listening
     * again. User Consent waits for one matching SMS and then raises SMS_RETRIEVED.
     */
    fun startOtpListeningClient(phone: String? = null) {
        val client = SmsRetriever.getClient(this)
        client.startSmsUserConsent(phone)
        val intentFilter =
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The registration from onCreate is taken off first, so one SMS reaches the receiver once.
        unregisterReceiver(smsVerificationReceiver)
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
        // A null sender means an SMS from any number can match.
        val task = SmsRetriever.getClient(this).startSmsUserConsent(null)
        task.addOnSuccessListener {
            Log.d("A", "Task Running")
        }
        Log.d("$$$ sms content : ", "Value:$task")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The consent receiver registered in onCreate and again by startOtpListeningClient (which
        // takes the earlier registration off first) is unregistered here.
        unregisterReceiver(smsVerificationReceiver)
    }

    /**
     * Handles two request codes: the Credential phone hint and the SMS consent dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == Activity.RESULT_OK) {
                val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                setDefaultMobileNumber(credential?.id?.replace(" ", "")?.takeLast(10).toString())
            }
        }

        // Result of the consent dialog started by smsVerificationReceiver.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                val message = data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                Log.d("$$$ sms body", "message received")
                // The OTP is taken as the last word of the SMS
                val otpNumber = message?.trim()?.substringAfterLast(" ")
                // Example: "Your code is 1234" gives "1234", which fills the field, and its
                // watcher submits it. "Code 1234." gives "1234.", which is not all digits and is
                // ignored.
                if (otpNumber != null && TextUtils.isDigitsOnly(otpNumber)) {
                    binding.otpEnterView.setText(otpNumber)
                }
            } else if (resultCode == RESULT_CANCELED) {
                SmsRetriever.getClient(this).startSmsUserConsent(null)
                Log.d("A", "cancelled")
            }
        }
    }

    /**
     * Only a SUCCESS status is acted on. It launches the consent dialog whose result returns under
     * SMS_CONSENT_REQUEST, and other status codes are ignored.
     */
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // The status extra is present on every SMS_RETRIEVED broadcast, and the code below
                // switches on it.
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
