/*
 * A payment app entry with its display name, icon and id.
 */
package com.quareren.rummy.ui.wallet.model

data class UpiAppDetail(
    val displayName: String,
    val icon: String,
    val id: String
)
