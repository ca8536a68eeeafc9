/*
 * Wraps one path string, which UploadProfilePicResponse carries as info.
 */
package com.quareren.rummy.ui.profile.model

data class UploadProfilePicInfo(val picPath: String)
