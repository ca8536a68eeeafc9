/*
 * Builds the profile screen shown inside HomeActivity: it fills the user's name, phone, email and
 * picture from profileViewModel.userProfileInfo, and opens other screens through launchActivity.
 * It also runs a linked pair of switches, MPIN and fingerprint, whose state sits in permanent
 * storage under keys that start with loggedInMobile. Turning either switch on goes through
 * registerMpin, which first asks for a PIN if none is stored and then calls registerBioMetrics,
 * and that makes sure the MPIN switch is on before it shows a biometric prompt. Avatars are chosen
 * in a bottom sheet that either uploads a listed avatar URL or starts a gallery pick, whose bitmap
 * comes back through onImagePicked. Game stats are fetched when the view is created and again
 * whenever the fragment is shown after being hidden.
 */
package com.quareren.rummy.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chaos.view.PinView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.FragmentProfileNewRewampBinding
import com.quareren.rummy.extensions.canAuthenticateWithBiometrics
import com.quareren.rummy.extensions.checkUserNameUpdated
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.loggedInMobile
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.makeTextUnderline
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.putPermanentBoolean
import com.quareren.rummy.extensions.putPermanentString
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrieveInt
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showBiometricPrompt
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.PopupInfo
import com.quareren.rummy.ui.WebViewActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game_history.view.GameHistoryActivity
import com.quareren.rummy.ui.kyc_related_classes.view.EmailVerificationActivity
import com.quareren.rummy.ui.kyc_related_classes.view.ImagePickerFragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.profile.model.GameStatsDetails
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.ui.subscription.view.SubscriptionHistory
import com.quareren.rummy.ui_new.ReferAndEarnActivity
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.ProfileStatusType
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.max

/**
 * Extends ImagePickerFragment; choosePicture starts a pick, and the picked bitmap arrives in the
 * onImagePicked override below.
 */
class ProfileFragment : ImagePickerFragment() {

    lateinit var alertDialog: AlertDialog
    lateinit var v: View
    /**
     * Read from the stored int under WINNINGS_AMT each time the view is created.
     */
    var winningsAmt: Int = 0

    /**
     * Tags gallery picks started from the avatar sheet; onImagePicked drops any bitmap that
     * arrives with a different request code.
     */
    private val profilePicRequestCode = 500

    /**
     * Request code used when starting EmailVerificationActivity from the email row.
     */
    private val REFRESH_WITHDRAW_CODE = 1

    /**
     * Format tab that selectTabs records; it starts as "all" and is applied again after every
     * stats response.
     */
    var selectedFormatTab = "all"
    /**
     * Assigned only in the callGetGameStats callback, so reading it before the first response
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gameStatsDetails: GameStatsDetails
    /**
     * Becomes true once a profile emission carries a non-empty email; nothing here sets it back to
     * false. It decides whether a tap on the email row opens verification or just shows a toast.
     */
    var isEmailVerified: Boolean = false


    /**
     * Only delegates to super, so results from activities started by launchActivity are not
     * handled in this class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The binding is not kept: every later lookup uses findViewById on requireView(). attachToRoot
     * is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentProfileNewRewampBinding>(
            inflater, R.layout.fragment_profile_new_rewamp, parent, false, null
        )
        // Passes this fragment to the layout's host variable so binding expressions in the layout
        // can call back into it.
        binding.setHost(this)


        return binding.root
    }


    /**
     * With show/hide transactions, onViewCreated does not run again, so stats and the username
     * check are refreshed here each time the fragment becomes visible. When currentActivity is
     * null, only the username check is skipped.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            callGetGameStats()
            currentActivity?.let {
                checkUserNameUpdated(it)
            }
        }

    }

    /**
     * Ignores a null bitmap and any request code other than profilePicRequestCode. The upload is
     * observed with the fragment itself as lifecycle owner. The snack shows the response
     * description whatever the outcome, and the picture reloads only when the response carries
     * info.
     */
    override fun onImagePicked(bitmap: Bitmap?, requestCode: Int) {
        if (bitmap != null && requestCode == profilePicRequestCode) {
            profileViewModel.uploadProfilePic(bitmap)
                .observe(this) { response ->
                    showSnack(response.description)
                    response.info?.let { info ->
                        requireView().findViewById<CircleImageView>(R.id.iv_profile).loadURL(
                            info.picPath, R.drawable.profile_placeholder
                        )
                    }
                }
        }
    }

