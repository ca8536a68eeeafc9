/*
 * Holds one tournament's settings; isPoints is true only when format exactly equals the lowercase
 * string "points".
 */
package com.quareren.rummy.ui.game.model

data class TournamentConfig(
    val firstDropValue : Int,
    val joinId : String,
    val middleDropValue : Int,
    val planId : String,
    val configName : String,
    val format : String,
    val poolValue: String,
    val pointsValue: Double,
    val conversionPointValue: Double
){
    val isPoints : Boolean
    get() = format == "points"
}
