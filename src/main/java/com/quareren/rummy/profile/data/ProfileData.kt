/*
 * Holds the user's profile fields under snake_case names that match the JSON keys directly, so no
 * SerializedName is needed. Missing strings become empty. is_active and otp_verified default to
 * true, and every other flag defaults to false.
 */
package com.quareren.rummy.profile.data

class ProfileData(
    val _id: String = "",
    val aaid: String = "",
    val apk_version: String = "",
    val category: String = "",
    val email: String = "",
    val ip_address: String = "",
    val is_active: Boolean = true,
    val is_staff: Boolean = false,
    val kyc_name: String = "",
    val otp_verified: Boolean = true,
    val segment: String = "",
    val user_id: String = "",
    val mobile: String = "",
    val user_name: String = "",
    val user_profile_pic: String = "",
    val user_state: String = "",
    val ftd_completed: Boolean = false,
    val address_verified: Boolean = false,
    val pan_verified: Boolean = false,
    val user_name_updated: Boolean = false,
    val kyc_required_for_deposit: Boolean = false
)
