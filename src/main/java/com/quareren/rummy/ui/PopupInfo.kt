/*
 * Holds one popup's event, target, colour, image, web page, bonus and plan values as an immutable,
 * Serializable record.
 */
package com.quareren.rummy.ui

import java.io.Serializable

/**
 * Every field has a default (empty string, 0 or false), so any subset can be given; only priority
 * is nullable, defaulting to 0 but also accepting null.
 */
data class PopupInfo(
    val popUpID: String = "",
    val popUpEventName: String = "",
    val popUpTargetName: String = "",
    val target_action_color1: String = "",
    val target_action_color2: String = "",
    val popUpTargetActionName: String = "",
    val visibilityCount: Int=0,
    val is_active: Boolean=false,
    val user_category: String = "",
    val BonusCode: String = "",
    val BonusConfigID: String = "",
    val web_page_url: String = "",
    val small_image: String = "",
    val big_image: String = "",
    val web_page_title: String = "",
    val display_small:Boolean = false,
    val priority:Int? = 0,
    //Plan fields
    val plan_id:String = "",
    val tickets: Int = 0,
    val entry: Int = 0,
    val act_after: Int = 0


) : Serializable
