/*
 * Collects a state and a proof-of-address image from the user, uploads them as multipart form
 * data, and opens the status screen on success. Four uploader fragments swap into one placeholder
 * as the user taps document-type buttons. Each fragment returns its captured bitmaps through
 * exchangeData, which fills frontDocument or backDocument. The spinner listener keeps state in
 * step with the chosen row, and selectedDocType holds the last tapped type. Submit reads these
 * three pieces of shared state to choose a two-image or a one-image upload, each with or without a
 * doc_id part.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.retrofit.ApiInterfacePlatform
import com.quareren.rummy.ui.kyc_related_classes.model.UploadedDocumentDetails
import com.quareren.rummy.utils.Constants
import kotlinx.android.synthetic.main.activity_adress_verification.*
import okhttp3.MultipartBody
import retrofit2.Call

class AddressVerificationActivity : BaseActivity(), SendFragmentDataToActivity,
    AdapterView.OnItemSelectedListener {
    /**
     * Each uploader is built on first use and then kept, so tapping the same type again hands
     * replaceFragment the same instance rather than a new one.
     */
    private val aadharCardUploader: AadharCardUploader by lazy { AadharCardUploader() }
    private val drivingLicenseUploader: DrivingLicenseUploader by lazy { DrivingLicenseUploader() }
    private val bankStatementUploader: BankStatementUploader by lazy { BankStatementUploader() }
    private val passPortUploader: PassPortUploader by lazy { PassPortUploader() }

    /**
     * Null when the launching intent carries no "docId" extra; that null is what sends submit to
     * the upload calls without a doc_id part.
     */
    private val docId by lazy { intent.getStringExtras("docId") }
    /**
     * Stays empty until a type button is tapped; an empty value, like "BANK" or "PASSPORT", falls
     * into the one-image branch of submit.
     */
    var selectedDocType: String = ""

    /**
     * Set only through exchangeData; submit requires it for every document type, and both images
     * only for "AADHARCARD" and "DRIVINGLICENSE".
     */
    var frontDocument: Bitmap? = null
    var backDocument: Bitmap? = null

    /**
     * Index 0 is a hint row: the adapter disables it and greys it, so real states start at index
     * 1.
     */
    var stateList: Array<String> = arrayOf(
        "Select your STATE",
        "ANDAMAN AND NICOBAR ISLANDS",
        "BIHAR",
        "CHANDIGARH",
        "CHHATTISGARH",
        "DADRA AND NAGAR HAVELI AND DAMAN AND DIU",
        "DELHI",
        "GOA",
        "GUJARAT",
        "HARYANA",
        "HIMACHAL PRADESH",
        "JAMMU AND KASHMIR",
        "JHARKHAND",
        "KARNATAKA",
        "KERALA",
        "LADAKH",
        "LAKSHADWEEP",
        "MADHYA PRADESH",
        "MAHARASHTRA",
        "MANIPUR",
        "MIZORAM",
        "PUDUCHERRY",
        "PUNJAB",
        "RAJASTHAN",
        "TRIPURA",
        "TAMILNADU",
        "UTTAR PRADESH",
        "UTTARAKHAND",
        "WEST BENGAL"
    )
    /**
     * Written by onItemSelected from the row's text and sent as both the "state" form field and
     * the extras of the status screen.
     */
    var state: String = ""

    /**
     * Any type other than "front_doc" is stored as the back image, so a fragment must use exactly
     * that string for the front side.
     */
    override fun exchangeData(type: String, documentPath: Bitmap) {
        if (type == "front_doc") {
            frontDocument = documentPath
        } else {
            backDocument = documentPath
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adress_verification)
        supportActionBar?.f()

        // Read before the adapter is built, because the adapter takes stateList as it stands at
        // that point.
        val remoteStateList = MyApplication.sharedPreferencesDontClear.getString(
            "REMOTE_CONFIG_STATE_LIST", null
        )
        // A state list from remote config replaces the built-in one; its first entry becomes the hint
        remoteStateList?.let {
            val remoteStates: List<String> =
                getGson().fromJson(it, object : TypeToken<List<String>>() {}.type)
            // The remote first entry is overwritten with the hint text, so the remote list must
            // reserve index 0. For example, ["x", "GOA", "GOA2"] becomes ["Select your STATE",
            // "GOA", "GOA2"].
            stateList = remoteStates.toTypedArray()
            stateList[0] = "Select your STATE"
        }
        tv_toolbarTitle.text = getString(R.string.address_verification)
        iv_back.onOneClick {
            finish()
        }

        val spinnerAdapter =
            object : ArrayAdapter<String>(this, R.layout.spinner_item, stateList) {
                // Disabling position 0 keeps the user from picking the hint row from the dropdown.
                override fun isEnabled(position: Int): Boolean {
                    return position != 0
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val view: View = super.getDropDownView(position, convertView, parent)
                    val tv = view as TextView
                    // Only the hint row is recoloured; the other rows keep the colour from the
                    // dropdown layout.
                    if (position == 0) {
                        // Set the hint text color gray
                        tv.setTextColor(Color.GRAY)
                    }
                    return tv
                }
            }
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerStates.adapter = spinnerAdapter
        // Passing false selects the hint row without animating it.
        spinnerStates.setSelection(0, false)
        spinnerStates.onItemSelectedListener = this
        spinnerStates.prompt = "Select your state"
        spinnerStates.gravity = Gravity.CENTER_VERTICAL

        // Preselects a state passed in by the caller. The lookup is an exact string match against
        // the current list, which may be the remote one.
        if (intent.hasExtra("STATE")) {
            spinnerStates.setSelection(stateList.indexOf(intent.getStringExtra("STATE")))
        }

        // The four type buttons act as one choice: each tap unchecks the other three, records its
        // type and shows its uploader in the placeholder.
        btn_select_aadhar_card.onOneClick {
            btn_select_bank_statement.isChecked = false
            btn_select_driver_license.isChecked = false
            btn_select_passport.isChecked = false
            selectedDocType = "AADHARCARD"
            replaceFragment(aadharCardUploader, R.id.document_placeholder)
        }
        btn_select_driver_license.onOneClick {
            btn_select_bank_statement.isChecked = false
            btn_select_aadhar_card.isChecked = false
            btn_select_passport.isChecked = false
            selectedDocType = "DRIVINGLICENSE"
            replaceFragment(drivingLicenseUploader, R.id.document_placeholder)
        }
        btn_select_bank_statement.onOneClick {
            btn_select_aadhar_card.isChecked = false
            btn_select_driver_license.isChecked = false
            btn_select_passport.isChecked = false
            selectedDocType = "BANK"
            replaceFragment(bankStatementUploader, R.id.document_placeholder)
        }
        btn_select_passport.onOneClick {
            btn_select_aadhar_card.isChecked = false
            btn_select_driver_license.isChecked = false
            btn_select_bank_statement.isChecked = false
            selectedDocType = "PASSPORT"
            replaceFragment(passPortUploader, R.id.document_placeholder)
        }
        // Submission depends on the document type. Aadhaar and driving licence need a front and a
        // back image. Any other value, including no selection, needs only the front image.
        btn_submit_address.onOneClick {
            if (selectedDocType == "AADHARCARD" || selectedDocType == "DRIVINGLICENSE") {
                if (state.isNotEmpty() && frontDocument != null && backDocument != null) {
                    triggerCustomFirebaseEvent(
                        Constants.FirebaseCustomEvents.Profile_Verify_Address.event,
                        Bundle().apply { putString("Selected_Document_Type", selectedDocType) }
                    )
                    // When docId is present, the with-doc-id call is used and the id is sent as an
                    // extra "doc_id" part. Otherwise the Elvis branch builds the plain call. The
                    // image parts are always named "file1" and "file2".
                    val call: Call<UploadedDocumentDetails> = docId?.let {
                        apiServicesPlatform.uploadMultipleDocumentsWithDocId(
                            MultipartBody.Part.createFormData(
                                "doc_id",
                                it
                            ),
                            MultipartBody.Part.createFormData("state", state),
                            MultipartBody.Part.createFormData("userId", retrieveString("USER_ID")),
                            ApiInterfacePlatform.createRequestBody(frontDocument!!, "file1"),
                            ApiInterfacePlatform.createRequestBody(backDocument!!, "file2"),
                            MultipartBody.Part.createFormData("doctype", selectedDocType)
                        )
                    } ?: apiServicesPlatform.uploadMultipleDocuments(
                        MultipartBody.Part.createFormData("state", state),
                        MultipartBody.Part.createFormData("userId", retrieveString("USER_ID")),
                        ApiInterfacePlatform.createRequestBody(frontDocument!!, "file1"),
                        ApiInterfacePlatform.createRequestBody(backDocument!!, "file2"),
                        MultipartBody.Part.createFormData("doctype", selectedDocType)
                    )
                    // The call is run through the execute extension with this activity; its
                    // callback receives the parsed UploadedDocumentDetails.
                    call.execute(this, true) { details ->
                        if (details.success) {
                            // This screen is finished before the status screen starts, so going
                            // back from the status screen does not return to this form.
                            finish()
                            launchActivity<AddressVerificationStatusActivity> {
                                putExtra("FROM_VERIFICATION_ACTIVITY", true)
                                // The selected state is sent under both "USER_PINCODE" and
                                // "STATE".
                                putExtra("USER_PINCODE", state)
                                putExtra("VERIFICATION_TYPE", details.info.status)
                                putExtra("DOCUMENT_TYPE", details.info.fileType)
                                putExtra("STATE", state)
                            }
                        } else {
                            // On a failed upload the server's description is shown and the form
                            // stays open, so the user can retry with the same inputs.
                            showSnack(details.description)
                        }
                    }
                } else {
                    showSnack(getString(R.string.fill_all_details_to_upload))
                }
            } else {
                // Same flow as the two-image branch, but only "file1" is sent and only the front
                // image is required.
                if (state.isNotEmpty() && frontDocument != null) {
                    triggerCustomFirebaseEvent(
                        Constants.FirebaseCustomEvents.Profile_Verify_Address.event,
                        Bundle().apply { putString("Selected_Document_Type", selectedDocType) }
                    )
                    // As above, a present docId adds a "doc_id" part and picks the with-doc-id
                    // variant of the single upload.
                    val call: Call<UploadedDocumentDetails> = docId?.let {
                        apiServicesPlatform.uploadSingleDocumentWithDocId(
                            MultipartBody.Part.createFormData("doc_id", it),
                            MultipartBody.Part.createFormData("state", state),
                            MultipartBody.Part.createFormData("userId", retrieveString("USER_ID")),
                            ApiInterfacePlatform.createRequestBody(frontDocument!!, "file1"),
                            MultipartBody.Part.createFormData("doctype", selectedDocType)
                        )
                    } ?: apiServicesPlatform.uploadSingleDocument(
                        MultipartBody.Part.createFormData("state", state),
                        MultipartBody.Part.createFormData("userId", retrieveString("USER_ID")),
                        ApiInterfacePlatform.createRequestBody(frontDocument!!, "file1"),
                        MultipartBody.Part.createFormData("doctype", selectedDocType)
                    )
                    call.execute(this, true) { details ->
                        if (details.success) {
                            finish()
                            launchActivity<AddressVerificationStatusActivity> {
                                putExtra("FROM_VERIFICATION_ACTIVITY", true)
                                putExtra("USER_PINCODE", state)
                                putExtra("VERIFICATION_TYPE", details.info.status)
                                putExtra("DOCUMENT_TYPE", details.info.fileType)
                                putExtra("STATE", state)
                            }
                        } else {
                            showSnack(details.description)
                        }
                    }
                } else {
                    showSnack(getString(R.string.fill_all_details_to_upload))
                }
            }
        }
    }

    /**
     * Stores the row's text, so selecting the hint at index 0 yields the hint string itself.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        state = stateList[position]
    }

    /**
     * Nothing happens here, so state keeps its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
