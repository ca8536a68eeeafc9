package com.quareren.rummy.ui.kyc_related_classes.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of the userService/uploadDocuments calls; only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class UploadedDocumentDetails(val info: JsonElement? = null) : BaseModel()
