/*
 * Holds login result fields; token and id are fixed, the other four are mutable.
 */
package com.quareren.rummy.ui.login.models

data class LoginInfo(  val token: String, val user_unique_id: String, var is_above_18: Boolean,
                       var is_allowed_user: Boolean, var trigger_signUpEvent: Boolean, var picPath :String
)