    /**
     * Order matters here: each switch's saved state is restored before its change listener is
     * attached (fp_switch before its listener, set_mpin_switch before its listener). Restoring the
     * state therefore does not start registerMpin or rewrite the stored flags.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).setScreenTop("")

        // The fingerprint flag is kept per mobile number, under "<mobile>_IS_FP_ENABLE", so each
        // account used on the device has its own flag.
        if (retrievePermanentBoolean(loggedInMobile + "_IS_FP_ENABLE")) {
            requireView().findViewById<SwitchCompat>(R.id.fp_switch).isChecked = true
        }



        requireView().findViewById<CardView>(R.id.refer_and_earn_cv).onOneClick {
            launchActivity<ReferAndEarnActivity>()
        }

        requireView().findViewById<CircleImageView>(R.id.iv_profile).onOneClick {
            showAvatarsBottomSheet()
        }

        requireView().findViewById<CardView>(R.id.game_history_cv).onOneClick {
            launchActivity<GameHistoryActivity>()
        }

        requireView().findViewById<CardView>(R.id.subscription_history_cv).onOneClick {
            launchActivity<SubscriptionHistory>()
        }


        // Uses a plain click listener rather than onOneClick. It switches ll_settings between
        // VISIBLE and GONE and swaps the end drawable to match; a layout that is INVISIBLE counts
        // as hidden and is made visible.
        requireView().findViewById<TextView>(R.id.tv_settings)
            .setOnClickListener {
                if (requireView().findViewById<LinearLayout>(R.id.ll_settings).visibility == View.VISIBLE) {
                    requireView().findViewById<LinearLayout>(R.id.ll_settings).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_settings)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_settings).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_settings)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_less, 0)
                }
            }

        requireView().findViewById<TextView>(R.id.tv_changeMPIN).onOneClick {
            launchActivity<ChangeMPINActivity>()
        }


        // Checking runs registerMpin, which may first ask for a PIN and then shows the biometric
        // prompt. Unchecking only clears the fingerprint flag and leaves the stored PIN and the
        // MPIN switch as they are. Code that unchecks this switch, such as a failed prompt or the
        // MPIN switch being turned off, also ends up here and stores false.
        requireView().findViewById<SwitchCompat>(R.id.fp_switch).setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                this@ProfileFragment.registerMpin()
            } else {
                putPermanentBoolean(loggedInMobile + "_IS_FP_ENABLE", false)
            }

        }
        // Stored after the switch wiring; nothing else in onViewCreated reads it.
        winningsAmt = retrieveInt("WINNINGS_AMT")

        // Runs on every emission: the first load, the re-emission after callGameFraud, and the
        // refresh that follows an avatar upload. USER_PIC is cached only when the path is
        // non-null, so an emission without a path leaves the earlier cached value in place.
        profileViewModel.userProfileInfo.observe(viewLifecycleOwner) { response ->

            requireView().findViewById<TextView>(R.id.tv_username).text = response.username
            requireView().findViewById<TextView>(R.id.tv_user_phone_number).text =
                response.mobile
            requireView().findViewById<TextView>(R.id.tv_user_email).text = response.email
            requireView().findViewById<CircleImageView>(R.id.iv_profile).loadURL(
                response.profile_pic_path, R.drawable.profile_placeholder
            )
            response.profile_pic_path?.let {
                putString("USER_PIC", it)

            }
            putString("USER_NAME", response.username)
            // A non-empty email counts as verified. This branch only moves the views toward the
            // verified state, so a later emission with an empty email does not reset them.
            if (!response.email.isNullOrEmpty()) {
                this.isEmailVerified = true
                requireView().findViewById<ImageView>(R.id.iv_verify)
                    .setImageResource(R.drawable.email_verified)
                requireView().findViewById<TextView>(R.id.tv_verify).text = "Verified"
                requireView().findViewById<TextView>(R.id.email_tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_user_email).visibility = View.VISIBLE


            }


        }



        // The URL comes from JSON stored under REMOTE_CONFIG_WEB_URLS, parsed with Gson. If the
        // key is missing or responsible_gaming_url is null, the built-in fallback is used. Stored
        // JSON that is not valid makes gson.fromJson throw.
        requireView().findViewById<CardView>(R.id.cv_responsibleGaming).onOneClick {
            launchActivity<WebViewActivity> {
                putExtra(
                    "ACTIVITY_TITLE",
                    getString(R.string.responsible_gaming)
                )
                val webUrlInfo: WebPageUrlsInfo? = MyApplication.sharedPreferences.getString(
                    "REMOTE_CONFIG_WEB_URLS", null
                )?.let {
                    val model: WebPageUrlsInfo = gson.fromJson(it, WebPageUrlsInfo::class.java)
                    model
                }
                putExtra(
                    "ACTIVITY_URL",
                    webUrlInfo?.responsible_gaming_url ?: "https://www.cardgame.example/responsible-gaming"
                )
                putExtra("BANNER_RESOURCE_TITLE", "")
                putExtra("BANNER_DOWNLOAD_URL", "")
            }
        }




        // An unverified email starts the verification screen and logs a custom Firebase event. An
        // email already seen as verified only refreshes the badge and shows a toast.
        requireView().findViewById<RelativeLayout>(R.id.rl_profile_email).onOneClick {
            if (!isEmailVerified) {
                triggerCustomFirebaseEvent(
                    Constants.FirebaseCustomEvents.Withdraw_Verify_email.event,
                    Bundle()
                )
                launchActivity<EmailVerificationActivity>(REFRESH_WITHDRAW_CODE)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_verify)
                    .setImageResource(R.drawable.email_verified)
                requireView().findViewById<TextView>(R.id.tv_verify).text = "Verified"
                Toast.makeText(context, "Email Already Verified", Toast.LENGTH_SHORT).show()
            }

        }

        // Change MPIN is offered only while a PIN is stored for this mobile number.
        requireView().findViewById<TextView>(R.id.tv_changeMPIN).visibility =
            if (retrievePermanentString(loggedInMobile + "_MPIN").isEmpty()) View.GONE else View.VISIBLE


        // Both conditions must hold: with the active flag set but no stored PIN, the switch shows
        // as off.
        requireView().findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked =
            retrievePermanentBoolean(loggedInMobile + "_MPIN_ACTIVE") && retrievePermanentString(
                loggedInMobile + "_MPIN"
            ).isNotEmpty()

        // The active flag is written after the branch runs. If the PIN dialog is then dismissed
        // without saving, its onDismiss unchecks this switch, this listener runs again and stores
        // false. Unchecking also turns fp_switch off, and that switch's own listener clears the
        // fingerprint flag.
        requireView().findViewById<SwitchCompat>(R.id.set_mpin_switch)
            .setOnCheckedChangeListener { compoundButton, checked ->
                if (checked) {
                    // When a PIN already exists, registerMpin goes straight to registerBioMetrics,
                    // so checking this switch can bring up the fingerprint prompt.
                    this@ProfileFragment.registerMpin()
                } else {
                    requireView().findViewById<SwitchCompat>(R.id.fp_switch).isChecked = false
                }
                putPermanentBoolean(loggedInMobile + "_MPIN_ACTIVE", checked)

            }


        setClClickListeners()
        // First stats load; later loads come from onHiddenChanged.
        callGetGameStats()


        requireView().findViewById<CardView>(R.id.cash_limit_cv).onOneClick {
            launchActivity<CashLimitsActvity>()
        }

        requireView().findViewById<CardView>(R.id.settings_cv).onOneClick {
            launchActivity<SettingsActvity>()
        }

        // Builds the same WebViewActivity intent as the responsible-gaming card above, so a change
        // to the URL source or fallback has to be made in both places.
        requireView().findViewById<CardView>(R.id.resp_game_cv).onOneClick {
            launchActivity<WebViewActivity> {
                putExtra(
                    "ACTIVITY_TITLE",
                    getString(R.string.responsible_gaming)
                )
                val webUrlInfo: WebPageUrlsInfo? = MyApplication.sharedPreferences.getString(
                    "REMOTE_CONFIG_WEB_URLS", null
                )?.let {
                    val model: WebPageUrlsInfo = gson.fromJson(it, WebPageUrlsInfo::class.java)
                    model
                }
                putExtra(
                    "ACTIVITY_URL",
                    webUrlInfo?.responsible_gaming_url ?: "https://www.cardgame.example/responsible-gaming"
                )
                putExtra("BANNER_RESOURCE_TITLE", "")
                putExtra("BANNER_DOWNLOAD_URL", "")
            }
        }
        gameStats()
        currentActivity?.let {
            checkUserNameUpdated(it)
        }

        (this.context as HomeActivity).apply {
            // Asks the host for any popup tied to the PROFILE event. A BONUS target opens the
            // wallet with the popup's bonus code and a TOURNAMENT target opens support; any other
            // target does nothing, and the second callback is empty.
            showPopup(false, Constants.PopupEvents.PROFILE.name,
                    { popupInfo: PopupInfo ->
                        if (popupInfo.popUpTargetName == Constants.PopupEvents.BONUS.name) {
                            Log.i("popup_profile",popupInfo.toString())
                            (this@ProfileFragment.context as HomeActivity).onWalletClicked(bonusCodeFromPopup = popupInfo.BonusCode)
                        } else if (popupInfo.popUpTargetName == Constants.PopupEvents.TOURNAMENT.name) {
                            (this@ProfileFragment.context as HomeActivity).onSupportClicked()
                        }
                    }, {

                    }
            )
        }

    }

    /**
     * Changes fraud_status on the current profile object in place, then calls notify on the same
     * LiveData so its observers run again. With a null current value there is nothing to change.
     */
    private fun callGameFraud(precision: String) {
        val value = profileViewModel.userProfileInfo.value
        value?.fraud_status = precision
        profileViewModel.userProfileInfo.notify()
    }


