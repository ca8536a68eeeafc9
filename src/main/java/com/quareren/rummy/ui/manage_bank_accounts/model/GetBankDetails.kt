package com.quareren.rummy.ui.manage_bank_accounts.model

import com.quareren.rummy.base.BaseModel

/** Reply of userService/getBankDetails: the user's fund accounts (bank, UPI, wallet). */
class GetBankDetails(val info: ArrayList<GetBankDetailsInfo>? = null) : BaseModel()
