/*
 * A chat entry; category defaults to an empty list when omitted.
 */
package com.quareren.rummy.ui.game.model

data class Chats(
    val id: Long,
    val img: String,
    val description: String,
    val category: ArrayList<String>? = ArrayList()
)