    /**
     * Hides the fraud section, then wires four buttons as a single-choice group. Each tap stores
     * its level under SELECTEDFRAUDLEVEL, selects only that button and pushes the level into the
     * profile through callGameFraud.
     */
    private fun gameFraud() {
        requireView().findViewById<ConstraintLayout>(R.id.fraud_cl_profilefrag).visibility =
            View.GONE

        requireView().findViewById<AppCompatButton>(R.id.fraudLevel0Tv).onOneClick(100) {
            putString("SELECTEDFRAUDLEVEL", "LEVEL0")
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel0Tv).isSelected = true
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel1Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel2Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel3Tv).isSelected = false
            callGameFraud("LEVEL0")

        }
        requireView().findViewById<AppCompatButton>(R.id.fraudLevel1Tv).onOneClick(100) {
            putString("SELECTEDFRAUDLEVEL", "LEVEL1")
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel0Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel1Tv).isSelected = true
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel2Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel3Tv).isSelected = false
            callGameFraud("LEVEL1")
        }
        requireView().findViewById<AppCompatButton>(R.id.fraudLevel2Tv).onOneClick(100) {
            putString("SELECTEDFRAUDLEVEL", "LEVEL2")
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel0Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel1Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel2Tv).isSelected = true
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel3Tv).isSelected = false
            callGameFraud("LEVEL2")
        }
        requireView().findViewById<AppCompatButton>(R.id.fraudLevel3Tv).onOneClick(100) {
            putString("SELECTEDFRAUDLEVEL", "LEVEL3")
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel0Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel1Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel2Tv).isSelected = false
            requireView().findViewById<AppCompatButton>(R.id.fraudLevel3Tv).isSelected = true
            callGameFraud("LEVEL3")
        }

        // Restores the stored level, LEVEL0 by default, by selecting and clicking the matching
        // button, so fraud_status is also written during setup. A stored value outside the four
        // levels matches no branch, and no button is selected.
        when (retrieveString("SELECTEDFRAUDLEVEL", "LEVEL0")) {
            "LEVEL0" -> {
                requireView().findViewById<AppCompatButton>(R.id.fraudLevel0Tv).isSelected = true
                requireView().findViewById<AppCompatButton>(R.id.fraudLevel0Tv).performClicked()
            }

            "LEVEL1" -> {
                requireView().findViewById<AppCompatButton>(R.id.fraudLevel1Tv).isSelected = true
                requireView().findViewById<AppCompatButton>(R.id.fraudLevel1Tv).performClicked()
            }

            "LEVEL2" -> {
                requireView().findViewById<AppCompatButton>(R.id.fraudLevel2Tv).isSelected = true
                requireView().findViewById<AppCompatButton>(R.id.fraudLevel2Tv).performClicked()
            }

            "LEVEL3" -> {
                requireView().findViewById<AppCompatButton>(R.id.fraudLevel3Tv).isSelected = true
                requireView().findViewById<AppCompatButton>(R.id.fraudLevel3Tv).performClicked()
            }
        }
    }


    /**
     * Reached from registerMpin once a PIN exists. The fingerprint setup runs only if the flag for
     * this number is not already set.
     */
    fun registerBioMetrics() {
        // Checking the MPIN switch runs its listener, which comes back here with the switch
        // checked; the outer call then returns, so only one prompt shows.
        if (!requireView().findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked) {
            requireView().findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked = true
            return
        }
        val context = context
        // A missing context, or a fingerprint flag that is already set, skips the prompt
        // completely.
        if (context != null && !retrievePermanentBoolean(loggedInMobile + "_IS_FP_ENABLE")) {
            if (canAuthenticateWithBiometrics(context)) {
                // On success the flag is saved and both switches are checked. On failure fp_switch
                // is unchecked, and its listener then stores false.
                activity?.showBiometricPrompt({
                    putPermanentBoolean(loggedInMobile + "_IS_FP_ENABLE", true)
                    requireView().findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked = true
                    requireView().findViewById<SwitchCompat>(R.id.fp_switch).isChecked = true
                }, {
                    requireView().findViewById<SwitchCompat>(R.id.fp_switch).isChecked = false
                })
            } else {
                // The device cannot use biometrics, so only the snack is shown.
                showSnack(getString(R.string.cannot_use_finger_print))
            }

        }
    }

    /**
     * With no stored PIN, shows the create-PIN dialog; otherwise it goes directly to the biometric
     * step.
     */
    private fun registerMpin() {
        if (retrievePermanentString(loggedInMobile + "_MPIN").isEmpty()) {
            val mpinView = LayoutInflater.from(context).inflate(R.layout.create_mpin_popup, null)
            var viewDialog = AdaptiveDialog(mpinView as View)
            viewDialog.show()

            // Each eye icon has its own flag and switches its PinView between number-password
            // input and plain number input, swapping the icon to match.
            var setMPinHide = false
            mpinView.findViewById<ImageView>(R.id.iv_showSetPin).onOneClick {
                if (setMPinHide) {
                    mpinView.findViewById<PinView>(R.id.set_mpin).inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    mpinView.findViewById<ImageView>(R.id.iv_showSetPin)
                        .setBackgroundResource(R.drawable.ic_show_pin)
                    setMPinHide = false
                } else {
                    mpinView.findViewById<PinView>(R.id.set_mpin).inputType =
                        InputType.TYPE_CLASS_NUMBER
                    mpinView.findViewById<ImageView>(R.id.iv_showSetPin)
                        .setBackgroundResource(R.drawable.ic_hide_pin)
                    setMPinHide = true
                }
            }
            var confirmMPinHide = false
            mpinView.findViewById<ImageView>(R.id.iv_showConfirmPin).onOneClick {
                if (confirmMPinHide) {
                    mpinView.findViewById<PinView>(R.id.confirm_mpin).inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    mpinView.findViewById<ImageView>(R.id.iv_showConfirmPin)
                        .setBackgroundResource(R.drawable.ic_show_pin)
                    confirmMPinHide = false
                } else {
                    mpinView.findViewById<PinView>(R.id.confirm_mpin).inputType =
                        InputType.TYPE_CLASS_NUMBER
                    mpinView.findViewById<ImageView>(R.id.iv_showConfirmPin)
                        .setBackgroundResource(R.drawable.ic_hide_pin)
                    confirmMPinHide = true
                }
            }
            mpinView.findViewById<Button>(R.id.btn_done).onOneClick {
                val mPin = mpinView.findViewById<PinView>(R.id.set_mpin).text.toString()
                val confirmMPin = mpinView.findViewById<PinView>(R.id.confirm_mpin).text.toString()
                // Accepts exactly four characters that match the confirmation: "1234" with "1234"
                // is saved, while "123" with "123", or "1234" with "1243", shows the mismatch
                // toast and leaves the dialog open.
                if (mPin.length == 4 && mPin == confirmMPin) {
                    // The PIN is stored before dismiss on purpose, so the onDismiss check below
                    // finds it and leaves both switches on.
                    putPermanentString(loggedInMobile + "_MPIN", mPin)
                    viewDialog.dismiss()
                    requireView().findViewById<TextView>(R.id.tv_changeMPIN).visibility = View.VISIBLE
                    registerBioMetrics()

                } else {
                    showToast(getString(R.string.mpin_mismatch))
                }
            }
            // Any close without a saved PIN, such as back or a tap outside, turns both switches
            // off. Their listeners then store false for the MPIN active flag and the fingerprint
            // flag.
            viewDialog.onDismiss = {
                if (retrievePermanentString(loggedInMobile + "_MPIN").isEmpty()) {
                    requireView().findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked = false
                    requireView().findViewById<SwitchCompat>(R.id.fp_switch).isChecked = false
                }
            }

        } else {
            registerBioMetrics()
        }
    }


    /**
     * Fetches the avatar list and builds the sheet only when the call succeeds with a non-empty
     * list; otherwise nothing is shown.
     */
    private fun showAvatarsBottomSheet() {
        profileViewModel.getAllAvatarPics().observe(viewLifecycleOwner) { details ->
            if (details.success && !details.info.isNullOrEmpty()) {
                val root = this.view?.findViewById<ViewGroup>(android.R.id.content)
                // attachToRoot is false, so root only shapes the layout params and the view is not
                // added to it.
                val contentView: View = LayoutInflater.from(context).inflate(
                    R.layout.select_avatar_bottom_sheet, root, false
                )

                val adapter = AvatarSelectorAdapter()
                adapter.setHasStableIds(true)
                adapter.also {
                    contentView.findViewById<TextView>(R.id.tv_choose_from_gallery)
                        .makeTextUnderline()
                    contentView.findViewById<RecyclerView>(R.id.rv_avatars).layoutManager =
                        GridLayoutManager(context, 3)

                    (contentView.findViewById<RecyclerView>(R.id.rv_avatars).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                    adapter.submitList(details.info)
                    contentView.findViewById<RecyclerView>(R.id.rv_avatars).adapter = adapter
                }

                val dialog = BottomSheetDialog(requireContext(), R.style.Theme_Transparent)
                dialog.setContentView(contentView)
                dialog.window?.setWindowAnimations(R.style.BottomSheetAnim)
                dialog.window?.statusBarColor = Color.TRANSPARENT
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()


                // A selectedPosition of -1 means no avatar was chosen. Otherwise the chosen item's
                // s3_url is uploaded. The profile is fetched again whatever the result, and the
                // sheet closes only on success.
                contentView.findViewById<Button>(R.id.btn_select_avatar).onOneClick {
                    val selectedPosition = adapter.selectedPosition
                    if (selectedPosition == -1) {
                        activity?.showToast(getString(R.string.please_choose_any_avatar_to_proceed))
                    } else {
                        profileViewModel.uploadAvatarPic(details.info[selectedPosition].s3_url)
                            .observe(viewLifecycleOwner) { loginResponse ->
                                profileViewModel.getUserProfileDetailsInfo()
                                if (loginResponse.success) {
                                    dialog.dismiss()
                                } else {
                                    activity?.showToast(loginResponse.description)
                                }

                            }
                    }
                }


                // Each sheet adds its own observer, which shows the gallery link only while the
                // profile allows gallery uploads.
                profileViewModel.userProfileInfo.observe(viewLifecycleOwner) { response ->
                    contentView.findViewById<TextView>(R.id.tv_choose_from_gallery).visibility =
                        if (response.enable_gallery_upload) View.VISIBLE else View.GONE


                }

                // Closes the sheet before picking; the bitmap comes back through onImagePicked
                // under profilePicRequestCode.
                contentView.findViewById<TextView>(R.id.tv_choose_from_gallery).onOneClick {
                    dialog.dismiss()
                    choosePicture(profilePicRequestCode)
                }

            }
        }
    }

    private fun gameStats() {

    }

    fun setClClickListeners() {

    }



    /**
     * The filter is read from PROFILE_STATS_FILTER and defaults to the TODAY type. The callback
     * stores the details, then applies the current tab again.
     */
    private fun callGetGameStats() {
        profileViewModel.getGameStats(
            retrieveString(
                "PROFILE_STATS_FILTER",
                ProfileStatusType.TODAY.type
            )
        ) { details ->
            gameStatsDetails = details
            selectTabs(selectedFormatTab)
        }
    }

    fun selectTabs(selected: String) {
        // Only records the tab; callGetGameStats passes the stored value back in after each fetch.
        selectedFormatTab = selected

    }

    fun setGameData(
        gameWin: Double,
        gameLoss: Double,
        pointsRummy: Double,
        dealRummy: Double,
        pool101: Double = 0.0,
        pool201: Double = 0.0,
        allGroup: Double = 0.0,
        pool401: Double = 0.0,
        first400: Double = 0.0,

        ) {


    }


    /**
     * Largest of four values from two pairwise max calls. For example, (3, 7, 5, 1) gives max(3,
     * 7) = 7 and max(5, 1) = 5, then 7. A NaN in any argument makes the result NaN.
     */
    fun maxVarArg(a: Double, b: Double, c: Double, d: Double): Double {
        return max(max(a, b), max(c, d))
    }

    // Starts T for a result; a MultiTableGameActivity is not started again while one is the current activity.
    private inline fun <reified T : Activity> launchActivity(
        requestCode: Int = -1,
        block: Intent.() -> Unit = {}
    ) {
        // A detached fragment has no activity, so nothing is started.
        val hostActivity = activity
        // Compares by simple class name. Asking for MultiTableGameActivity while one is current is
        // skipped; any other T starts whenever a host activity exists.
        if (hostActivity != null && (T::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity !is MultiTableGameActivity)
        ) {
            log("$$$ launchActivity", T::class.simpleName)
            val intent = Intent(hostActivity, T::class.java)
            // The caller's block runs on the intent before the start, so its extras are in place.
            intent.block()
            // Started through the fragment, so any result returns to this fragment's
            // onActivityResult. The default requestCode of -1 is negative, which means no result
            // is delivered.
            startActivityForResult(intent, requestCode, null)
        }
    }

}
