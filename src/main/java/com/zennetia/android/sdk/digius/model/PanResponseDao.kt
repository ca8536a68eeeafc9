/*
 * Holds a PAN record parsed by Gson, with the date_of_birth and verified_on keys mapped to
 * camelCase properties. toDigiusResult copies every field into a PanResult, serializes it to JSON
 * with a new Gson and tags the result as a PAN card.
 */
package com.zennetia.android.sdk.digius.model

import androidx.annotation.Keep
import com.zennetia.android.sdk.digius.ext.response.DigiusDocumentType
import com.zennetia.android.sdk.digius.ext.response.DigiusResult
import com.zennetia.android.sdk.digius.ext.response.PanResult
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PanResponseDao(
    val name: String?,
    val number: String?,
    @SerializedName("date_of_birth")
    val dateOfBirth: String?,
    val gender: String?,
    @SerializedName("verified_on")
    val verifiedOn: String?,
): Serializable{
    fun toDigiusResult(): DigiusResult{
        val result = PanResult(
            name = name,
            number = number,
            dateOfBirth = dateOfBirth,
            gender = gender,
            verifiedOn = verifiedOn
        )
        // Default Gson skips null fields, so any null property is left out of documentDataJson
        // rather than written as null.
        return DigiusResult(
            documentType = DigiusDocumentType.PAN_CARD,
            documentDataJson = Gson().toJson(result)
        )
    }
}
