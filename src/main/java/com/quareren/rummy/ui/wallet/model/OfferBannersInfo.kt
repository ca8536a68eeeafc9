/*
 * Describes one offer banner: image, type, active flag, audit fields and free-form info.
 */
package com.quareren.rummy.ui.wallet.model

import com.google.gson.JsonElement

data class OfferBannersInfo(
    val id: String,
    val banner_type: String,
    val banner_image: String,
    val info: JsonElement,
    val is_active: Boolean,
    val ref_id: String,
    val created_by: String,
    val creation_date: String,
    val last_updated_date: String,
    val last_updated_by: String,
    val download_url: String = "",
    val button_title: String = ""
)
