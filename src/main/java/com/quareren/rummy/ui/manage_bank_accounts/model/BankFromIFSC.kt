package com.quareren.rummy.ui.manage_bank_accounts.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of userService/getBankDetailsfromRedis (bank of an IFSC); only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class BankFromIFSC(val info: JsonElement? = null) : BaseModel()
