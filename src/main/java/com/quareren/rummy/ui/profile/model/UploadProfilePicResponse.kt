/*
 * Response wrapper whose fields default to empty, zero and false; info has no default and may be
 * null.
 */
package com.quareren.rummy.ui.profile.model

data class UploadProfilePicResponse(
    val description: String = "",
    val errorCode: Int = 0,
    var success: Boolean = false,
    val info: UploadProfilePicInfo?,
)
