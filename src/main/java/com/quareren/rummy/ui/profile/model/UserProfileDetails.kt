/*
 * Response with both errorDesc and description strings; unlike the upload response, info is
 * required and non-null.
 */
package com.quareren.rummy.ui.profile.model

data class UserProfileDetails(
    val errorDesc: String = "",
    val description: String = "",
    val errorCode: Int = 0,
    var success: Boolean = false,
    val info: UserProfileDetailsInfo,
)
