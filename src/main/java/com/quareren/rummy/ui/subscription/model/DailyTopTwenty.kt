/*
 * Response envelope whose info field holds a list of Users entries.
 */
package com.quareren.rummy.ui.subscription.model

data class DailyTopTwenty(
    val success: Boolean,
    val errorCode: Int,
    val errorDesc: String,
    val info: List<Users>
)
