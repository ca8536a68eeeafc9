/*
 * Runs the identity-document step of KYC: the user picks a document type from a spinner, an
 * uploader fragment for that type is placed in flDocumentContainer, and the chosen images are sent
 * to PanViewModel for OCR checking. The fragments hand images back through exchangeData and
 * clearBitmap, which fill or empty frontDocument and backDocument. After every change,
 * enableUploadButton decides whether submit is allowed for the current type. Submitting shows an
 * in-progress overlay, and the view model's callback opens a success or failure popup. A separate
 * observer on verifyKycDocuments routes the user by the returned status, notifies an optional
 * ResultReceiver, and finishes the activity.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.os.ResultReceiver
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.quareren.rummy.FrontBackDocumentUploaderFragment
import com.quareren.rummy.FrontDocumentUploaderFragment
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.showSuccessFailurePopup
import com.quareren.rummy.ui.kyc_related_classes.model.DecentroKycResponse
import com.quareren.rummy.ui.kyc_related_classes.viewModel.PanViewModel
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.KycStatusType
import com.quareren.rummy.ui_new.NewAddBalanceActivity

import kotlinx.android.synthetic.main.activity_new_kyc_document_upload.*

import java.io.Serializable

class NewKycDocumentUploadActivity : BaseActivity(), NewSendFragmentDataToActivity {

    /**
     * Set by the uploader fragment through exchangeData, and reset to null whenever the document
     * type changes or a failed attempt is retried.
     */
    var frontDocument: Bitmap? = null
    /**
     * Only document types with two sides need this image; when it is null, submit sends null as
     * the back side.
     */
    var backDocument: Bitmap? = null
    private val panViewModel: PanViewModel by store()
    /**
     * Holds the spinner label in the current language, so it can equal either the first or the
     * second string of a KYCType pair. Every comparison below checks both strings.
     */
    var selectedItem: String = ""

    /**
     * When this is present, a verified result joins this plan instead of opening the wallet, and a
     * pending result forwards it to KycPendingActivity.
     */
    var cashGamesPlans: CashGamesPlans? = null

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_kyc_document_upload)
        supportActionBar?.hide()

        iv_backTournys.onOneClick {
            finish()
        }

        tv_tournysTitle.text = getString(R.string.upload_id_proof)

        // The cast has no null check, so any value passed under this key must be a CashGamesPlans.
        if (intent.hasExtra("cashGamesPlans")) {
            cashGamesPlans = intent.getSerializableExtra("cashGamesPlans") as CashGamesPlans
        }

        // selectedItem is still empty here, so neither branch in enableUploadButton matches and
        // the button keeps its state from the layout.
        enableUploadButton()

        val isOnlyPan = intent.getBooleanExtra("onlyPan", false)

        // With onlyPan the spinner offers only PAN. Otherwise it offers Aadhaar, PAN, Voter ID and
        // Driving Licence in that order. The Hindi setting picks the second string of each pair,
        // and every other setting picks the first.
        val documentList = if (isOnlyPan) {
            val list = arrayListOf<MyModel>()
            if (retrievePermanentString("SELECTED_LANGUAGE") == "hi")
                list.add(
                    MyModel(
                        R.drawable.logo_pan,
                        com.quareren.rummy.utils.Constants.KYCType.PAN_CARD.type.second
                    )
                )
            else
                list.add(
                    MyModel(
                        R.drawable.logo_pan,
                        com.quareren.rummy.utils.Constants.KYCType.PAN_CARD.type.first
                    )
                )
            list
        } else {
            val list = arrayListOf<MyModel>()
            if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") {
                list.addAll(arrayOf(
                    MyModel(
                        R.drawable.logo_aadhar,
                        com.quareren.rummy.utils.Constants.KYCType.AADHAR_CARD.type.second
                    ),
                    MyModel(
                        R.drawable.logo_pan,
                        com.quareren.rummy.utils.Constants.KYCType.PAN_CARD.type.second
                    ),
                    MyModel(
                        R.drawable.logo_voterid,
                        com.quareren.rummy.utils.Constants.KYCType.VOTER_ID.type.second
                    ),
                    MyModel(
                        R.drawable.logo_driving_license,
                        com.quareren.rummy.utils.Constants.KYCType.DRIVING_LICENSE.type.second
                    )
                ))
            } else {
                list.addAll(arrayOf(
                    MyModel(
                        R.drawable.logo_aadhar,
                        com.quareren.rummy.utils.Constants.KYCType.AADHAR_CARD.type.first
                    ),
                    MyModel(
                        R.drawable.logo_pan,
                        com.quareren.rummy.utils.Constants.KYCType.PAN_CARD.type.first
                    ),
                    MyModel(
                        R.drawable.logo_voterid,
                        com.quareren.rummy.utils.Constants.KYCType.VOTER_ID.type.first
                    ),
                    MyModel(
                        R.drawable.logo_driving_license,
                        com.quareren.rummy.utils.Constants.KYCType.DRIVING_LICENSE.type.first
                    )
                ))
            }
            list
        }

        val customAdapter = CustomArrayAdapter(this, 0, documentList)
        spinnerDocuments.adapter = customAdapter

        // Sets the initial type before the listener is attached. The listener's isNotEmpty guard
        // skips selections only while selectedItem is still empty.
        selectedItem = documentList.get(spinnerDocuments.selectedItemPosition).name
        // Puts the matching uploader fragment in place for the default entry, before the user
        // picks anything.
        setDocumentUploadUI(selectedItem)

        spinnerDocuments.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A type change drops both images, because an image taken for the old document
                // type must not be sent as the new one.
                if (selectedItem.isNotEmpty()) {
                    selectedItem = documentList.get(position).name
                    log("selectedItem", selectedItem)

                    // The new fragment starts empty, so the stored images are cleared to match it
                    // before the button state is computed again.
                    frontDocument = null
                    backDocument = null

                    setDocumentUploadUI(selectedItem)

                    enableUploadButton()

                    // The id field of MyModel holds the drawable used for the logo, so the logo
                    // shown follows the selected entry.
                    iv_logo_kyc.setImageResource(documentList[position].id)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // Falls back to the first entry's label, but the uploader fragment is not swapped
                // here.
                selectedItem = documentList.get(0).name
            }

        }

        btn_submit_kyc_new.onOneClick {
            flVerifyPanInProgress.visibility = View.VISIBLE
            tvKycDocInProgress.text = resources.getString(R.string.please_wait_until_we_verify_your_id_proof_it_will_take_a_few_seconds_time_thanks_for_your_support)

            // Picks the call that includes the back image when one exists. The button is enabled
            // only after frontDocument is set, and the !! depends on that.
            if (backDocument != null) {
                panViewModel.decentroOCRKyc(
                    frontDocument!!,
                    backDocument!!,
                    selectedItem
                ) { clkOkayBtn ->
                    showDialogAfterResponse(clkOkayBtn)
                }
            } else {
                panViewModel.decentroOCRKyc(
                    frontDocument!!,
                    null,
                    selectedItem
                ) { clkOkayBtn ->
                    showDialogAfterResponse(clkOkayBtn)
                }
            }
        }

        // Handles the view model's verification result apart from the popup callback. On success
        // it routes by status, then always sends onReceiveResultCode to any caller's
        // ResultReceiver and finishes.
        panViewModel.verifyKycDocuments.observe(this) {
            it?.let {
                findViewById<FrameLayout>(R.id.flVerifyPanInProgress).visibility = View.GONE

                if (it.success) {
                    tvPanError1.isVisible = false
                    tvPanError2.isVisible = false

                    when (it.info.status) {
                        // Verified with a plan joins that plan's free ticket pool; without a plan
                        // it opens HomeActivity on the wallet destination.
                        KycStatusType.VERIFIED.type -> {
                            if (cashGamesPlans != null) {
                                joinFreeTicketPoolPlan(cashGamesPlans!!)
                            } else {
                                launchActivity<HomeActivity> {
                                    putExtra(HomeActivity.DESTINATION, HomeActivity.WALLET)
                                }
                                finish()
                            }
                        }

                        KycStatusType.PENDING.type -> {
                            launchActivity<KycPendingActivity> {
                                if (cashGamesPlans != null) {
                                    putExtra("cashGamesPlans", cashGamesPlans as Serializable)
                                }
                            }
                        }

                        else -> {
                            profileViewModel.getUserProfileDetailsInfo(true)
                            profileViewModel.getKycStatus(true)
                        }
                    }

                    val pendingIntent =
                        intent.getParcelableExtra<ResultReceiver>("resultReceiver")
                    pendingIntent?.send(com.quareren.rummy.utils.Constants.onReceiveResultCode, Bundle())
                    finish()

                } else {
                    // A failed verification keeps the activity open and shows the server's
                    // description with a cross icon.
                    tvPanError1.isVisible = true
                    setErrorMsg(it.description, tvPanError1)
                }
            }
        }
    }

    /**
     * Aadhaar and Driving Licence need both images. Voter ID, Passport and PAN need only the front
     * image. A label that matches neither group leaves isEnabled unchanged. The background is then
     * set from the resulting enabled state.
     */
    private fun enableUploadButton() {
        if (selectedItem == com.quareren.rummy.utils.Constants.KYCType.AADHAR_CARD.type.first ||
            selectedItem == com.quareren.rummy.utils.Constants.KYCType.DRIVING_LICENSE.type.first ||
            selectedItem == com.quareren.rummy.utils.Constants.KYCType.AADHAR_CARD.type.second ||
            selectedItem == com.quareren.rummy.utils.Constants.KYCType.DRIVING_LICENSE.type.second
        ) {
            btn_submit_kyc_new.isEnabled =
                (frontDocument != null) && (backDocument != null)
        } else if (selectedItem == com.quareren.rummy.utils.Constants.KYCType.VOTER_ID.type.first ||
            selectedItem == com.quareren.rummy.utils.Constants.KYCType.PASSPORT.type.first ||
            selectedItem == com.quareren.rummy.utils.Constants.KYCType.PAN_CARD.type.first ||
            selectedItem == com.quareren.rummy.utils.Constants.KYCType.PAN_CARD.type.second ||
            selectedItem == com.quareren.rummy.utils.Constants.KYCType.VOTER_ID.type.second ||
            selectedItem == com.quareren.rummy.utils.Constants.KYCType.PASSPORT.type.second
        ) {
            btn_submit_kyc_new.isEnabled =
                (frontDocument != null)
        }

        if (btn_submit_kyc_new.isEnabled) {
            btn_submit_kyc_new.setBackgroundResource(R.drawable.button_background)
        } else {
            btn_submit_kyc_new.setBackgroundResource(R.drawable.button_disabled)
        }
    }

    /**
     * Users in category "C1" go through the play-permission check and then the
     * address-verification check before NewAddBalanceActivity opens; everyone else goes to the
     * HomeActivity wallet. finish() runs right away and does not wait for those check callbacks.
     */
    private fun gotoWalletScreen() {
        val profileDetailsInfo = profileViewModel.userProfileInfo.value
        if (profileDetailsInfo != null && profileDetailsInfo.category == "C1") {
            checkUserAllowToPlay {
                checkUserAddressVerificationStatus {
                    launchActivity<NewAddBalanceActivity>()
                }
            }
        } else {
            launchActivity<HomeActivity> {
                putExtra(HomeActivity.DESTINATION, HomeActivity.WALLET)
            }
        }
        finish()
    }

    /**
     * Two-sided types get FrontBackDocumentUploaderFragment and one-sided types get
     * FrontDocumentUploaderFragment. Any label that is not recognised falls back to the two-sided
     * uploader. A new instance is created on every call, so any image the old fragment held is
     * discarded.
     */
    private fun setDocumentUploadUI(selected: String) {
        if (selected == com.quareren.rummy.utils.Constants.KYCType.AADHAR_CARD.type.first ||
            selected == com.quareren.rummy.utils.Constants.KYCType.AADHAR_CARD.type.second
        ) {
            replaceFragment(FrontBackDocumentUploaderFragment(), R.id.flDocumentContainer)
        } else if (selected == com.quareren.rummy.utils.Constants.KYCType.DRIVING_LICENSE.type.first ||
            selected == com.quareren.rummy.utils.Constants.KYCType.DRIVING_LICENSE.type.second
        ) {
            replaceFragment(FrontBackDocumentUploaderFragment(), R.id.flDocumentContainer)
        } else if (selected == com.quareren.rummy.utils.Constants.KYCType.VOTER_ID.type.first ||
            selected == com.quareren.rummy.utils.Constants.KYCType.VOTER_ID.type.second
        ) {
            replaceFragment(FrontDocumentUploaderFragment(), R.id.flDocumentContainer)
        } else if (selected == com.quareren.rummy.utils.Constants.KYCType.PASSPORT.type.first ||
            selected == com.quareren.rummy.utils.Constants.KYCType.PASSPORT.type.second
        ) {
            replaceFragment(FrontDocumentUploaderFragment(), R.id.flDocumentContainer)
        } else if (selected == com.quareren.rummy.utils.Constants.KYCType.PAN_CARD.type.first ||
            selected == com.quareren.rummy.utils.Constants.KYCType.PAN_CARD.type.second
        ) {
            replaceFragment(FrontDocumentUploaderFragment(), R.id.flDocumentContainer)
        } else {
            replaceFragment(FrontBackDocumentUploaderFragment(), R.id.flDocumentContainer)
        }
    }

    private fun setErrorMsg(message: String, textView: TextView) {
        // There are three leading spaces: the first is covered by the icon and the other two
        // separate it from the text. For example, "Blurry" becomes "   Blurry", with index 0 drawn
        // as the cross.
        val textWithImage = "   $message"
        val ssb = SpannableStringBuilder(textWithImage)
        // The span is built from the application context, so MyApplication.appContext must already
        // be set.
        val d = ImageSpan(MyApplication.appContext!!, R.drawable.game_menu_cross)

        // the first leading space is shown as the cross icon
        ssb.setSpan(d, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Runs as the decentroOCRKyc callback. It hides the progress overlay and shows a popup whose
     * button action depends on the outcome.
     */
    fun showDialogAfterResponse(response: DecentroKycResponse) {
        findViewById<FrameLayout>(R.id.flVerifyPanInProgress).isVisible = false
        val nullayFunction: () -> Unit
        val btnName: String
        if (response.success) {
            // On success the popup's button leads to the wallet or add-balance flow through
            // gotoWalletScreen.
            nullayFunction = {
                gotoWalletScreen()
            }
            btnName = "Okay"
        } else {
            // On failure, "Try again" clears both images, puts a fresh uploader in place for the
            // same type, and disables submit until new images arrive.
            nullayFunction = {
                frontDocument = null
                backDocument = null
                setDocumentUploadUI(selectedItem)
                enableUploadButton()
            }
            btnName = "Try again"
        }
        showSuccessFailurePopup(response.success, response.description, btnName, findViewById(R.id.rlDocumentUploadParent), nullayFunction)
    }

    /**
     * Only the exact type "front_doc" fills the front image; any other type string is stored as
     * the back image.
     */
    override fun exchangeData(type: String, documentPath: Bitmap) {
        if (type == "front_doc") {
            frontDocument = documentPath
        } else {
            backDocument = documentPath
        }
        enableUploadButton()
    }

    /**
     * Called when the fragment removes an image. It also hides both error lines, because they
     * describe the earlier attempt.
     */
    override fun clearBitmap(isFront: Boolean) {
        if (isFront) {
            frontDocument = null
        } else {
            backDocument = null
        }
        findViewById<TextView>(R.id.tvPanError1).isVisible = false
        findViewById<TextView>(R.id.tvPanError2).isVisible = false
        enableUploadButton()
    }
}
