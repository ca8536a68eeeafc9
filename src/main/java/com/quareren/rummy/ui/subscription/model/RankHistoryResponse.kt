/*
 * Response envelope wrapping a list of RankHistoryInfo entries with success, error code and
 * description.
 */
package com.quareren.rummy.ui.subscription.model

data class RankHistoryResponse(
    val description: String,
    val errorCode: Int,
    val info: List<RankHistoryInfo>,
    val success: Boolean
)
