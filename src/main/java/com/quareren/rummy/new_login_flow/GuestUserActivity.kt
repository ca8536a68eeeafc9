/*
 * Runs the guest landing screen and its mobile-number login: onCreate asks GuestUserViewModel
 * about device usage, puts the lobby fragment in place and, depending on the answer, shows a
 * welcome-back sheet or the mobile-number sheet and sets the banner. A submitted number goes
 * through checkMobileExits, which starts SMS consent listening and then checks the number, either
 * straight away or after a RECEIVE_SMS permission request. On success the OTP sheet opens with a
 * resend countdown, and a consented SMS fills its PinView. goToNext closes both sheets and routes
 * the user on. The dialog fields, the two submit-gate flags and oldUserInfo/oldDeviceFlag hold the
 * state these steps share.
 */
package com.quareren.rummy.new_login_flow

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.chaos.view.PinView
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.loggedInMobile
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.store
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.login.models.ResendOTP
import com.quareren.rummy.ui.login.view.EnterMpinOrTouchIdActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.utils.SmsReceiver
import com.karumi.dexter.Dexter
import de.hdodenhof.circleimageview.CircleImageView
import com.quareren.rummy.extensions.viewModel
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Telephony
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.Pair

class GuestUserActivity : BaseActivity() {

    /**
     * Set only when the device-usage check succeeds; while non-null, enterMobileNumberPopup called
     * without fromMain shows the welcome-back sheet instead of the number sheet.
     */
    var oldUserInfo : CheckDeviceUsageInfo?= null
    /**
     * Turned true by welcomeBackUserPopup and not reset anywhere in this class; while true, the
     * number sheet opens in its Login variant unless the caller passes flag = true.
     */
    var oldDeviceFlag= false
    val guestUserViewModel: GuestUserViewModel by viewModel()
    var otpBottomSheetDialog: BottomSheetDialog? = null
    var mobileNumberBottomSheetDialog: BottomSheetDialog? = null
    val tourneysViewModel: TournysViewModel by store()
    /**
     * At most one timer runs: setResendOtpCountDownTimer cancels the old one before it starts a
     * new one, and dismissing the OTP sheet cancels it.
     */
    var resendOtpCountDownTimer: CountDownTimer? = null
    /**
     * The phone half of the submit gate read by setPhoneSubmitButtonStatus.
     */
    var lastPhoneStatus: Boolean = false
    /**
     * Three states: null means no age check is asked for and passes the gate, false blocks it, and
     * true passes it; the Play Store branch of enterMobileNumberPopup starts it at false.
     */
    var lastAgeFilledStatus: Boolean? = null
    /**
     * Default ticket count for the sign-up banner, replaced by the server's tickets value when one
     * comes back.
     */
    var newUserTicketCount = "20"

    /**
     * Lazy, so the same fragment instance is reused for as long as the activity lives.
     */
    val newLobbyFragment by lazy { NewLobbyFragment() }
    var welcomeBackBottomSheetDialog: BottomSheetDialog?=null


    /**
     * Request codes that onActivityResult matches to pick the phone-hint or SMS-consent branch.
     */
    val RESOLVE_HINT = 1
    val SMS_CONSENT_REQUEST = 2
    /**
     * Its listener ignores the received OTP; it is registered in onStart and unregistered in
     * onStop.
     */
    private val smsBroadcastReceiver = SmsReceiver(object : SmsReceiver.Listener {
        override fun onReceiveOtp(message: String) {
        }
    })

    /**
     * Handed this activity; it listens for the SMS_RETRIEVED broadcast under the SmsRetriever send
     * permission.
     */
    private val smsVerificationReceiver: BroadcastReceiver = SmsVerificationReceiver(this)

    /**
     * countryCode is forwarded as the reCAPTCHA token, so a call with the default "" counts as one
     * without a token. Consent listening starts before the check, so it is already running when
     * the OTP SMS is sent.
     */
    fun checkMobileExits(mobileNumber: String, countryCode: String = "") {
        startOtpListeningClient(mobileNumber)
        // Play Store builds go straight to the server check; other builds first ask for
        // RECEIVE_SMS through Dexter, and CheckMobileExitsListener carries on with the same number
        // and token.
        if (isFromPlayStore()) {
            guestUserViewModel.checkMobileExists(
                mobileNumber,
                countryCode
            )
                .observe(this) { model ->
                    handleMobileExistsResult(this, mobileNumber, model, countryCode)
                }
        } else {
            Dexter.withActivity(this)
                .withPermissions(
                    Manifest.permission.RECEIVE_SMS
                ).withListener(
                    CheckMobileExitsListener(
                        activity = this, mobileNumber = mobileNumber, reCaptchaToken = countryCode
                    )
                ).check()
        }
    }

