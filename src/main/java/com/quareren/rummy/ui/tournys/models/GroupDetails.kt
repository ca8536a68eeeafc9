/*
 * Describes one tournament group's setup and schedule as a Java Serializable value.
 */
package com.quareren.rummy.ui.tournys.models

import java.io.Serializable

/**
 * Only categories is optional, and it defaults to null rather than an empty list.
 */
data class GroupDetails(val dropAndGo:Boolean,
                        val groupConfig:String,
                        val groupName:String,
                        val groupStartTime:Long,
                        val groupUID:String, val levels:Int,
                        val isPaymentSettled:Boolean,
                        val tagName:String, val categories:List<String>? = null) :
    Serializable
