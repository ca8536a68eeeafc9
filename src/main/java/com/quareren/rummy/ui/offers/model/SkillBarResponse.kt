/*
 * Gson maps a JSON reply into this envelope: success, errorCode and description, plus the nested
 * SkillInfo record under "info".
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

public data class SkillBarResponse(
    @SerializedName("success") var success: Boolean,
    @SerializedName("errorCode") var errorCode: Int,
    @SerializedName("description") var description: String,
    @SerializedName("info") var info: SkillInfo
) {
}
