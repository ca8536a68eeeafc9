/*
 * Wraps a document type and that document's data as a JSON string, parcels both as two strings,
 * and parses the JSON with Gson only when aadhaarData or panData is read.
 */
package com.zennetia.android.sdk.digius.ext.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class DigiusResult(
    private var documentType: DigiusDocumentType,
    private var documentDataJson: String
) : Parcelable {

    /**
     * Parses documentDataJson anew on each access, so changes to a returned object are not kept.
     */
    val aadhaarData: AadhaarResult
        get() {
            return Gson().fromJson(
                documentDataJson,
                AadhaarResult::class.java
            )
        }

    val panData: PanResult
        get() {
            return Gson().fromJson(
                documentDataJson,
                PanResult::class.java
            )
        }

    fun getDocumentType(): DigiusDocumentType = documentType

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val inputArray = arrayOf(
            documentType.name,
            documentDataJson
        )
        for (i in inputArray.indices) {
            out.writeString(inputArray[i])
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DigiusResult> = DigiusResultCreator()
    }

    class DigiusResultCreator : Parcelable.Creator<DigiusResult> {
        /**
         * Reads follow the write order: the enum is restored from its name, and a null for either
         * string throws instead of building a result.
         */
        override fun createFromParcel(parcel: Parcel) = DigiusResult(
            DigiusDocumentType.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DigiusResult?>(size)
    }
}
