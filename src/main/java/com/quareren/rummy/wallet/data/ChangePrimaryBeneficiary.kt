/*
 * Request naming the current and the future primary beneficiary, both mutable strings.
 */
package com.quareren.rummy.wallet.data

import com.quareren.rummy.common.base.BaseRequest

class ChangePrimaryBeneficiary (
        var current_primary: String = "",
        var future_primary: String = ""
): BaseRequest()
