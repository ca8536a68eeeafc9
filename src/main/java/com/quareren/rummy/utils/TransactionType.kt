/*
 * Transaction kinds, each mapped to a fixed string value.
 */
package com.quareren.rummy.utils

enum class TransactionType(val value: String) {
    Withdrawal("Withdrawal"),
    Cash_Added("Cash Added"),
    JAX_SUBSCRIPTION_PACKAGE("JAXSUBSCRIPTIONPACKAGE"),
    TDS_CASHBACK("TDS")
}
