/*
 * Holds just the user_unique_id string for a newly created user.
 */
package com.quareren.rummy.ui.login.models

data class CreateUserInfo( val user_unique_id: String
)
