/*
 * Carries the non-null values shown for one display row.
 */
package com.quareren.rummy.ui.wallet.model.history

data class SelectedDataForRv(
    val imageUrl:String,
    val description:String,
    val dateTime:String,
    val amount:Float,
    val gstInfo:String,

)
