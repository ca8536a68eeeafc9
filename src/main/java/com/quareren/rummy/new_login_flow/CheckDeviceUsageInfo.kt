/*
 * Device-usage check result, with a used-device flag, user and profile fields, and optional
 * tickets.
 */
package com.quareren.rummy.new_login_flow

data class CheckDeviceUsageInfo(
    val is_used_device: Boolean,
    val user_name: String,
    val user_unique_id: String,
    val mobile: String,
    val profile_pic: String,
    val gifUrl: String,
    val tickets: String?
)
