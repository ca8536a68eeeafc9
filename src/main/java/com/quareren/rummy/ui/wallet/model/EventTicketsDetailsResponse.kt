package com.quareren.rummy.ui.wallet.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of walletService/getEventTickets?is_active=true; only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class EventTicketsDetailsResponse(val info: JsonElement? = null) : BaseModel()