    private fun handleMobileExistsResult(
        activity: GuestUserActivity,
        mobileNumber: String,
        model: BaseModel,
        reCaptchaToken: String
    ) {
        // Error code 100 on a check that carried a reCAPTCHA token runs the whole check again
        // through getReCaptcha with an empty token. A check sent without one shows the description.
        if (model.success) {
            // A successful check opens the OTP sheet for the same number.
            activity.showOtpPopup(mobileNumber)
        } else if (model.errorCode == 100 && reCaptchaToken.isNotEmpty()) {
            activity.getReCaptcha(mobileNumber)
        } else {
            showSnack(activity, model.description)
        }
    }


    private fun onMobileNumberFocusChanged(activity: GuestUserActivity, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val numberDialog = activity.mobileNumberBottomSheetDialog
            // The safe-call chain gives null when the sheet or the field is missing, and then no
            // hint is requested.
            val mobileNumber = numberDialog?.findViewById<EditText>(R.id.et_mobileNumber)?.text?.toString()
            // Offer the phone number hint only while the field is still blank
            if (mobileNumber != null && mobileNumber.isBlank()) activity.requestPhoneNumberHint()
        }
    }

    /**
     * Both branches update the error label and the age flag and then re-run the gate, so the
     * proceed button follows the checkbox at once.
     */
    private fun onAgeCheckChanged(activity: GuestUserActivity, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.mobileNumberBottomSheetDialog?.findViewById<TextView>(R.id.above_18_error)?.visibility = View.GONE
            activity.lastAgeFilledStatus = true
            activity.setPhoneSubmitButtonStatus()
        } else {
            activity.mobileNumberBottomSheetDialog?.findViewById<TextView>(R.id.above_18_error)?.visibility = View.VISIBLE
            activity.lastAgeFilledStatus = false
            activity.setPhoneSubmitButtonStatus()
        }
    }

    /**
     * Calls checkMobileExits with the default empty token. A second error 100 on that call
     * therefore shows the description instead of looping.
     */
    fun getReCaptcha(mobileNumber: String){
        checkMobileExits(mobileNumber)
    }


    /**
     * Both sheets are dismissed and IS_USER_LOGIN is saved before routing. The keys are built from
     * loggedInMobile: for a value X they read X_MPIN_ACTIVE and X_IS_FP_ENABLE. If either is true
     * the MPIN or touch-ID screen opens; otherwise the profile is fetched and ProfileResultHandler
     * handles the result.
     */
    fun goToNext() {
        mobileNumberBottomSheetDialog?.dismiss()
        otpBottomSheetDialog?.dismiss()
        putBoolean("IS_USER_LOGIN", true)
        if (retrievePermanentBoolean("${loggedInMobile}_MPIN_ACTIVE") || retrievePermanentBoolean("${loggedInMobile}_IS_FP_ENABLE")) {
            launchActivity<EnterMpinOrTouchIdActivity>()
        } else {
            profileViewModel.getUserProfileDetailsInfo(callback = ProfileResultHandler(this))
        }
    }

    /**
     * On success the info is kept, the banner switches to returning-user mode and the welcome-back
     * sheet opens, except when the intent carries "fromLogout". On failure the number sheet opens
     * with fromMain = true, which skips the welcome-back redirect, and the banner switches to
     * new-user mode.
     */
    private fun handleDeviceUsageResponse(activity: GuestUserActivity, model: CheckDeviceUsageResponse) {
        val url = model.info?.gifUrl
        if (model.success) {
            activity.oldUserInfo =  model.info
            updateOldUserInfoBanner(activity, Pair(true, model.info))
            if (!activity.intent.hasExtra("fromLogout")) activity.welcomeBackUserPopup(model.info)
        } else {
            activity.enterMobileNumberPopup(true)
            updateOldUserInfoBanner(activity, Pair(false, model.info))

        }
    }

    /**
     * first tells a known device (true) from a new one (false); the banner card is made visible in
     * both cases and both its card and its button get click actions.
     */
    private fun updateOldUserInfoBanner(activity: GuestUserActivity, userInfo: Pair<Boolean, CheckDeviceUsageInfo?>) {
        val layout = R.id.oldNewUserInfoBannerCV
        activity.findViewById<CardView>(layout).visibility = View.VISIBLE

        if (userInfo.first) {
            val userName = userInfo.second?.user_name
            R.id.btn_sign_in_up.let { activity.findViewById<Button>(it).text = "Log In" }
            R.id.bannerTv.let { activity.findViewById<TextView>(it).text = "Welcome Back, $userName" }
            activity.findViewById<CardView>(layout).onOneClick(action = OldUserPopupAction(activity, userInfo))
            activity.findViewById<Button>(R.id.btn_sign_in_up).onOneClick(action = OldNewUserBannerClick(activity))
        } else {
            val btnSignInUp = R.id.btn_sign_in_up
            activity.findViewById<Button>(btnSignInUp).text = "Sign Up"
            // Missing tickets fall back to "20", so the banner reads "Sign-up to Get 20 Tickets";
            // a value of "50" would make it read "Sign-up to Get 50 Tickets".
            activity.newUserTicketCount = (userInfo.second?.tickets ?: "20")
            activity.findViewById<TextView>(R.id.bannerTv).text = "Sign-up to Get ${activity.newUserTicketCount} Tickets"
            activity.findViewById<CardView>(layout).onOneClick(action = OldUserMobilePopupAction(activity))
            activity.findViewById<Button>(R.id.btn_sign_in_up).onOneClick(action = OldNewUserBannerClickAgain(activity))
        }
    }


    /**
     * Fills the number field and then calls performClicked on the proceed button, so a picked hint
     * goes straight into the submit path.
     */
    private fun setDefaultMobileNumber(mobileNumber: String) {
        mobileNumberBottomSheetDialog?.findViewById<EditText>(R.id.et_mobileNumber)?.setText(mobileNumber)
        mobileNumberBottomSheetDialog?.findViewById<AppCompatButton>(R.id.btn_proceed)?.performClicked()
    }


    /**
     * Each call inflates a new sheet and overwrites otpBottomSheetDialog. The label is set to the
     * otp_sent_to text, a space and the number, and handleResendOtpResponse reads the number back
     * from that layout.
     */
    fun showOtpPopup(mobileNumber: String) {
        val inflater =  LayoutInflater.from(this)
        val modalView = inflater
            .inflate(R.layout.enter_otp_popup, null)
        otpBottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetStyle)
        otpBottomSheetDialog?.setContentView(modalView)
        otpBottomSheetDialog?.setCancelable(true)
        otpBottomSheetDialog?.window?.let { it.statusBarColor = 0 }
        otpBottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Touching outside does not close the sheet, but because it stays cancelable, back still
        // does, and the dismiss listener below then stops the timer.
        otpBottomSheetDialog?.setCanceledOnTouchOutside(false)
        otpBottomSheetDialog?.show()
        // The countdown starts only after show(), and the dismiss listener set next cancels it
        // whenever the sheet closes.
        setResendOtpCountDownTimer()
        otpBottomSheetDialog?.setOnDismissListener { resendOtpCountDownTimer?.cancel() }

        otpBottomSheetDialog?.let { dialog ->
            dialog.findViewById<TextView>(R.id.tv_otpSentToNumber)!!.text = resources.getString(
                    R.string.otp_sent_to) + " " + mobileNumber

            dialog.findViewById<ImageView>(R.id.iv_backOTP)!!.onOneClick {
                dialog.dismiss()
            }

            dialog.findViewById<PinView>(R.id.otp_view)!!.afterTextChanged(
                OtpInputListener(dialog, this)
            )

            dialog.findViewById<TextView>(R.id.tv_resend_otp)!!.onOneClick {
                resendOtpValidate(mobileNumber)
            }

            dialog.findViewById<AppCompatButton>(R.id.btn_verifyOtp)!!.onOneClick {
                // Builds a VerifyOtpAction for this number and sheet and invokes it at once with
                // ().
                VerifyOtpAction(mobileNumber, dialog, this)()
            }
        }

    }



    /**
     * Cancelling the old timer first keeps two countdowns from running against the resend control.
     */
    private fun setResendOtpCountDownTimer() {
        resendOtpCountDownTimer?.cancel()
        resendOtpCountDownTimer = ResendOtpCountDownTimer(this).start()
    }



    private fun handleResendOtpResponse(activity: GuestUserActivity, model: ResendOTP) {
        // Error code 100 on a resend that carried a reCAPTCHA token retries the resend; without a
        // token the description shows. The number is read back from the "sent to" label,
        // which holds the otp_sent_to text, a space and the number, so the part after the last space is sent.
        if (model.errorCode == 100 && !activity.guestUserViewModel.resendOtpToken.isNullOrEmpty()) {
            activity.otpBottomSheetDialog?.findViewById<TextView>(R.id.tv_otpSentToNumber)?.text?.toString()?.let {
                activity.resendOtpValidate(it.substringAfterLast(" "))
            }
        } else if (model.success){
            // If the label cannot be read, the toast shows the otp_sent_to text followed by only a
            // space; the countdown then restarts for the next resend.
            showToast(activity, activity.getString(R.string.otp_sent_to) + ' ' +
                    (activity.otpBottomSheetDialog?.findViewById<TextView>(R.id.tv_otpSentToNumber)?.text?.toString()?.let { it.substringAfterLast(" ") } ?: ""))
            activity.setResendOtpCountDownTimer()
        } else {
            showSnack(activity, model.description)
        }
    }





    /**
     * The row is hidden for null, "" or "0" and shown otherwise; for "125" the first text shows
     * "125" and the second the online string. For null, toString() gives "null", but the row is
     * hidden anyway.
     */
    private fun updateOnlinePlayersCount(activity: GuestUserActivity, count: String?) {
        val layout = R.id.onlinePlayersTVGuestUsers
        activity.findViewById<LinearLayout>(layout).setVisibility(if (count.isNullOrEmpty() || count == "0") View.GONE else View.VISIBLE)

        // Any exception while setting the two texts is printed and swallowed, so the rest of the
        // screen keeps working.
        try {
            val onlinePlayers = count.toString()
            val strInfo = activity.getString(R.string.online).toString()
            activity.findViewById<TextView>(R.id.onlinePlayersTVGuestUsers1).text = onlinePlayers
            activity.findViewById<TextView>(R.id.onlinePlayersTVGuestUsers2).text = strInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }





    /**
     * Asks the platform credential picker for a phone number; the result comes back to
     * onActivityResult under RESOLVE_HINT. If launching throws, the exception is caught and no
     * picker appears.
     */
    private fun requestPhoneNumberHint() {
        val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true)
            .build()
        val intent = Credentials.getClient(this).getHintPickerIntent(hintRequest)
        try {
            startIntentSenderForResult(intent.intentSender, RESOLVE_HINT, null, 0, 0, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * The call passes an empty second argument; the result arrives through the resendOtpModel
     * observer set in onCreate.
     */
    fun resendOtpValidate(mobileNumber: String) {
        guestUserViewModel.resendOtp(mobileNumber, "")
    }


    /**
     * With fromMain false and a known old user, this shows the welcome-back sheet instead. flag =
     * true forces the Sign Up variant even after a welcome-back sheet has set oldDeviceFlag.
     */
    fun enterMobileNumberPopup(fromMain : Boolean = false, flag: Boolean = false) {
        if (!fromMain && oldUserInfo != null){
            welcomeBackUserPopup(oldUserInfo!!)
        } else {
            val inflater =  LayoutInflater.from(this)
            val modalView = inflater
                .inflate(R.layout.enter_mobile_number_popup, null)
            mobileNumberBottomSheetDialog =
                BottomSheetDialog(this, R.style.BottomSheetStyle)
            mobileNumberBottomSheetDialog?.setContentView(modalView)
            mobileNumberBottomSheetDialog?.setCancelable(true)
            mobileNumberBottomSheetDialog?.window?.let { it.statusBarColor = 0 }
            mobileNumberBottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            mobileNumberBottomSheetDialog?.setCanceledOnTouchOutside(false)
            mobileNumberBottomSheetDialog?.show()
            mobileNumberBottomSheetDialog?.let { numberDialog ->
                if (oldDeviceFlag && !flag) {
                    numberDialog.findViewById<TextView>(R.id.congratulation_text)?.visibility = View.GONE
                    numberDialog.findViewById<AppCompatButton>(R.id.btn_proceed)?.text = "Login"
                    numberDialog.findViewById<TextView>(R.id.sign_up_text)?.visibility = View.VISIBLE
                    numberDialog.findViewById<TextView>(R.id.sign_up_text)?.onOneClick(action = ReopenMobileNumberPopup(this))
                } else {
                    numberDialog.findViewById<TextView>(R.id.congratulation_text)?.text = getString(R.string.congratulations_text_new)
                    numberDialog.findViewById<AppCompatButton>(R.id.btn_proceed)?.text = "Sign Up"
                    numberDialog.findViewById<TextView>(R.id.sign_up_text)?.visibility = View.GONE
                }


                numberDialog.findViewById<EditText>(R.id.et_mobileNumber)?.setOnFocusChangeListener { v, hasFocus ->
                    onMobileNumberFocusChanged(this, v, hasFocus)
                }
                // Only Play Store builds show the age checkbox and the terms text; setting
                // lastAgeFilledStatus to false keeps proceed disabled until the box is checked.
                if (isFromPlayStore()) {
                    numberDialog.findViewById<CheckBox>(R.id.above_18)?.visibility = View.VISIBLE
                    numberDialog.findViewById<TextView>(R.id.t_and_c)?.visibility = View.VISIBLE
                    lastAgeFilledStatus = false
                    numberDialog.findViewById<CheckBox>(R.id.above_18)?.setOnCheckedChangeListener { buttonView, isChecked ->
                        onAgeCheckChanged(this, buttonView, isChecked)
                    }
                    val spannable = SpannableString(getString(R.string.t_and_c))
                    // The link span covers the last 9 characters of the t_and_c string; for a
                    // 40-character string that is positions 31 to 40. A string shorter than 9
                    // characters would give a negative start, and setSpan would throw.
                    spannable.setSpan(TermsClickableSpan(this), getString(R.string.t_and_c).length - 9, getString(R.string.t_and_c).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    numberDialog.findViewById<TextView>(R.id.t_and_c)?.text = spannable
                    // LinkMovementMethod is what makes the span respond to taps, and a transparent
                    // highlight keeps the tapped link from being tinted.
                    numberDialog.findViewById<TextView>(R.id.t_and_c)?.movementMethod = LinkMovementMethod.getInstance()
                    numberDialog.findViewById<TextView>(R.id.t_and_c)?.highlightColor = Color.TRANSPARENT
                }
            }
            // The !! calls require the layout to hold the close icon, the number field and the
            // proceed button; the watcher and the submit action both get this sheet.
            mobileNumberBottomSheetDialog?.let { dialog ->
                dialog.findViewById<ImageView>(R.id.iv_closeMobileNumberPopup)!!.onOneClick(action = DismissBottomSheet(dialog))

                dialog.findViewById<EditText>(R.id.et_mobileNumber)!!.afterTextChanged(PhoneInputHandler(this, dialog))

                dialog.findViewById<AppCompatButton>(R.id.btn_proceed)!!.onOneClick(action = SubmitMobileNumberAction(this, dialog))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RESOLVE_HINT && resultCode == RESULT_OK) {
            // A RESULT_OK hint result fills the number field and submits it through
            // setDefaultMobileNumber.
            val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            // The hint credential id is set without its "+91" prefix. When no credential comes
            // back, an empty string is filled in and still submitted.
            val phString = credential?.id?.removePrefix("+91") ?: ""
            setDefaultMobileNumber(phString)
        }

        // OK puts the consented SMS text into the PinView. Cancel starts a new consent request
        // with no sender filter, so a later SMS can prompt again.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK) {

                // RESULT_OK is taken to carry data; with a body of "Your code 4821", the PinView
                // receives "4821".
                val message = data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                Log.d("$$$ sms body", "message received")
                // The consent SMS body is reduced to its part after the last space before it goes into the PinView.
                // The whole message is never pasted.
                otpBottomSheetDialog?.findViewById<PinView>(R.id.otp_view)?.setText(message?.substringAfterLast(" "))

            } else if (resultCode == RESULT_CANCELED) {
                val client = SmsRetriever.getClient(this)
                client.startSmsUserConsent(null)
                Log.d("A", "cancelled")
            }
        }
    }

    /**
     * The consent receiver must be registered before startOtpListeningClient runs, because that
     * method unregisters it first, and unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_user)

        supportActionBar?.hide()

        // The consent receiver is registered here for the activity's lifetime and registered again
        // by startOtpListeningClient, which takes this registration off first.
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null)

        // The request is started first and its answer arrives through the LiveData observed next,
        // which is tied to this activity's lifecycle.
        guestUserViewModel.checkDeviceUsage()
        guestUserViewModel.checkDeviceUsageResponse.observe(this) { handleDeviceUsageResponse(this, it) }

        // The lobby fragment fills lobbyLayout behind the login sheets.
        replaceFragment(this.newLobbyFragment, R.id.lobbyLayout)

        // Every resend result goes to handleResendOtpResponse, including the retry that handler
        // itself triggers.
        guestUserViewModel.resendOtpModel.observe(this) { handleResendOtpResponse(this, it) }

        // Each online-count update shows or hides the players row.
        globalSocketVM.playersOnlineCount.observe(this) { updateOnlinePlayersCount(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The consent receiver registered in onCreate is unregistered here.
        unregisterReceiver(smsVerificationReceiver)
    }

    /**
     * Pairs with the registration in onStart, so the plain SMS receiver is only registered between
     * start and stop.
     */
    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The common socket is connected on every resume, including the first.
        commonSocket.connect()
    }

    override fun onStart() {
        super.onStart()
        // The SMS receiver is registered on every start, and onStop unregisters it.
        registerReceiver(smsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
        log("smsBroadcastReceiver", "Registered")
    }

    /**
     * Proceed is enabled only when the phone flag is true and the age flag is null or true. Phone
     * true with age null gives green and enabled; phone true with age false gives the disabled
     * look.
     */
    fun setPhoneSubmitButtonStatus() {
        if (lastPhoneStatus && (lastAgeFilledStatus==null || lastAgeFilledStatus==true)) {
            mobileNumberBottomSheetDialog?.findViewById<AppCompatButton>(R.id.btn_proceed)?.isEnabled = true
            mobileNumberBottomSheetDialog?.findViewById<AppCompatButton>(R.id.btn_proceed)?.background = resources.getDrawable(R.drawable.button_border_green, null)
        } else {
            mobileNumberBottomSheetDialog?.findViewById<AppCompatButton>(R.id.btn_proceed)?.isEnabled = false
            mobileNumberBottomSheetDialog?.findViewById<AppCompatButton>(R.id.btn_proceed)?.background = resources.getDrawable(R.drawable.button_disabled, null)
        }
    }

    /**
     * The consent request made here passes the given number, and a second request with no sender
     * filter follows, whose task logs when it starts. This method needs smsVerificationReceiver to
     * be registered already, which onCreate ensures.
     */
    fun startOtpListeningClient(mobileNumber: String? = null) {
        val client = SmsRetriever.getClient(this)
        client.startSmsUserConsent(mobileNumber)
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The registration from onCreate is taken off first, so one SMS reaches the receiver once.
        unregisterReceiver(smsVerificationReceiver)
        registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null)

        val task = SmsRetriever.getClient(this).startSmsUserConsent(null)

        task.addOnSuccessListener { Log.d("A", "Task Running") }
        Log.d("$$$ sms content : ", "Value:$task")
    }

    /**
     * Marks the device as known, so later number sheets open in their Login variant. Unlike the
     * other sheets, this one also closes on an outside touch.
     */
    fun welcomeBackUserPopup(checkDeviceUsageInfo: CheckDeviceUsageInfo){
        oldDeviceFlag = true
        val inflater =  LayoutInflater.from(this)
        val modalView = inflater
            .inflate(R.layout.welcome_back_popup, null)
        welcomeBackBottomSheetDialog =
            BottomSheetDialog(this, R.style.Theme_Transparent)
        welcomeBackBottomSheetDialog?.setContentView(modalView)
        welcomeBackBottomSheetDialog?.setCancelable(true)
        welcomeBackBottomSheetDialog?.window?.let {
            it.statusBarColor = 0
        }
        welcomeBackBottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        welcomeBackBottomSheetDialog?.setCanceledOnTouchOutside(true)
        welcomeBackBottomSheetDialog?.show()
        welcomeBackBottomSheetDialog?.let { modalLayout ->
            modalLayout.findViewById<TextView>(R.id.tv_userName)!!.text = checkDeviceUsageInfo.user_name
            modalLayout.findViewById<TextView>(R.id.tv_mobileNumber)!!.text = checkDeviceUsageInfo.mobile
            modalLayout.findViewById<CircleImageView>(R.id.iv_userProfile)!!.loadURL(checkDeviceUsageInfo.profile_pic, R.drawable.profile_placeholder)
            // Not You hands off to EnterMobileNumberAction, Continue goes to the OTP action with
            // this user's info, and the close icon runs the dismiss action.
            modalLayout.findViewById<AppCompatButton>(R.id.btn_notYou)!!.onOneClick(action = EnterMobileNumberAction(modalLayout, this))
            modalLayout.findViewById<AppCompatButton>(R.id.btn_continue)!!.onOneClick(action = GuestUserActivityWelcomeBackOtpAction(modalLayout, this, checkDeviceUsageInfo))
            modalLayout.findViewById<ImageView>(R.id.iv_closeWelcomeBackPopup)!!.onOneClick(action = GuestUserActivityWelcomeBackDismissAction(this))
        }
    }


}
