/*
 * Plain data holder for one meme entry with its tags and verification flag.
 */
package com.quareren.rummy.ui.game.model

data class Memes(
    val id: Long,
    val user_basic_id: String,
    val img: String,
    val tags: List<String>,
    val is_verified: Boolean
)
