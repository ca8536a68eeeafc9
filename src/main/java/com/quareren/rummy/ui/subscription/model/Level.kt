/*
 * One level record per month and year: skill points, amount, rank and claim status.
 */
package com.quareren.rummy.ui.subscription.model

import com.google.gson.annotations.SerializedName

data class Level(
    val id: Int,
    @SerializedName("user_basic_id")
    val userBasicId: String,
    @SerializedName("config_id")
    val configId:Int,
    @SerializedName("skill_points")
    val skillPoints:Long,
    val amount:Long,
    val rank:Long,
    @SerializedName("creation_date")
    val creationDate:String,
    val claimed_date: String,
    val status: String,
    val year: Long,
    val month: String,
    val publish_status: Boolean
)
