/*
 * Response envelope like BaseDataClass, with info fixed to GSTBreakUpInfo.
 */
package com.quareren.rummy.ui_new.data

data class GSTBreakUpResponse (
    val success: Boolean,
    val errorCode: Int,
    val description: String,
    val info: GSTBreakUpInfo
)
