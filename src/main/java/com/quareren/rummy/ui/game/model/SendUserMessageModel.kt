/*
 * Holds one message entry: a numeric id, an image string, a description and a type.
 */
package com.quareren.rummy.ui.game.model

data class SendUserMessageModel(
    val id: Long,
    val img: String,
    val description: String,
    val type: String,
)
