package com.quareren.rummy.ui.wallet.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of walletService/getBonusDisbursements/; only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class GetBonusDisbursements(val info: JsonElement? = null) : BaseModel()
