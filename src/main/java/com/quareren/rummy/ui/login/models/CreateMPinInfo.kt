/*
 * Immutable token, user id and branch-event flag, while both eligibility flags are mutable.
 */
package com.quareren.rummy.ui.login.models

data class CreateMPinInfo(  val token: String,  val user_unique_id: String,
                            val canCallBranchEvent : Boolean,
                            var is_above_18: Boolean,
                            var is_allowed_user: Boolean
)
