/*
 * Carries a success flag, a numeric error code and a description for an update result.
 */
package com.quareren.rummy.ui.profile.model

data class UpdateDepositeLimit(val success: Boolean, val errorCode: Int, val description: String)
