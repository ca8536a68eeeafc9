package com.quareren.rummy.ui.wallet.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of walletService/getPointsInPlayTransactions/; only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class PointsInPlayTransactionsResponse(val info: JsonElement? = null) : BaseModel()
