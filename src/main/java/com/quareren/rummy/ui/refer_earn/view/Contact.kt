/*
 * Holds one phone number, its display name and collected account types.
 */
package com.quareren.rummy.ui.refer_earn.view

data class Contact(
    val name: String,
    val phoneNumber: String,
    val accounts: MutableList<String> = mutableListOf(),
)
