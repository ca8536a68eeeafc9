/*
 * Holds one ticket transaction, with its ticket count, the tickets left and its creation date and
 * time.
 */
package com.quareren.rummy.ui.tournys.models

/**
 * Every field has a default, so it can be built with no arguments; isHeader and isFooter stay
 * mutable.
 */
data class RecentTicketsTransactionInfo(
    val id: String = "",
    val `txn_mode`: String = "",
    val `ref_txn_id`: String = "",
    val tickets: Int = 0,
    val description: String = "",
    val ticketsLeft: Int = 0,
    val creationDate: String = "",
    val creationTime: String = "",
    var isHeader : Boolean = false,
    var isFooter : Boolean = false
)
