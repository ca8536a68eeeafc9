package com.quareren.rummy.ui.kyc_related_classes.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of userService/checkAddressDetails; only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class UserDocumentDetails(val info: JsonElement? = null) : BaseModel()
