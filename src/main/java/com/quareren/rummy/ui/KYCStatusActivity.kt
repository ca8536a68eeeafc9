/*
 * Shows the user's KYC state: the profile header, plus PAN and address verification rows with
 * their buttons. onCreate subscribes to profileViewModel's userProfileInfo and kycDetailsInfo, and
 * onResume requests the KYC status again, so each return to the screen repaints from fresh data.
 * onUserProfileChanged fills the header and stores the picture and name with putString.
 * onKycDetailsChanged sets row visibility, texts and button styles, then binds click handlers that
 * open a verification screen only while that check is REQUIRED. The address result is applied
 * before the PAN result, so a later PAN branch can restyle the PAN button.
 */
package com.quareren.rummy.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.content.res.ResourcesCompat

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.kyc_related_classes.view.DecentroKycActivity
import com.quareren.rummy.ui.kyc_related_classes.view.NewKycDocumentUploadActivity
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.KycStatusType

import de.hdodenhof.circleimageview.CircleImageView

class KYCStatusActivity : BaseActivity() {

    private val REFRESH_WITHDRAW_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kycstatus)
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tv_toolbarTitle).text = "KYC"
        findViewById<ImageView>(R.id.iv_back).onOneClick {
            finish()
        }

        // Each new profile value overwrites the same header views, so repeated updates are
        // harmless.
        profileViewModel.userProfileInfo.observe(
            this) { userProfileInfo -> onUserProfileChanged(userProfileInfo) }

        profileViewModel.kycDetailsInfo.observe(this) { kycDetailsInfo -> onKycDetailsChanged(kycDetailsInfo) }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including after the verification screens started below close,
        // so the KYC rows are rebuilt from the latest status.
        profileViewModel.getKycStatus(true)
    }

    private fun onUserProfileChanged(userProfileDetailsInfo: UserProfileDetailsInfo) {
        this@KYCStatusActivity.findViewById<TextView>(R.id.tv_username).text = (userProfileDetailsInfo.username)

        this@KYCStatusActivity.findViewById<TextView>(R.id.tv_user_phone_number).text = (userProfileDetailsInfo.mobile)

        this@KYCStatusActivity.findViewById<TextView>(R.id.tv_user_email).text = (userProfileDetailsInfo.email)

        val imageView = this@KYCStatusActivity.findViewById<CircleImageView>(R.id.iv_profile)
        imageView.loadURL(
            userProfileDetailsInfo.profile_pic_path,
            R.drawable.profile_placeholder
        )
        // Only a non-null picture path is stored, so a profile without one leaves any earlier
        // USER_PIC value in place. The name is stored unconditionally.
        val imgUrl: String? = userProfileDetailsInfo.profile_pic_path
        if (imgUrl!=null){
            putString("USER_PIC", imgUrl)
        }
        putString("USER_NAME", userProfileDetailsInfo.username)
    }

    /**
     * Keeps all but the last six characters and replaces them with XXXXXX. For example, a
     * ten-character ABCDE1234F becomes ABCDXXXXXX. A null input yields an empty string.
     */
    fun maskPanNumber(panNumber: String?): String {
        if (panNumber != null) {
            val maskPart = panNumber.substring(0, panNumber.length - 6)

            // Append "XXXXXX" to the masked part
            return maskPart + "XXXXXX"
        }
        return ""
    }


    /**
     * The click handlers bound at the end capture this call's kycDetailsInfo, so their status
     * checks use the values from the most recent binding.
     */
    private fun onKycDetailsChanged(kycDetailsInfo: KycDetails.KycDetailsInfo){

        // The notice stays visible unless both PAN and address equal VERIFIED. For example, PAN
        // VERIFIED with address PENDING still shows it.
        this@KYCStatusActivity.findViewById<TextView>(R.id.tvKycStatus).visibility = if (!(
                    kycDetailsInfo.isPanVerified == KycStatusType.VERIFIED.type &&
                    kycDetailsInfo.isAddressVerified == KycStatusType.VERIFIED.type
                )){
            View.VISIBLE
        }else {
            View.GONE
        }

        this@KYCStatusActivity.findViewById<LinearLayout>(R.id.ll_invalidForWithdraw).visibility = View.VISIBLE

        // The name and date-of-birth rows are only ever revealed here, never hidden, so a later
        // empty value leaves an earlier row showing.
        if(!kycDetailsInfo.fullName.isNullOrEmpty()){
            this@KYCStatusActivity.findViewById<ConstraintLayout>(R.id.rl_fullName).visibility = View.VISIBLE
            this@KYCStatusActivity.findViewById<TextView>(R.id.tv_fullName).text = kycDetailsInfo.fullName
        }

        if(!kycDetailsInfo.dob.isNullOrEmpty()){
            this@KYCStatusActivity.findViewById<ConstraintLayout>(R.id.rlDOB).visibility = View.VISIBLE
            this@KYCStatusActivity.findViewById<TextView>(R.id.tvDOB).text = kycDetailsInfo.dob
        }

        // NOT_REQUIRED rows are hidden only when isFromPlayStore() is false. Otherwise both rows
        // keep whatever visibility they already had.
        if (!isFromPlayStore()){
            if (kycDetailsInfo.isPanVerified == KycStatusType.NOT_REQUIRED.type) {
                this@KYCStatusActivity.findViewById<ConstraintLayout>(R.id.rl_panVerification).visibility =
                    View.GONE
            }
            if (kycDetailsInfo.isAddressVerified == KycStatusType.NOT_REQUIRED.type) {
                this@KYCStatusActivity.findViewById<ConstraintLayout>(R.id.rl_addressVerification).visibility =
                    View.GONE
            }
        }

        // Address status gates the PAN button: with address VERIFIED, the PAN button is enabled
        // and green; otherwise it is disabled and gray. The PAN branches below may relabel the
        // button but never change its enabled state.
        if (kycDetailsInfo.isAddressVerified == KycStatusType.VERIFIED.type) {

            this@KYCStatusActivity.findViewById<ConstraintLayout>(R.id.rl_addressVerification).visibility =
                View.VISIBLE


           this@KYCStatusActivity.findViewById<TextView>(R.id.tvState).text =
                kycDetailsInfo.state ?: ""

            this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_address).let {
                changeStatusOfKycButtonVerified(
                    it, getString(
                        R.string.verified_sl
                    )
                )
            }

            this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_pan).isEnabled = true
            this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_pan).let {
                changeStatusOfKycButton(
                    it,
                    getString(
                        R.string.verify
                    ),
                    R.drawable.button_border_flat_green_3dp_2
                )
            }


        } else {
            // A disabled button receives no clicks, so the PAN handler below can only start
            // verification once the address is VERIFIED.
            this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_pan).isEnabled = false
            this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_pan).let {
                changeStatusOfKycButton(
                    it,
                    getString(
                        R.string.verify
                    ),
                    R.drawable.gray_button
                )
            }
        }

        // Reveals the PAN row with the masked number and switches the button to the verified
        // style, overriding the green or gray styling chosen above.
        if (kycDetailsInfo.isPanVerified == KycStatusType.VERIFIED.type) {

            this@KYCStatusActivity.findViewById<ConstraintLayout>(R.id.rl_panVerification).visibility = View.VISIBLE
           this@KYCStatusActivity.findViewById<TextView>(R.id.tvPanNumber).text = maskPanNumber(kycDetailsInfo.pan_num)

           this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_pan).let {
                changeStatusOfKycButtonVerified(
                    it, getString(
                        R.string.verified_sl
                    )
                )
            }

        }

        // A pending PAN reuses the verified button style with the pending text and does not change
        // the row's visibility.
        if (kycDetailsInfo.isPanVerified == KycStatusType.PENDING.type) {

           this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_pan).let {
                changeStatusOfKycButtonVerified(
                    it, getString(
                        R.string.pending
                    )
                )
            }

           this@KYCStatusActivity.findViewById<TextView>(R.id.tvPanNumber).text =
               maskPanNumber(kycDetailsInfo.pan_num)

        }

        if (kycDetailsInfo.isAddressVerified == KycStatusType.PENDING.type) {

          this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_address).let {
                changeStatusOfKycButtonVerified(
                    it, getString(
                        R.string.pending
                    )
                )
            }

          this@KYCStatusActivity.findViewById<TextView>(R.id.tvState).text =
                kycDetailsInfo.state ?: ""
        }

        // The analytics event fires on every tap, but only a REQUIRED PAN status goes on to open
        // DecentroKycActivity. Any other status does nothing further.
        this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_pan).onOneClick {
            val bundle = Bundle()
            triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Withdraw_Verify_PAN.event, bundle)
            when (kycDetailsInfo.isPanVerified) {
                KycStatusType.REQUIRED.type -> {
                    // Don't stack a second multi-table game screen on top of the current one
                    if (DecentroKycActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity
                    ) {
                        log("\$\$\$ launchActivity", DecentroKycActivity::class.simpleName)
                        val intent = Intent(this, DecentroKycActivity::class.java)
                        // A negative request code makes this behave like startActivity, so no
                        // result comes back. The screen refreshes through the getKycStatus call in
                        // onResume instead.
                        startActivityForResult(intent, -1, null)
                    }
                }
            }
        }

       this@KYCStatusActivity.findViewById<Button>(R.id.btn_verify_address).onOneClick {
            val bundle = Bundle()
            triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Withdraw_Verify_Address.event, bundle)

            when (kycDetailsInfo.isAddressVerified) {
                KycStatusType.REQUIRED.type -> {
                    // Don't stack a second multi-table game screen on top of the current one
                    if (NewKycDocumentUploadActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity
                    ) {
                        log("\$\$\$ launchActivity", NewKycDocumentUploadActivity::class.simpleName)
                        val intent = Intent(this, NewKycDocumentUploadActivity::class.java)
                        startActivityForResult(intent, -1, null)
                    }
                }
                // Unlike the PAN handler, tapping while the address is PENDING shows a snack with
                // the pending message.
                KycStatusType.PENDING.type -> {
                    this@KYCStatusActivity.showSnack(
                        getString(R.string.pending_status_msg))
                }
            }
        }
    }

    /**
     * Applies the given background and label with white text. It is used for the PAN button's
     * enabled and disabled pre-verification looks.
     */
    private fun changeStatusOfKycButton(btnVerify: Button, buttonText: String, drawable: Int) {
        btnVerify.setBackgroundResource(drawable)
        btnVerify.text = buttonText
        btnVerify.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
    }

    /**
     * Works like changeStatusOfKycButton but always uses green_border_button, and is shared by the
     * verified and pending labels.
     */
    private fun changeStatusOfKycButtonVerified(btnVerify: Button, buttonText: String) {
        btnVerify.setBackgroundResource(R.drawable.green_border_button)
        btnVerify.text = buttonText
        btnVerify.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
    }

}
