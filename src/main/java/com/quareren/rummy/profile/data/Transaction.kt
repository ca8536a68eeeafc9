/*
 * Holds one transaction record with every field defaulted, and defines equality and hashing by
 * amount and creation_date only.
 */
package com.quareren.rummy.profile.data

class Transaction(
        val amount: Double = 0.0,
        val closing_balance: Double = 0.0,
        val opening_balance: Double = 0.0,
        val creation_date: String = "",
        val description: String = "",
        val txn_image: String = "",
        val txn_mode: String = "",
        val txn_type: String = "",
        val bonus_type: String = "",
        val credited: Double = 0.0,
        val expired: Double = 0.0,
        val expired_date: String = "",
        val updated_date: String = "",
        val ref_txn_id: String = "",
        val is_expired: Boolean = false,
        val pending: Double = 0.0,
        val utilized: Double = 0.0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Transaction) {
            return false
        }
        // Transactions with equal amount and creation_date are equal even if every other field
        // differs; the toInt check already follows from the exact Double check.
        return amount.toInt() == other.amount.toInt()
                && amount == other.amount
                && creation_date == other.creation_date
    }


    override fun hashCode(): Int {
        var result = amount.hashCode()
        // Uses the same two fields as equals, so equal objects hash alike; for example, amount
        // 12.5 adds 31 * 12 = 372 to its Double hash.
        result = result + 31 * amount.toInt()
        result = 31 * result + creation_date.hashCode()

        return result
    }

}
