/*
 * Holds the personal fields read from an identity document as nullable strings and moves them
 * across a Parcel. writeToParcel writes all seventeen fields in declaration order, and the creator
 * reads them back in that same order into the constructor, so both lists must change together.
 */
package com.zennetia.android.sdk.digius.ext.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AadhaarResult(
    var name: String? = "",
    var age: String? = "",
    var photo: String? = "",
    var dob: String? = "",
    var gender: String? = "",
    var address: String? = "",
    var house: String? = "",
    var street: String? = "",
    var landmark: String? = "",
    var location: String? = "",
    var district: String? = "",
    var state: String? = "",
    var country: String? = "",
    var pincode: String? = "",
    var documentNumber: String? = "",
    var aadhaarIssuedDate: String? = "",
    var aadhaarLastFourDigits: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value goes through writeString, which also carries null, so a null field reads back as
     * null rather than as the empty default.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val inputArray = arrayOf(
            name,
            age,
            photo,
            dob,
            gender,
            address,
            house,
            street,
            landmark,
            location,
            district,
            state,
            country,
            pincode,
            documentNumber,
            aadhaarIssuedDate,
            aadhaarLastFourDigits
        )
        for (i in inputArray.indices) {
            out.writeString(inputArray[i])
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AadhaarResult> = AadhaarResultCreator()
    }

    class AadhaarResultCreator : Parcelable.Creator<AadhaarResult> {
        /**
         * Reads are positional, so the first string lands in name and the seventeenth in
         * aadhaarLastFourDigits.
         */
        override fun createFromParcel(parcel: Parcel) = AadhaarResult(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<AadhaarResult>(size)
    }
}
