package com.quareren.rummy.ui.kyc_related_classes.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of userService/getUserPanInfo; only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class PanDetails(val info: JsonElement? = null) : BaseModel()
