/*
 * Models a user's KYC verification data as a BaseModel that wraps one KycDetailsInfo.
 */
package com.quareren.rummy.ui.profile.model

import com.quareren.rummy.base.BaseModel

class KycDetails(val info: KycDetailsInfo) : BaseModel() {
    /**
     * Only isAddressVerified is a var, so it can change after construction; fullName and dob
     * default to empty strings when not passed.
     */
    data class KycDetailsInfo(
        val isBankVerified: Boolean,
        val isEmailVerified: String,
        val isPanVerified: String,
        var isAddressVerified: String,
        val userUniqueId: String,
        val email: String?,
        val state: String?,
        val pan_num: String?,
        val fullName: String? = "",
        val dob: String? = ""
    )
}
