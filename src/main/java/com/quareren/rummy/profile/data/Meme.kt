/*
 * Holds one meme entry: id, content type, image URL, description and active flag.
 */
package com.quareren.rummy.profile.data

class Meme(
    val _id: String = "",
    val content_type: String = "",
    val image_url: String = "",
    val description: String = "",
    val is_active: Boolean = false
)
