/*
 * Holds a list of user records plus one separate user record.
 */
package com.quareren.rummy.ui.subscription.model

data class JaxStarsInfo(
    val users_information:List<UserInfo>,
    val user_info:UserInfo
)
