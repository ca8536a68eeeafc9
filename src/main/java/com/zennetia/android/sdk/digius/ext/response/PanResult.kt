/*
 * Carries five optional text fields of a result and lets them pass between Android components
 * through a Parcel, writing and reading them in one fixed order.
 */
package com.zennetia.android.sdk.digius.ext.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Tells code shrinking tools to keep this class and its members.
 */
@Keep
data class PanResult(
    val name: String? = "",
    val number: String? = "",
    val dateOfBirth: String? = "",
    val gender: String? = "",
    val verifiedOn: String? = ""
) : Parcelable {

    /**
     * Fields are written in declaration order; createFromParcel reads them in that same order, so
     * reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(dateOfBirth)
        parcel.writeString(gender)
        parcel.writeString(verifiedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PanResult> {
        /**
         * A null written by writeString reads back as null, not as the empty-string default.
         */
        override fun createFromParcel(parcel: Parcel): PanResult {
            return PanResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PanResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PanResult(name=$name, number=$number, dateOfBirth=$dateOfBirth, gender=$gender, verifiedOn=$verifiedOn)"
    }

}
