/*
 * Pairs the topic categories with an optional chat list and count.
 */
package com.quareren.rummy.ui.support.models

import java.io.Serializable

data class GetTopicDetailsInfo(
    val categories: List<Categories>,
    val output: List<GetUserChatsInfo>?,
    val totalChats: Int?
) : Serializable
