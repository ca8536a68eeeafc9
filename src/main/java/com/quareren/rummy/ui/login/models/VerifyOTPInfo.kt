/*
 * Pairs the setMpin flag with the user id after OTP verification.
 */
package com.quareren.rummy.ui.login.models

data class VerifyOTPInfo(val setMpin: Boolean, val user_unique_id: String
)
