/*
 * Maps a JSON record of a user's certificate for a given year and quarter, with download and
 * approval flags and who created and updated it.
 */
package com.quareren.rummy.ui.payment.model

import com.google.gson.annotations.SerializedName

/**
 * The id field is the only one declared nullable; the others are typed non-null.
 */
data class Info(
    @SerializedName("id") var id: Int?,

    @SerializedName("user_basic_id") var userBasicId: String,

    @SerializedName("user_unique_id") var userUniqueId: String,

    @SerializedName("mobile") var mobile: String,

    @SerializedName("certificate") var certificate: String,

    @SerializedName("year") var year: Int,

    @SerializedName("quarter") var quarter: Int,

    @SerializedName("is_downloaded") var isDownloaded: Boolean,

    @SerializedName("is_approved") var isApproved: Boolean,

    @SerializedName("creation_by") var creationBy: String,

    @SerializedName("updated_by") var updatedBy: String
)
