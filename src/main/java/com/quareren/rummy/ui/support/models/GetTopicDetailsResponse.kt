/*
 * Wraps nullable topic details in a BaseModel, so info may be absent.
 */
package com.quareren.rummy.ui.support.models

import com.quareren.rummy.base.BaseModel

data class GetTopicDetailsResponse(
    val info: GetTopicDetailsInfo?
) : BaseModel()
