/*
 * Groups Game lists by string key for three game types. Gson fills each property from the
 * capitalized key in its annotation.
 */
package com.quareren.rummy.ui.subscription.model

import com.google.gson.annotations.SerializedName

data class ResponseInfo(
    @SerializedName("Pools") val pools: Map<String, List<Game>>,
    @SerializedName("Deals") val deals: Map<String, List<Game>>,
    @SerializedName("Points") val points: Map<String, List<Game>>
)
