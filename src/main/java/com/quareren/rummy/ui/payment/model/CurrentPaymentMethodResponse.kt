/*
 * Adds the current payment method info to a BaseModel reply.
 */
package com.quareren.rummy.ui.payment.model

import com.quareren.rummy.base.BaseModel

data class CurrentPaymentMethodResponse (val info: CurrentPaymentMethodInfo): BaseModel()
