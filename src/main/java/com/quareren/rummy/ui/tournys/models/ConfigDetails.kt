/*
 * Holds one game configuration's timing and drop settings as a Java Serializable value.
 */
package com.quareren.rummy.ui.tournys.models

import java.io.Serializable

/**
 * Only firstDropValue and middleDropValue have defaults, both empty strings.
 */
data class ConfigDetails(val _id:String, val cardSubmitTime:Int, val configName:String, val createdAt:String, val firstDropValue:String = "",
                         val format:String, val poolValue:String, val fullCountValue:Double, val middleDropValue:String = "",
                         val playerActionGraceTime:Int, val playerActionTime:Int, val preloadTime:Int, val totalGraceTime:Int):Serializable
