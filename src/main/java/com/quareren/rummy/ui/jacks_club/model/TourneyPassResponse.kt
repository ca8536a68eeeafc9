/*
 * Holds a success flag, an error code, description text and an Info payload.
 */
package com.quareren.rummy.ui.jacks_club.model

data class TourneyPassResponse(
    val success : Boolean,
    val errorCode : Int,
    val description:String,
    val info:Info,
)
