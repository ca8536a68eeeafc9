/*
 * Sends KYC documents, either as images or as a JSON body, to two API services and hands the
 * results to the UI. Most requests run on a new background thread. Results come back in one of
 * three ways: as a fresh LiveData returned by the method, through a callback, or in shared
 * LiveData fields that observers read. The document type string is compared against both values of
 * the matching KYCType pair, and an unmatched type falls into each method's fallback branch.
 */
package com.quareren.rummy.ui.kyc_related_classes.viewModel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.retrofit.ApiInterfacePlatform.Companion.createRequestBody
import com.quareren.rummy.ui.kyc_related_classes.model.DecentroKycResponse
import com.quareren.rummy.ui.kyc_related_classes.model.KycUploadDocResponse
import com.quareren.rummy.ui.kyc_related_classes.model.PanDetails
import com.quareren.rummy.utils.Constants.KYCType
import okhttp3.MultipartBody
import kotlin.concurrent.thread

class PanViewModel : BaseViewModel() {

    private val _userPanDetails = MutableLiveData<PanDetails>()
    /**
     * Set only by fetchUserPanDetails, and each call replaces the earlier value.
     */
    val userPanDetails: LiveData<PanDetails> = _userPanDetails

    private val _verificationStatus = MutableLiveData<JsonObject>()
    val verificationStatus: LiveData<JsonObject> = _verificationStatus

    private val _uploadedPanDetails = MutableLiveData<PanDetails>()
    val uploadedPanDetails: LiveData<PanDetails> = _uploadedPanDetails

    val _verifyPan = MutableLiveData<AnyModel>()
    val verifyPan: LiveData<AnyModel> = _verifyPan

    /**
     * Both verifyAadhaarAndDrivingLicense and verifyVoterIdAndPassport write here, so whichever
     * call finishes last decides the value observers see.
     */
    val _verifyKycDocuments = MutableLiveData<KycUploadDocResponse>()
    val verifyKycDocuments: LiveData<KycUploadDocResponse> = _verifyKycDocuments

    /**
     * Filled by verifyAadhaarNumber with whatever result execute returns.
     */
    val _verifyAadharNumber = MutableLiveData<AnyModel>()
    val verifyAadharNumber: LiveData<AnyModel> = _verifyAadharNumber

    fun submitPanDetails(
        saveDetails: Boolean,
        bitmap: Bitmap,
        userPanName: String,
        userPanNumber: String,
        userDob: String
    ): LiveData<AnyModel> {
        // A new LiveData is made for every call and is never stored, so the caller has to observe
        // the returned object to get the upload result.
        val response: MutableLiveData<AnyModel> = MutableLiveData<AnyModel>()
        // The thread is created unstarted and started by the trailing start(), so this method
        // returns the empty response right away, before the request finishes.
        thread(start = false) {
            apiServicesPlatform.uploadPanDetails(
                MultipartBody.Part.createFormData("save_details", saveDetails.toString()),
                createRequestBody(bitmap, "pan_pic_path"),
                MultipartBody.Part.createFormData("user_pan_name", userPanName),
                MultipartBody.Part.createFormData("pan_num", userPanNumber),
                MultipartBody.Part.createFormData("dob_date", userDob)
            ).execute(activity, true) {
                response.value = it
            }
        }.start()
        return response
    }


