package com.quareren.rummy.ui.kyc_related_classes.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of the document verification uploads (paymentService/verify*, manualAddressVerification); only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class KycUploadDocResponse(val info: JsonElement? = null) : BaseModel()
