package com.quareren.rummy.onboarding.ui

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
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat

import com.ixvotor.k_2
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.utils.extensions.handleNavigationBarIcons
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.extensions.log
import com.quareren.rummy.common.utils.extensions.getAppString
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.common.utils.extensions.putUserString
import com.quareren.rummy.extensions.isValidPhoneNumber
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.common.utils.extensions.sendSupportEmail
import com.quareren.rummy.extensions.showSuccessFailurePopup
import com.quareren.rummy.databinding.ActivityAuthenticationBinding
import com.quareren.rummy.lobby.ui.activity.LobbyActivity
import com.quareren.rummy.onboarding.data.SendOtpApi.SendOtpRequest
import com.quareren.rummy.onboarding.data.SendOtpApi.SendOtpResponse
import com.quareren.rummy.onboarding.data.VerifyOtpApi.VerifyOtpRequest
import com.quareren.rummy.onboarding.data.VerifyOtpApi.VerifyOtpResponse
import com.quareren.rummy.onboarding.viewmodel.AuthenticationViewModel
import com.quareren.rummy.webview.WebViewActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity() {

    private lateinit var binding: ActivityAuthenticationBinding

    private val authenticationViewModel: AuthenticationViewModel by viewModels()

    private var isMobileFilled = false
    private var isTAndCSelected = true
    private var mobileNumber = ""

    private var resendOtpCountDownTimer: CountDownTimer? = null
    private val SMS_CONSENT_REQUEST = 3

    /**
     * This is the single place that maps isMobileFilled and isTAndCSelected to the button's
     * enabled state and background. Call it after changing either flag.
     */
    private fun handleButtonStatus() {

        if (isMobileFilled && isTAndCSelected) {
            binding.tvSignupButton.isEnabled = true
            binding.tvSignupButton.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.button_yellow_background,
                null
            )
        } else {
            binding.tvSignupButton.isEnabled = false
            binding.tvSignupButton.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.button_disabled_background,
                null
            )
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Registering it later, for example from a click handler,
     * throws.
     */
    private val phoneNumberHintIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result -> onPhoneHintResult(result) }

    private fun openTermsPage() {
        Intent(this, WebViewActivity::class.java).apply {
            fillTermsExtras(this)
        }.also {
            startActivity(it)
        }
    }

    private fun openPrivacyPage() {
        Intent(this, WebViewActivity::class.java).apply {
            fillPrivacyExtras(this)
        }.also {
            startActivity(it)
        }
    }

    private fun onSubmitClicked() {

        // The button's label decides the phase: the get_otp label means the phone step, anything
        // else means verify. showOtpLayout and showMobileNumberLayout swap this label, so both
        // must keep using the same string resources.
        if (binding.tvSignupButton.text == resources.getString(R.string.get_otp)) {
            mobileNumber = binding.etPhoneNumber.text.toString()

            // The terms check is tested before the number, so its message wins when both fail.
            if (!binding.cbTAndC.isChecked) {
                binding.tvMobileError.visibility = View.VISIBLE
                binding.tvMobileError.text =
                    resources.getString(R.string.confirm_age_tandc)
            } else if (mobileNumber.isNullOrEmpty() || !isValidPhoneNumber(mobileNumber)) {
                binding.tvMobileError.visibility = View.VISIBLE
                binding.tvMobileError.text =
                    getString(R.string.please_enter_a_valid_number)
            } else {
                binding.tvMobileError.visibility = View.GONE
                sendOtpRequest()
            }
        } else {
            // In the verify phase the number sent is the one captured when the OTP was requested.
            // Edits to the phone field after that are not used.
            sendVerifyRequest(binding.pvEnterOtp.text.toString())
        }
    }

    private fun onSupportClicked() {
        sendSupportEmail()
    }

    private fun onOtpEntered(otp: String) {
        // Exactly four characters auto-submits. The button is enabled first because showOtpLayout
        // left it with the disabled background.
        if (otp.length == 4) {
            binding.tvSignupButton.isEnabled = true
            binding.tvSignupButton.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.button_yellow_background,
                null
            )
            binding.tvSignupButton.performClicked()
        }
    }

    private fun onMobileTextChanged(charSequence: String) {
        if (!charSequence.isNullOrEmpty()) {
            // Exactly ten characters marks the number as filled and submits straight away. Any
            // other non-empty length shows the error and clears the flag.
            if (charSequence.length == 10) {
                isMobileFilled = true
                binding.tvMobileError.visibility = View.GONE
                if (charSequence.length == 10) {
                    binding.tvSignupButton.performClicked()
                }
            } else {
                binding.tvMobileError.visibility = View.VISIBLE
                binding.tvMobileError.text =
                    getString(R.string.please_enter_a_valid_number)
                isMobileFilled = false
            }
        } else {
            isMobileFilled = false
            binding.tvMobileError.visibility = View.VISIBLE
            binding.tvMobileError.text =
                getString(R.string.please_enter_a_valid_number)
        }

        // Runs after any auto-submit, so the button state reflects the flags as they are now.
        handleButtonStatus()
    }

    private fun onTermsCheckChanged(button: CompoundButton?, isChecked: Boolean) {
        // Keeps the flag in step with the checkbox, and clears the terms error once the box is
        // ticked.
        isTAndCSelected = isChecked

        if (isChecked) {
            binding.tvMobileError.visibility = View.GONE
        } else {
            binding.tvMobileError.visibility = View.VISIBLE
            binding.tvMobileError.text = resources.getString(R.string.confirm_age_tandc)
        }

        handleButtonStatus()
    }

    private fun sendOtpRequest() {
        val sendOtpRequest = SendOtpRequest()

        // toLong() throws NumberFormatException if the trimmed text is empty or not a whole
        // number. This relies on mobileNumber holding digits only.
        sendOtpRequest.mobile = mobileNumber.trim().toLong()
        sendOtpRequest.aaid = getAppString("AAID", "")
        sendOtpRequest.device_id = getAppString("DEVICE_ID", "")
        sendOtpRequest.user_source = "WEBSITE"
        sendOtpRequest.user_state = getAppString("STATE")

        authenticationViewModel.sendOtp(
            sendOtpRequest,
            ::handleSendOtpResponse,
            ::showSendOtpResult
        )
    }

    private fun sendVerifyRequest(otp: String) {
        val verifyOtpRequest = VerifyOtpRequest()

        // Has the same digits-only precondition as sendOtpRequest, using the number stored when
        // the OTP was requested.
        verifyOtpRequest.mobile = mobileNumber.trim().toLong()
        verifyOtpRequest.otp = otp

        authenticationViewModel.verifyOtp(
            verifyOtpRequest,
            ::handleVerifyOtpResponse,
            ::showVerifyFailure
        )
    }

    /**
     * Clears the entered number after a failed send, then re-evaluates the button from the current
     * flags.
     */
    private fun showSendOtpResult(baseResponse: BaseResponse) {
        binding.etPhoneNumber.setText("")
        handleButtonStatus()

        showSuccessFailurePopup(baseResponse.success, baseResponse.message, "OK", binding.root)
    }

    private fun showVerifyFailure(baseResponse: BaseResponse) {
        showToast(this, baseResponse.message)
    }

    private fun handleVerifyOtpResponse(sendOtpResponse: VerifyOtpResponse) {

        // Only an explicit true counts as success. A null success is treated as failure.
        if (sendOtpResponse.success == true) {

            // The token and account id must be stored before the id is read back on the next line.
            putUserString("USER_TOKEN", sendOtpResponse.token)
            putUserString("USER_ACCOUNT_ID", sendOtpResponse.user_id)

            k_2.h(this, getUserString("USER_ACCOUNT_ID"))

            Intent(this, LobbyActivity::class.java).apply {
                ignoreIntent(this)
            }.also {
                startActivity(it)
            }

            // Finishing removes this screen, so Back from the lobby does not return to login.
            finish()
        } else {
            showToast(this, sendOtpResponse.message)
        }
    }

    private fun handleSendOtpResponse(sendOtpResponse: SendOtpResponse) {
        if (sendOtpResponse.success == true) {
            hideKeyboard(this)
            showOtpLayout()
            startOtpListening()
        } else {
            // Shows the server's message in the same error slot used for local validation.
            binding.tvMobileError.visibility = View.VISIBLE
            binding.tvMobileError.text = sendOtpResponse.message
        }
    }

    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Both !! throw NullPointerException if the broadcast has no extras or no status.
                // Any status other than SUCCESS, such as a timeout, is ignored.
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status?
                when (smsRetrieverStatus!!.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent: Intent? = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            consentIntent?.let {
                                // The result comes back in onActivityResult, matched by
                                // SMS_CONSENT_REQUEST.
                                startActivityForResult(it, SMS_CONSENT_REQUEST)
                            }
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Get SMS message content
                val message = data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                log("$$$ sms body", "message received")

                // Extract the one-time code from the message
                val otp = message?.trim()?.split(" ")?.get(0)
                if (otp != null) {
                    if (TextUtils.isDigitsOnly(otp)) {
                        binding.pvEnterOtp.setText(otp)
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled consent dialog restarts listening, so the next matching SMS can be
                // offered again. The null sender accepts any sender.
                SmsRetriever.getClient(this).startSmsUserConsent(null)
                log("A", "cancelled")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The consent receiver registered in onCreate and again by startOtpListening (which takes
        // the earlier registration off first) is unregistered here.
        unregisterReceiver(smsVerificationReceiver)
    }

    private fun onSmsTaskStarted(aVoid: Void?) {
        log("A", "Task Running")
    }

    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        // The hint picker opens only on an empty field, so it never replaces a number the user
        // typed.
        if (hasFocus && binding.etPhoneNumber.text?.isBlank() == true) {
            requestPhoneNumberHint()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleNavigationBarIcons()

        val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // From API 33, receivers registered at runtime need an explicit export flag.
        // SEND_PERMISSION limits delivery to senders that hold that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsVerificationReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsVerificationReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null)
        }

        binding.apply {
            llSupport.onOneClick { onSupportClicked() }
            etPhoneNumber.setOnFocusChangeListener(::onPhoneFocusChanged)
            cbTAndC.setOnCheckedChangeListener(::onTermsCheckChanged)
            tvTermsLink.onOneClick { openTermsPage() }
            tvPrivacyPolicyLink.onOneClick { openPrivacyPage() }
            etPhoneNumber.afterTextChanged(::onMobileTextChanged)
            tvSignupButton.onOneClick { onSubmitClicked() }
            tvChange.onOneClick { showMobileNumberLayout() }
            tvResendOtp.onOneClick { }
            pvEnterOtp.afterTextChanged(::onOtpEntered)
        }
    }

    private fun fillTermsExtras(intent: Intent) {
        intent.apply {
            putExtra("ACTIVITY_TITLE", getString(R.string.terms_and_conditions))
            putExtra("ACTIVITY_URL", "https://www.cardgame.example/terms-conditions.html")
        }
    }

    private fun fillPrivacyExtras(intent: Intent) {
        intent.apply {
            putExtra("ACTIVITY_TITLE", getString(R.string.privacy_policy_ul))
            putExtra("ACTIVITY_URL", "https://www.cardgame.example/privacy-policy.html")
        }
    }

    private fun showMobileNumberLayout() {
        binding.rlOtp.visibility = View.GONE
        binding.rlMobileNumber.visibility = View.VISIBLE

        // Returning from the OTP step marks both flags true, so the button is enabled without
        // re-entering the number or re-reading the checkbox.
        isMobileFilled = true
        isTAndCSelected = true

        binding.tvSignupButton.text = resources.getString(R.string.get_otp)

        handleButtonStatus()
    }

    private fun showOtpLayout() {
        val slide = Slide()
        slide.duration = 250
        slide.slideEdge = Gravity.END

        binding.rlOtp.visibility = View.VISIBLE
        binding.rlMobileNumber.visibility = View.GONE

        binding.tvSignupButton.text = resources.getString(R.string.verify_otp)
        binding.tvSignupButton.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.button_disabled_background,
            null
        )

        binding.tvOtpMobile.text =
            resources.getString(R.string.otp_sent_to) + " ${mobileNumber} "

        // The resend countdown restarts every time the OTP step is shown.
        startResetCountDownTimer()
    }

    private fun startOtpListening() {
        val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // The registration from onCreate is taken off first, so one SMS reaches the receiver once.
        unregisterReceiver(smsVerificationReceiver)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsVerificationReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsVerificationReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null)
        }

        val client = SmsRetriever.getClient(this /* context */)
        // Starts a one-shot consent listen for the next matching SMS. The result arrives through
        // smsVerificationReceiver.
        val smsTask: Task<Void> = client.startSmsUserConsent(null)

        smsTask.addOnSuccessListener(::onSmsTaskStarted)

        log("$$$ sms content : ", "Value:" + smsTask)
    }

    private fun startResetCountDownTimer() {
        // Cancels any running timer so that two timers never write the resend label at the same
        // time.
        resendOtpCountDownTimer?.cancel()
        // The countdown runs 30000 ms in 1000 ms ticks. The label shows whole seconds left through
        // integer division, so 29400 ms displays as 29 sec. Resend stays disabled until onFinish.
        resendOtpCountDownTimer = object : CountDownTimer((30 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendOtp.isEnabled = false
                binding.tvResendOtp.text =
                    resources.getString(R.string.resend_otp) + " (" + (millisUntilFinished / 1000) + " sec)"
                binding.tvResendOtp.setTextColor(Color.parseColor("#969696"))
            }

            override fun onFinish() {
                binding.tvResendOtp.isEnabled = true
                binding.tvResendOtp.text =
                    resources.getString(R.string.resend_otp)
                binding.tvResendOtp.setTextColor(Color.parseColor("#E9BC42"))
            }
        }.start()
    }

    private fun ignoreIntent(intent: Intent) {

    }

    private fun setDefaultMobileNumber(mobileNumber: String) {
        binding.etPhoneNumber.setText(mobileNumber)
        binding.tvSignupButton.performClicked()
    }

    private fun requestPhoneNumberHint() {
        // Construct a request object for a phone number
        val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()

        // Retrieve a PendingIntent that can be used to launch the Phone Number Hint UI.
        val launchPhoneHintTask: Task<PendingIntent> =
            Identity.getSignInClient(this).getPhoneNumberHintIntent(request)

        launchPhoneHintTask.addOnSuccessListener (::launchPhoneHintIntent)

        launchPhoneHintTask.addOnFailureListener(
            ::onPhoneHintFailure
        )
    }

    private fun launchPhoneHintIntent(pendingIntent: PendingIntent) {

        // If the launch throws, the failure is only logged and the user types the number by hand.
        try {
            val intentSenderRequest =
                IntentSenderRequest.Builder(
                    pendingIntent.intentSender
                )
                    .build()

            phoneNumberHintIntentResultLauncher.launch(intentSenderRequest)
        } catch (e: Exception) {
            log("/@/", "Launching the PendingIntent failed")
        }
    }

    private fun onPhoneHintResult(result: androidx.activity.result.ActivityResult) {
        try {
            val phoneNumber =
                Identity.getSignInClient(this).getPhoneNumberFromIntent(result.data)

            // Strips spaces and keeps the last ten characters, so "+91 98765 43210" becomes
            // "9876543210".
            setDefaultMobileNumber(phoneNumber.replace(" ", "").takeLast(10))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPhoneHintFailure(e: Exception) {
        log("/@/", "Phone Number Hint failed")
    }
}
