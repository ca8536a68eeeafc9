/*
 * Reads the data array into Meme records, and unlike its siblings it does not extend BaseResponse.
 */
package com.quareren.rummy.profile.data

import com.google.gson.annotations.SerializedName

class MemesResponse(
    @SerializedName("data")
    val memes: List<Meme> = arrayListOf(),
)
