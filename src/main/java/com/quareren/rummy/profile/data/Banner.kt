/*
 * Holds one banner record from the server. Every field, including dates and flags, is kept as text
 * that defaults to empty.
 */
package com.quareren.rummy.profile.data

class Banner(
    val banner: String ="",
    val banner_type: String = "",
    val destination: String = "",
    val destination_url: String = "",
    val end_date: String = "",
    val is_active: String = "",
    val position: String = "",
    val start_date: String = "",
    val swipe_delay: String = "",
    val text: String = "",
)
