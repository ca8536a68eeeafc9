/*
 * Declares an activity with no body, so all its behavior comes from BaseActivity.
 */
package com.quareren.rummy.ui.payment.view

import com.quareren.rummy.base.BaseActivity

class CashFreePaymentLandscape : BaseActivity()
