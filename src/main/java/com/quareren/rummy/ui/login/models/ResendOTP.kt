/*
 * Holds a resend result; unlike its sibling responses, it does not extend BaseModel.
 */
package com.quareren.rummy.ui.login.models

data class ResendOTP(val success: Boolean, val errorCode: Int, val description :  String )
