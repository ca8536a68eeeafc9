package com.quareren.rummy.ui.manage_bank_accounts.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

/** Reply of userService/createBankDetails; only success, errorCode and description (BaseModel) are read so far, the rest stays as sent in info. */
class CreateBankDetails(val info: JsonElement? = null) : BaseModel()
