/*
 * A BaseModel response holding avatar entries, each an id with its s3_url image address.
 */
package com.quareren.rummy.ui.profile.model

import com.quareren.rummy.base.BaseModel

data class AvatarPicsDetails (
    val info: List<AvatarPicsInfo>
) : BaseModel() {
    data class AvatarPicsInfo (
        val id		: String,
        val s3_url	: String
    )
}
