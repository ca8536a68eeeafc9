/*
 * Maps snake_case Aadhaar JSON keys onto nullable properties through Gson's SerializedName, so any
 * missing key stays null. It turns the parsed values into a DigiusResult tagged AADHAAR, whose
 * payload is those values re-serialized to a JSON string through AadhaarResult.
 */
package com.zennetia.android.sdk.digius.model

import androidx.annotation.Keep

import com.zennetia.android.sdk.digius.ext.response.AadhaarResult
import com.zennetia.android.sdk.digius.ext.response.DigiusDocumentType
import com.zennetia.android.sdk.digius.ext.response.DigiusResult
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class AadhaarResponseDao(
    @SerializedName("aadhaar_uid")
    val aadhaarUid: String?,
    @SerializedName("aadhaar_name")
    val name: String?,
    @SerializedName("aadhaar_gender")
    val gender: String?,
    @SerializedName("aadhaar_dob")
    val dob: String?,
    @SerializedName("aadhaar_age")
    val age: String?,
    @SerializedName("aadhaar_address")
    val address: String?,
    @SerializedName("aadhaar_house")
    val house: String?,
    @SerializedName("aadhaar_street")
    val street: String?,
    @SerializedName("aadhaar_landmark")
    val landmark: String?,
    @SerializedName("aadhaar_location")
    val location: String?,
    @SerializedName("aadhaar_district")
    val district: String?,
    @SerializedName("aadhaar_state")
    val state: String?,
    @SerializedName("aadhaar_country")
    val country: String?,
    @SerializedName("aadhaar_post_code")
    val pincode: String?,
    @SerializedName("aadhaar_photo")
    val photo: String?,
    @SerializedName("aadhaar_issued_date")
    val aadhaarIssuedDate: String?,
    @SerializedName("aadhaar_last_four_digits")
    val aadhaarLastFourDigits: String?
) : Serializable {
    /**
     * Arguments reach AadhaarResult by position, in an order that differs from the property order
     * here (age and photo come right after name). All of them are Strings, so a reordering of
     * AadhaarResult's parameters would swap values without a compile error.
     */
    fun toDigiusResult(): DigiusResult {
        return DigiusResult(
            DigiusDocumentType.AADHAAR,
            Gson().toJson(
                AadhaarResult(
                    name, age, photo, dob, gender,
                    address, house, street, landmark,
                    location, district, state, country, pincode,
                    aadhaarUid, aadhaarIssuedDate, aadhaarLastFourDigits
                )
            )
        )
    }
}