    fun decentroOCRKyc(
        file1: Bitmap,
        file2: Bitmap? = null,
        type: String,
        callback: (DecentroKycResponse) -> Unit
    ) {
        // If the type matches none of the four branches, nothing is sent and the callback is never
        // invoked.
        thread(start = false) {
            // Aadhaar and driving licence need both sides; without file2 no request is sent
            when (type) {
                KYCType.AADHAR_CARD.type.first, KYCType.AADHAR_CARD.type.second -> {
                    // When file2 is null, the callback is never called, so the caller gets no
                    // response at all.
                    if (file2 != null) {
                        apiServicesPlatform.verifyAadharOCR(
                            createRequestBody(file1, "file_1"),
                            createRequestBody(file2, "file_2")
                        ).execute(activity) {
                            callback(it)
                        }
                    }
                }

                KYCType.PAN_CARD.type.first, KYCType.PAN_CARD.type.second -> {
                    apiServicesPlatform.verifyPanOCR(
                        createRequestBody(file1, "file_1")
                    ).execute(activity) {
                        callback(it)
                    }
                }

                KYCType.VOTER_ID.type.first, KYCType.VOTER_ID.type.second -> {
                    apiServicesPlatform.verifyVoterIdOCR(
                        createRequestBody(file1, "file_1")
                    ).execute(activity) {
                        callback(it)
                    }
                }

                KYCType.DRIVING_LICENSE.type.first, KYCType.DRIVING_LICENSE.type.second -> {
                    // The lambda parameter it is the non-null file2 here, but inside the execute
                    // block it refers to the response.
                    file2?.let {
                        apiServicesPlatform.verifyDrivingLicenseOCR(
                            createRequestBody(file1, "file_1"),
                            createRequestBody(it, "file_2")
                        ).execute(activity) {
                            callback(it)
                        }
                    }
                }
            }
        }.start()
    }


    fun verifyAadhaarAndDrivingLicense(
        file1: Bitmap,
        file2: Bitmap,
        type: String
    ) {
        thread(start = false) {
            // A type equal to either AADHAR_CARD value goes to manualAddressVerification. Any
            // other string, including an unknown one, goes to verifyDrivingLicense.
            val call = if (type == KYCType.AADHAR_CARD.type.first || type == KYCType.AADHAR_CARD.type.second) {
                apiServicesPayment.manualAddressVerification(
                    createRequestBody(file1, "file_1"),
                    createRequestBody(file2, "file_2")
                )
            } else {
                apiServicesPayment.verifyDrivingLicense(
                    createRequestBody(file1, "file_1"),
                    createRequestBody(file2, "file_2")
                )
            }
            call.executeNoError(activity, true) {
                // A null result leaves verifyKycDocuments at its previous value, so observers see
                // no change for that request.
                if (it != null) {
                    _verifyKycDocuments.value = it
                }
            }
        }.start()
    }


    fun verifyAadhaarNumber(jsonObject: JsonElement) {
        thread(start = false) {
            // The JsonElement is sent as given and is not validated here.
            apiServicesPayment.verifyAadhaar(jsonObject).execute(
                activity,
                true
            ) {
                _verifyAadharNumber.value = it
            }
        }.start()
    }

    fun verifyPan(bitmap: Bitmap) {
        thread(start = false) {
            apiServicesPayment.verifyPan(
                createRequestBody(bitmap, "file_1")
            ).executeNoError(activity, true) {
                // Only non-null results are posted, so a request that returns null leaves
                // verifyPan unchanged.
                if (it != null) {
                    _verifyPan.value = it
                }
            }
        }.start()
    }

    fun verifyVoterIdAndPassport(bitmap: Bitmap, type: String) {
        thread(start = false) {
            // Only the two VOTER_ID values choose verifyVoterId. Every other type, including
            // unrecognized ones, is sent to verifyPassport.
            val call = if (type == KYCType.VOTER_ID.type.first || type == KYCType.VOTER_ID.type.second) {
                apiServicesPayment.verifyVoterId(createRequestBody(bitmap, "file_1"))
            } else {
                apiServicesPayment.verifyPassport(createRequestBody(bitmap, "file_1"))
            }
            call.executeNoError(activity, true) {
                // This writes to the same field as verifyAadhaarAndDrivingLicense, so an observer
                // of verifyKycDocuments cannot tell which document type produced the value.
                if (it != null) {
                    _verifyKycDocuments.value = it
                }
            }
        }.start()
    }

    /**
     * This call is made directly, not inside a background thread like the other requests.
     */
    fun fetchUserPanDetails() {
        // The request starts on the calling thread, and its result replaces userPanDetails each
        // time.
        apiServicesPlatform.getUserPanDetails().execute(
            activity, true
        ) {
            _userPanDetails.value = it
        }
    }

}
