package com.quareren.rummy.ui.payment.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of paymentService/tdsCertificate; only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class TdsCertificateResponse(val info: JsonElement? = null) : BaseModel()
