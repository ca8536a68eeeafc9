/*
 * Serializable banner record whose fields all default to empty, zero or false, so a banner built
 * without arguments has is_active false and position zero.
 */
package com.quareren.rummy.lobby.data

import java.io.Serializable

class Banner(
    val banner: String = "",
    val banner_type: String = "",
    val destination: String = "",
    val destination_url: String = "",
    val end_date: String = "",
    val file_type: String = "",
    val is_active: Boolean = false,
    val position: Int = 0,
    val start_date: String = "",
    val swipe_delay: Int = 0,
    val text: String = ""
) : Serializable
