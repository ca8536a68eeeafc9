/*
 * Maps each in-app link target to its lowercase category string.
 */
package com.quareren.rummy.utils

enum class AppLink(val category: String){
    WALLET("wallet"),
    REFER("refer"),
    SUPPORT("support")

}
