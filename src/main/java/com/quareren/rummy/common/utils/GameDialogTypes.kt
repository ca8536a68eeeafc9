/*
 * Integer codes naming kinds of game dialog: three reset-rebuy outcomes, zero-commission and
 * auto-rebuy.
 */
package com.quareren.rummy.common.utils

object GameDialogTypes {
    const val RESET_REBUY_DIALOG_TYPE_RESET = 1
    const val RESET_REBUY_DIALOG_TYPE_SUCCESS = 2
    const val RESET_REBUY_DIALOG_TYPE_FAILED = 3
    const val ZERO_COMMISSION_DIALOG_TYPE = 4
    const val AUTO_REBUY_DIALOG_TYPE = 5

}
